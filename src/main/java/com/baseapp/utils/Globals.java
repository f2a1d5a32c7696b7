/*
 * Reads a string from default shared preferences and returns an empty string when the key is
 * absent.
 */
package com.baseapp.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class Globals {

    public static String loadPreferences(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
