package ru.bravazo.simplecore.api.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Formats epoch milliseconds in the local time zone, e.g. "05.03.2024 14:07:09".
     */
    public static String toDateTime(long millis) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date(millis));
    }
}
