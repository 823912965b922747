/*
 * Subclass of App that adds no behaviour of its own; onCreate only delegates to App.
 */
package com.qualelin.study;

public class MyReleaseEallApplication extends App {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
