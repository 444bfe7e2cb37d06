/*
 * The scene index moved by toLeft and toRight is read by both onDrawFrame and getScreenshot.
 * setBackground commits the path to the preferences, and getScreenshot reads that path back and
 * decodes it. Every classId argument goes unused.
 */
package com.melvinia.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the native 3D renderer and its Java binding, which can't be had. It steps through a
 * few plain-coloured scenes, keeps the picked background picture in the preferences it is handed,
 * and draws both into screenshots.
 */
public class JellyFishRenderer implements GLSurfaceView.Renderer {
    static final String KEY_BACKGROUND = "background";
    static final int[] SCENE_COLORS = {Color.rgb(40, 90, 160), Color.rgb(60, 150, 70), Color.rgb(170, 70, 50)};

    private static long nextClassId = 1;

    public long mNativeClassId = nextClassId++;

    final SharedPreferences preferences;
    int width;
    int height;
    int scene = 0;

    public JellyFishRenderer(Context context, boolean isWallpaper, AssetManager assetManager,
            Resources resources, SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
        width = resources.getDisplayMetrics().widthPixels;
        height = resources.getDisplayMetrics().heightPixels;
    }

    public void toLeft(long classId) {
        scene = (scene + SCENE_COLORS.length - 1) % SCENE_COLORS.length;
    }

    public void toRight(long classId) {
        scene = (scene + 1) % SCENE_COLORS.length;
    }

    public void setBackground(long classId, String path) {
        preferences.edit().putString(KEY_BACKGROUND, path).commit();
    }

    public Bitmap getScreenshot(long classId) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(SCENE_COLORS[scene]);

        String path = preferences.getString(KEY_BACKGROUND, null);
        Bitmap background = path == null ? null : BitmapFactory.decodeFile(path);

        if (background != null) {
            canvas.drawBitmap(background, null, new Rect(0, 0, width, height), null);
        }

        return bitmap;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        int color = SCENE_COLORS[scene];
        gl.glClearColor(Color.red(color) / 255F, Color.green(color) / 255F, Color.blue(color) / 255F, 1F);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    }
}
