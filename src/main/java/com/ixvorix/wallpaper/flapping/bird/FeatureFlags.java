/*
 * Holds a single compile-time switch, ENABLED, fixed at true.
 */
package com.ixvorix.wallpaper.flapping.bird;

public final class FeatureFlags {
    public static final boolean ENABLED = true;
}
