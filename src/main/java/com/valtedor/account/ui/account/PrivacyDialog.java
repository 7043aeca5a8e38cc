/*
 * Wraps one prebuilt AlertDialog whose two buttons report AGREE or DISAGREE to the listener given
 * at construction. show and isShowing pass straight through to that dialog.
 */
package com.valtedor.account.ui.account;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import top.hbsfes.tali.R;

/**
 * The privacy consent shown on the login screen until the user agrees. The listener gets 0 for
 * "同意" and 1 for "不同意".
 */
public final class PrivacyDialog {
    public interface Listener {
        void onPrivacyChoice(int choice);
    }

    public static final int AGREE = 0;
    public static final int DISAGREE = 1;

    private final AlertDialog dialog;

    public PrivacyDialog(Context context, Listener listener) {
        // setCancelable(false) means back presses and outside taps cannot close the dialog. It
        // ends only through a button, and the AlertDialog dismisses itself after that button's
        // listener runs.
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.account_privacy_title)
                .setMessage(R.string.account_privacy_message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> listener.onPrivacyChoice(AGREE))
                .setNegativeButton("不同意", (d, which) -> listener.onPrivacyChoice(DISAGREE))
                .create();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
