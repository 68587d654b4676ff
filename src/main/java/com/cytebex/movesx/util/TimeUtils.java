/*
 * Declares an empty utility class with no fields or methods.
 */
package com.cytebex.movesx.util;

public class TimeUtils {
}
