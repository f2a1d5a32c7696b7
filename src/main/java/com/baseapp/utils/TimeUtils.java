/*
 * Reformats a date string from one SimpleDateFormat pattern to another, using the US locale after
 * trimming. On a parse failure the input comes back unchanged, and any trailing text after a
 * parsable prefix is ignored.
 */
package com.baseapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    public static String formatDateStr(String date, String fromFormat, String toFormat) {
        try {
            return new SimpleDateFormat(toFormat, Locale.US).format(new SimpleDateFormat(fromFormat, Locale.US).parse(date.trim()));
        } catch (ParseException e) {
            return date;
        }
    }
}
