package com.ixvorix.wallpaper.flapping.bird;

import android.service.wallpaper.WallpaperService;

import com.melvinia.wallpaper.free.E3dWallpaperService;

public class SampleWallpaper extends E3dWallpaperService {
    public static final String PREFS_NAME = "config";

    @Override
    protected void a() {

    }

    @Override
    protected void b() {

    }

    @Override
    protected WallpaperService.Engine c() {
        return new WallpaperEngine(this, this);
    }
}
