/*
 * Parses trimmed text with the boxed types' parse methods and returns 0 whenever parsing throws.
 */
package com.welnonex.yespls.utils;

/**
 * Parses text into numbers; null, empty or unparsable text gives 0.
 */
public class StringToPrimitives {

    public static int getInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float getFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double getDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
