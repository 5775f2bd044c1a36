/*
 * Builds a dialog from an inflated layout. The Builder collects a message and an optional click
 * listener, and create() wires both into the views and returns the dialog unshown. The dialog
 * cannot be cancelled, so the confirm button is the only built-in way to close it.
 */
package com.lorlaro.sport.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.sport.R;

/**
 * Message dialog with a single confirm button, built through Builder.
 */
public class LoginConfirmDialog extends Dialog {

    public LoginConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private DialogInterface.OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current fields, so later setter calls
         * affect only dialogs created afterwards.
         */
        public LoginConfirmDialog create() {
            final LoginConfirmDialog dialog = new LoginConfirmDialog(context, android.R.style.Theme_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_login_confirm, null);
            ((TextView) layout.findViewById(R.id.tv_login_confirm_message)).setText(message);
            // With a listener set, the click is handed to it as BUTTON_POSITIVE and the dialog is
            // not dismissed here, so the listener must dismiss it. Without one, the button simply
            // dismisses.
            layout.findViewById(R.id.tv_login_confirm_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setContentView(layout);
            // Back presses and outside touches do not close it, so the dialog stays until the
            // button handler dismisses it.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
