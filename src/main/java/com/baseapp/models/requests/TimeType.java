/*
 * String constants for report periods. @StringDef lets lint check that annotated strings use one
 * of them, and RequestManager appends the chosen value to the request path.
 */
package com.baseapp.models.requests;

import android.support.annotation.StringDef;

@StringDef({TimeType.OD_TODAY, TimeType.SD_TODAY, TimeType.LAST_WEEK, TimeType.LAST_MONTH, TimeType.MONTHLY,
        TimeType.LAST_NINETY_DAYS, TimeType.YEARLY})
public @interface TimeType {
    String OD_TODAY = "Today";
    String SD_TODAY = "StaffToday";
    String LAST_WEEK = "LastWeek";
    String LAST_MONTH = "LastMonth";
    String MONTHLY = "Monthly";
    String LAST_NINETY_DAYS = "Last90days";
    String YEARLY = "Yearly";
}
