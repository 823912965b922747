/*
 * Serializes an object to JSON with one shared Gson instance, with the given type guiding how
 * generic values are written.
 */
package com.qualelin.study.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonParser {

    private static final Gson GSON = new Gson();

    public static String gsonToJson(Object object, Type type) {
        return GSON.toJson(object, type);
    }
}
