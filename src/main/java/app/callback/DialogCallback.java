/*
 * One-method hook, so a lambda or small class can supply the action run on the dialog button.
 */
package app.callback;

/**
 * Called by CallbackClickListener when its dialog button is clicked.
 */
public interface DialogCallback {

    void onDialogClick();

}
