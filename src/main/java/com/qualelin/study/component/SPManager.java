package com.qualelin.study.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualelin.study.App;

/**
 * Key-value settings kept in the app's SharedPreferences.
 */
public class SPManager {

    private static final String SP_NAME = "study_config";

    private static final SPManager sInstance = new SPManager();

    public static SPManager getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean; any other value is stored as its text.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Reads the value with the type of defaultValue, which is returned when the key is absent.
     */
    public Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
