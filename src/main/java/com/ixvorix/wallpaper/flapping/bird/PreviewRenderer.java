/*
 * Settings-preview renderer: passes its context, assets, resources and preferences to the base
 * constructor, then clears the shared flag e.e.
 */
package com.ixvorix.wallpaper.flapping.bird;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.melvinia.c.e;
import com.melvinia.core.JellyFishRenderer;

class PreviewRenderer extends JellyFishRenderer {
    static {
        // Loads the native library once, at class initialisation, before any constructor runs.
        System.loadLibrary("batman_3dwallpaper");
    }

    public PreviewRenderer(Context context, AssetManager assetManager, Resources resources,
            SharedPreferences sharedPreferences) {
        super(context, false, assetManager, resources, sharedPreferences);
        e.e = false;
    }
}
