/*
 * A main-thread message handler tied to the settings activity. A MSG_REFRESH message makes the
 * activity refresh the wallpaper, and any other code is ignored, including the other three
 * constants declared here. It can also show a simple dialog with one OK button over that same
 * activity.
 */
package com.melvinia.wallpaper.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class AlertHandler extends Handler {
    public static final int MSG_REFRESH = 10000;
    public static final int MSG_UPDATE = 10001;
    public static final int MSG_RETRY = 10002;
    public static final int MSG_CLOSE = 10003;

    private E3dWallpaperSettingActivity activity;

    public AlertHandler(Activity activity) {
        // The cast throws ClassCastException if any other kind of Activity is passed in.
        this.activity = (E3dWallpaperSettingActivity) activity;
    }

    private void showInitError(String message) {
        String content = "\u521d\u59cb\u5316\uff1a" + message;
        Toast.makeText(activity, content, Toast.LENGTH_LONG).show();
    }

    public void showDialog(String title, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(title);

        // A null message falls back to a fixed text, so the dialog is never blank.
        if (message == null) {
            message = "Undefined error";
        }

        dialog.setMessage(message);

        dialog.setPositiveButton("OK", new DismissDialogListener(this));
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case MSG_REFRESH:
                activity.refreshWallpaper();
                break;
            default:
                break;
        }
    }
}
