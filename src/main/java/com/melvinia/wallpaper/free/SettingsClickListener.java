/*
 * A single click listener for the settings screen's buttons. It resolves each candidate id by
 * resource name and forwards the click to the matching activity action, to a new background share
 * task, or to the native renderer's left and right calls, passing the renderer's own class id. A
 * view whose id matches none of these does nothing.
 */
package com.melvinia.wallpaper.free;

import android.view.View;

import com.melvinia.res.ResourceUtil;

class SettingsClickListener implements View.OnClickListener {
    final E3dWallpaperSettingActivity activity;

    SettingsClickListener(E3dWallpaperSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == ResourceUtil.getInstance(activity).getId("buttonShare")) {
            // A new task is made for each click, because an AsyncTask can be executed only once.
            new ShareImageTask(activity).execute();
        } else if (id == ResourceUtil.getInstance(activity).getId("set_as_wallpaper")) {
            activity.setAsWallpaper();
        } else if (id == ResourceUtil.getInstance(activity).getId("to_left")) {
            activity.nativeRenderer.toLeft(activity.nativeRenderer.mNativeClassId);
        } else if (id == ResourceUtil.getInstance(activity).getId("to_right")) {
            activity.nativeRenderer.toRight(activity.nativeRenderer.mNativeClassId);
        } else if (id == ResourceUtil.getInstance(activity).getId("buttonSetWallpaperCustomBg")) {
            activity.setCustomBackground();
        } else if (id == ResourceUtil.getInstance(activity).getId("buttonMoreWallpaper")) {
            activity.showMoreWallpapers();
        }
    }
}
