/*
 * Engine for SampleWallpaper. It keeps the service so that createRenderer can build a
 * WallpaperRenderer from the service's context, assets, resources and shared preferences. Offset
 * changes are ignored.
 */
package com.ixvorix.wallpaper.flapping.bird;

import android.content.Context;
import android.service.wallpaper.WallpaperService;

import com.melvinia.core.JellyFishRenderer;

public class WallpaperEngine extends com.melvinia.wallpaper.free.WallpaperEngine {
    /**
     * SampleWallpaper.createEngine passes the same object as both constructor arguments; this
     * field keeps it under its concrete type.
     */
    final SampleWallpaper wallpaper;

    public WallpaperEngine(SampleWallpaper wallpaper, WallpaperService service) {
        super(service);
        this.wallpaper = wallpaper;
    }


    @Override
    protected JellyFishRenderer createRenderer() {
        return new WallpaperRenderer(wallpaper.getBaseContext(), wallpaper.getAssets(), wallpaper.getResources(),
                wallpaper.getSharedPreferences(SampleWallpaper.PREFS_NAME, Context.MODE_PRIVATE));
    }

    @Override
    public void onOffsetsChanged(int xPixelOffset, int yPixelOffset) {

    }
}
