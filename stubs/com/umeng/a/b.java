package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's session calls, which is not served. It records nothing.
 */
public class b {
    /** Session pause, called from an activity's onPause. */
    public static void a(Context context) {
    }

    /** Session resume, called from an activity's onResume. */
    public static void b(Context context) {
    }
}
