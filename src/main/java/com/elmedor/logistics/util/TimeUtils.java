package com.elmedor.logistics.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" time, 0 when it does not parse.
     */
    public static long dataOne(String time) {
        try {
            return new SimpleDateFormat(PATTERN).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Seconds from startTime to endTime, both "yyyy-MM-dd HH:mm:ss".
     */
    public static long compareTwoTime(String startTime, String endTime) {
        return (dataOne(endTime) - dataOne(startTime)) / 1000;
    }
}
