package com.qualelin.study.util;

import java.text.DecimalFormat;

public class DateUtil {

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from one hour on: 125 gives "02:05", 3725 "01:02:05".
     */
    public static String secToTime(int time) {
        int hours = time / 3600;
        int minutes = time % 3600 / 60;
        int seconds = time % 60;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Seconds as hours with at most one decimal: 5400 gives "1.5", 7200 "2".
     */
    public static String durationToHours(long seconds) {
        return new DecimalFormat("0.#").format(seconds / 3600.0);
    }
}
