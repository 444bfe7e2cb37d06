/*
 * Shares a screenshot of the settings screen. It shows a progress dialog, then asks the activity
 * for a screenshot from the background thread. When the activity calls onImageReady, the bitmap is
 * saved to a file, shared and recycled, and the dialog is closed. onPostExecute passes the
 * activity's shareFile to onImageShared, which is empty here and open to overriding.
 */
package com.melvinia.wallpaper.free;

import android.os.AsyncTask;

import java.io.File;

class ShareImageTask extends AsyncTask<Void, Void, File> implements WallpaperSaveCallback {
    final E3dWallpaperSettingActivity activity;
    ProgressDialogHelper progress;

    public ShareImageTask(E3dWallpaperSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        progress = ProgressDialogHelper.newInstance();
        progress.showDialog(activity.getFragmentManager(), "share");
    }

    @Override
    protected File doInBackground(Void... params) {
        return buildShareImage(params);
    }

    protected File buildShareImage(Void... params) {
        activity.takeScreenshot(this);
        return activity.shareFile;
    }

    @Override
    protected void onPostExecute(File result) {
        onImageShared(result);
    }

    @Override
    protected void onCancelled() {
        if (progress != null) progress.dismissDialog();
    }

    @Override
    public void onImageReady() {
        if (activity.screenshot != null) {
            activity.shareFile = activity.saveBitmap(activity.screenshot);
            activity.shareImage(activity.shareFile);

            // The check keeps a bitmap that is already recycled from being recycled again.
            if (!activity.screenshot.isRecycled()) {
                activity.screenshot.recycle();
            }
        }

        if (progress != null) progress.dismissDialog();
    }

    protected void onImageShared(File result) {

    }
}
