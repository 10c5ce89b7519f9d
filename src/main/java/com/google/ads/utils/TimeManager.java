/*
 * getDate formats an epoch-millisecond time with a SimpleDateFormat pattern in the default time
 * zone and locale; an invalid pattern throws IllegalArgumentException.
 */
package com.google.ads.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeManager {
    public static String getDate( long milliSeconds,String dateFormat)
    {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }
}
