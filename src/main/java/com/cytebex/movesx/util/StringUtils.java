package com.cytebex.movesx.util;

import java.math.BigDecimal;

public class StringUtils {

    /**
     * Reads a time (epoch milliseconds) or a duration kept as a string; a fraction is dropped.
     * A null, empty or non-numeric string gives 0.
     */
    public static long string2long(String value) {
        try {
            return new BigDecimal(value.trim()).longValue();
        } catch (Exception e) {
            return 0;
        }
    }
}
