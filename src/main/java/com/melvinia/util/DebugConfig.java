/*
 * Two global mutable switches: logging starts off, statistics start on.
 */
package com.melvinia.util;

public class DebugConfig {
    public static boolean logEnabled = false;
    public static boolean statsEnabled = true;
}
