/*
 * Static helpers and shared state. It offers a debug logger tagged with the source object's simple
 * class name, a null-or-empty list check, and two static values that screens set and read: the
 * picked drawer entry and a graph-type flag.
 */
package com.baseapp.utils;

import android.util.Log;

import java.util.List;

public class Utils {

    private static String leftDrawerValue = "";
    private static boolean mGraphType;

    public static void log(Object source, String message) {
        Log.d(source.getClass().getSimpleName(), message);
    }

    public static boolean isValid(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static String getLeftDrawerValue() {
        return leftDrawerValue;
    }

    public static void setLeftDrawerValue(String value) {
        leftDrawerValue = value;
    }

    public boolean ismGraphType() {
        return mGraphType;
    }

    public static void setmGraphType(boolean graphType) {
        mGraphType = graphType;
    }
}
