/*
 * Finishes the held activity on any click, closing that screen and returning to the one below it.
 */
package com.melvinia.wallpaper.free;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
