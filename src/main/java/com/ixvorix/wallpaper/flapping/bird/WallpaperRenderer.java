/*
 * Renderer for the live engine. It loads a native library once, when the class is first
 * initialized and before any instance exists.
 */
package com.ixvorix.wallpaper.flapping.bird;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.melvinia.c.e;
import com.melvinia.core.JellyFishRenderer;

class WallpaperRenderer extends JellyFishRenderer {
    static {
        System.loadLibrary("batman_3dwallpaper");
    }

    public WallpaperRenderer(Context context, AssetManager assetManager, Resources resources,
            SharedPreferences sharedPreferences) {
        super(context, true, assetManager, resources, sharedPreferences);
        // The base constructor gets true, and then e.e is set to false each time an instance is
        // constructed.
        e.e = false;
    }
}
