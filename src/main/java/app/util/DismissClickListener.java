/*
 * Stateless dialog button listener that only dismisses the dialog, shared through INSTANCE.
 */
package app.util;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
