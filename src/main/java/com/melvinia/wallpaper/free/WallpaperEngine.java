/*
 * The engine builds one WallpaperGLSurfaceView in onCreate and gives it the subclass's renderer.
 * Visibility changes resume or pause its GL thread, pixel offsets go to the abstract two-argument
 * onOffsetsChanged, and onDestroy detaches the view to stop drawing. onCreate must run before the
 * other callbacks, which all use the view.
 */
package com.melvinia.wallpaper.free;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.melvinia.core.JellyFishRenderer;

/**
 * Abstract wallpaper engine. Shows the subclass's renderer in a GLSurfaceView that draws on the
 * engine's own surface.
 */
public abstract class WallpaperEngine extends WallpaperService.Engine {
    final WallpaperService service;
    WallpaperGLSurfaceView glSurfaceView;

    public WallpaperEngine(WallpaperService service) {
        // Engine is an inner class of WallpaperService, so its constructor needs the enclosing
        // service instance.
        service.super();
        this.service = service;
    }

    protected abstract JellyFishRenderer createRenderer();

    public abstract void onOffsetsChanged(int xPixelOffset, int yPixelOffset);

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);

        glSurfaceView = new WallpaperGLSurfaceView(service);
        glSurfaceView.setRenderer(createRenderer());
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        if (visible) {
            glSurfaceView.onResume();
        } else {
            glSurfaceView.onPause();
        }
    }

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
            int xPixelOffset, int yPixelOffset) {
        super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        // Only pixel offsets reach subclasses; the float offsets and steps are dropped.
        onOffsetsChanged(xPixelOffset, yPixelOffset);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        glSurfaceView.onDestroy();
    }

    /**
     * Nested, so that the holder it asks for while it is being built is the engine's own.
     */
    class WallpaperGLSurfaceView extends GLSurfaceView {
        WallpaperGLSurfaceView(Context context) {
            super(context);
        }

        @Override
        public SurfaceHolder getHolder() {
            // getSurfaceHolder resolves to the enclosing engine, so GL draws onto the wallpaper
            // surface rather than a window.
            return getSurfaceHolder();
        }

        void onDestroy() {
            // Detaching ends the GL thread.
            super.onDetachedFromWindow();
        }
    }
}
