/*
 * Holds one mutable static flag, shared by every class that reads it; PreviewRenderer clears it
 * when built.
 */
package com.melvinia.c;

public class e {
    public static boolean e;
}
