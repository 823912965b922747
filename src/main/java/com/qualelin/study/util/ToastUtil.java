/*
 * Shows the given message as a short toast, using the App instance as its context.
 */
package com.qualelin.study.util;

import android.widget.Toast;

import com.qualelin.study.App;

public class ToastUtil {

    public static void shortShow(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
