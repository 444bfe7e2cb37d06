/*
 * Device helpers: checks whether any activity can handle an intent, and converts between dip and
 * pixels by display density.
 */
package com.melvinia.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class DeviceUtil {
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 3 dip at density 1.5 is 4.5,
        // giving 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int pxToDip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
