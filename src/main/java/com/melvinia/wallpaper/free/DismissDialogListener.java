/*
 * Handles the OK button of AlertHandler's dialog by dismissing the dialog; the owner it stores is
 * never read.
 */
package com.melvinia.wallpaper.free;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final AlertHandler owner;

    DismissDialogListener(AlertHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
