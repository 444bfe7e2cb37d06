/*
 * Live wallpaper service that hands each engine request a new WallpaperEngine; its init and
 * release hooks do nothing.
 */
package com.ixvorix.wallpaper.flapping.bird;

import android.service.wallpaper.WallpaperService;

import com.melvinia.wallpaper.free.E3dWallpaperService;

public class SampleWallpaper extends E3dWallpaperService {
    /**
     * Name of the preferences file read by both the preview and the live renderers.
     */
    public static final String PREFS_NAME = "config";

    @Override
    protected void initWallpaper() {

    }

    @Override
    protected void releaseWallpaper() {

    }

    @Override
    protected WallpaperService.Engine createEngine() {
        return new WallpaperEngine(this, this);
    }
}
