/*
 * Callback that takeScreenshot runs once the screenshot field holds the new capture.
 */
package com.melvinia.wallpaper.free;

/**
 * Told when the activity's screenshot is ready to be saved.
 */
interface WallpaperSaveCallback {
    void onImageReady();
}
