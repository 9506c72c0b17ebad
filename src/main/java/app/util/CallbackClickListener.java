/*
 * Dialog button listener that runs an optional DialogCallback and then dismisses; a null callback
 * just dismisses.
 */
package app.util;

import app.callback.DialogCallback;

public final class CallbackClickListener implements android.content.DialogInterface.OnClickListener {
    public final DialogCallback callback;

    public CallbackClickListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        // The callback runs before dismissal, while the dialog is still showing.
        if (callback != null) {
            callback.onDialogClick();
        }
        dialog.dismiss();
    }
}
