/*
 * Base for a live-wallpaper service that keeps static weak references to itself and to each engine
 * it creates. onCreate publishes the instance and calls initWallpaper. onCreateEngine gets an
 * engine from the subclass and records it. onDestroy calls releaseWallpaper, then drops the
 * instance and every engine reference. Weak references leave the service and its engines free to
 * be garbage-collected while they are still listed.
 */
package com.melvinia.wallpaper.free;

import android.service.wallpaper.WallpaperService;
import android.util.Log;

import com.melvinia.util.DebugConfig;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class E3dWallpaperService extends WallpaperService {
    public static WeakReference instance = null;

    /**
     * Shared across threads; every access in this class is synchronized on the list itself.
     */
    public static LinkedList engines = new LinkedList();

    int engineCount = 0;


    @Override
    public void onCreate() {
        super.onCreate();

        if (DebugConfig.logEnabled) {
            Log.d("E3dWallpaperService", "----------------------------------------------------------------------------------------------------------- ");
            Log.d("E3dWallpaperService", "E3dWallpaperService::onCreate(), gCount=" + engineCount);
        }

        instance = new WeakReference(this);

        initWallpaper();

        engineCount = 0;
    }

    protected abstract void initWallpaper();

    protected abstract void releaseWallpaper();

    protected abstract Engine createEngine();

    @Override
    public Engine onCreateEngine() {
        // The cast throws ClassCastException if createEngine returns an engine that is not a
        // WallpaperEngine.
        Engine e = (WallpaperEngine) createEngine();

        if (DebugConfig.logEnabled) {
            Log.d("E3dWallpaperService", "E3dWallpaperService::onCreateEngine(), gCount=" + engineCount);
        }

        synchronized (engines) {
            engines.addLast(new WeakReference(e));
        }

        return e;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        releaseWallpaper();

        if (instance != null) {
            instance.clear();
            instance = null;
        }

        synchronized (engines) {
            for (Iterator it = engines.iterator(); it.hasNext(); ) {
                WeakReference engineRef = (WeakReference) it.next();

                if (engineRef.get() != null) {
                    // Clearing the reference objects themselves means that any other holder of the
                    // same reference also sees null afterwards.
                    engineRef.clear();
                }
            }

            engines.clear();
        }

        if (DebugConfig.logEnabled) {
            Log.d("E3dWallpaperService", "E3dWallpaperService::onDestroy(), gCount=" + engineCount);
        }
    }
}
