/*
 * Runnable that, when run, finds the activity's ScrollView by resource name and scrolls it to the
 * top.
 */
package com.melvinia.wallpaper.free;

import android.app.Activity;
import android.widget.ScrollView;

import com.melvinia.res.ResourceUtil;

/**
 * Scrolls the promotion page back to its top once the grid has filled, since MyGridView's full
 * height can leave the page scrolled down.
 */
class ScrollToTopTask implements Runnable {
    final Activity activity;

    ScrollToTopTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Looked up on each run; the activity must hold a ScrollView with this name.
        ScrollView scrollView = (ScrollView) activity.findViewById(ResourceUtil.getInstance(activity).getId("scrollViewPromotion"));
        scrollView.scrollTo(0, 0);
    }
}
