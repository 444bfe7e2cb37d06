/*
 * Turns a tapped grid cell into a download: the adapter's drawable id at that position keys the
 * activity's wallpaperEntries, and the store base URL plus that entry goes to openUrl.
 */
package com.melvinia.wallpaper.free;

import android.view.View;
import android.widget.AdapterView;

import com.melvinia.util.WallpaperGridAdapter;

class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    final E3dWallpaperPromotionActivity activity;
    final WallpaperGridAdapter adapter;

    WallpaperItemClickListener(E3dWallpaperPromotionActivity activity, WallpaperGridAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry is a store package or an apk's file name, appended to the store's base URL.
        Object entry = activity.wallpaperEntries.get(adapter.getItem(position));
        activity.openUrl(activity.storeBaseUrl + entry);
    }
}
