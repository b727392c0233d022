package com.example.myself.jingangshi.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on doubles, so e.g. 12000.5 * 100 gives 1200050.0 exactly.
 */
public class DoubleUtils {
    private static final int DIVIDE_SCALE = 10;

    public static Double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static Double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static Double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * Rounded half-up to 10 decimals. A divisor of 0 gives what double division gives
     * (Infinity or NaN) instead of throwing.
     */
    public static Double divide(double v1, double v2) {
        if (v2 == 0) {
            return v1 / v2;
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DIVIDE_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
