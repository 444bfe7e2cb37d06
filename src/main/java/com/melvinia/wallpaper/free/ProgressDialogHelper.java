/*
 * Wraps an indeterminate ProgressDialog in a DialogFragment, so the fragment manager owns and
 * recreates it; showDialog shows it under a tag and dismissDialog closes it.
 */
package com.melvinia.wallpaper.free;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * An indeterminate progress dialog shown while a task runs.
 */
public class ProgressDialogHelper extends DialogFragment {
    public static ProgressDialogHelper newInstance() {
        return new ProgressDialogHelper();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity is used, so the dialog can be built only while the fragment is attached.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        return dialog;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /**
     * The task may finish after the activity's state is saved, so the loss of state is allowed.
     */
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
