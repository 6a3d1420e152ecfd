/*
 * Formats a past Date relative to now through DateUtils, in the language of the context held since
 * construction, with minutes as the finest unit.
 */
package com.welnonex.yespls.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Date;

/**
 * Relative time of a past moment, e.g. "5 minutes ago", with the date shown past a week.
 */
public class TimeAgo {

    private Context context;

    public TimeAgo(Context context) {
        this.context = context;
    }

    public String getTimeAgo(Date date) {
        return DateUtils.getRelativeDateTimeString(context, date.getTime(), DateUtils.MINUTE_IN_MILLIS,
                DateUtils.WEEK_IN_MILLIS, 0).toString();
    }
}
