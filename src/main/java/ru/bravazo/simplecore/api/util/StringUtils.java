package ru.bravazo.simplecore.api.util;

import java.math.BigDecimal;

public class StringUtils {

    /**
     * Picks the Russian plural form for a count: 1, 21, 101 take one; 2-4, 22-24 take few; 0, 5-20,
     * 25-30 take many.
     */
    public static String dependName(long count, String one, String few, String many) {
        long n = Math.abs(count) % 100;
        if (n >= 11 && n <= 19) {
            return many;
        }
        n %= 10;
        if (n == 1) {
            return one;
        }
        return n >= 2 && n <= 4 ? few : many;
    }

    /**
     * A fractional amount always takes the few form ("13.5 монеты"); a whole one is counted as long.
     */
    public static String dependName(BigDecimal count, String one, String few, String many) {
        if (count.stripTrailingZeros().scale() > 0) {
            return few;
        }
        return dependName(count.longValue(), one, few, many);
    }

    /**
     * Cuts the text into pieces of at most length characters, e.g. 60 characters by 25 give 25, 25
     * and 10.
     */
    public static String[] splitByLength(String text, int length) {
        String[] parts = new String[(text.length() + length - 1) / length];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = text.substring(i * length, Math.min(text.length(), (i + 1) * length));
        }
        return parts;
    }

    public static boolean checkNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static void throwIfNullOrEmpty(String text, String message) {
        if (checkNullOrEmpty(text)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * "ore_copper" gives "oreCopper".
     */
    public static String snakeToCamel(String text) {
        StringBuilder builder = new StringBuilder();
        boolean upper = false;
        for (char c : text.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                builder.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return builder.toString();
    }

    /**
     * "TileEntityTradeStation" gives "tile_entity_trade_station".
     */
    public static String camelToSnakeCase(String text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isUpperCase(c) && builder.length() > 0) {
                builder.append('_');
            }
            builder.append(Character.toLowerCase(c));
        }
        return builder.toString();
    }
}
