package com.app.quick.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Order time as list text, from the server's "yyyy-MM-dd HH:mm:ss": "今天 HH:mm" for today,
     * "昨天 HH:mm" for yesterday, else "yyyy-MM-dd HH:mm". Text that does not parse is returned as is.
     */
    public static String getTimeByCurrentTime(String date) {
        if (date == null) {
            return "";
        }
        Date time;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return date;
        }
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long todayStart = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, -1);
        long yesterdayStart = day.getTimeInMillis();
        String hm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        if (time.getTime() >= todayStart) {
            return "今天 " + hm;
        } else if (time.getTime() >= yesterdayStart) {
            return "昨天 " + hm;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(time);
    }
}
