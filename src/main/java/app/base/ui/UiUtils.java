/*
 * Static helpers shared by the screens: hiding the keyboard, testing text for a float, and showing
 * a one-button message dialog. LoanCompareClickListener.validateField decides validity through
 * isNumber.
 */
package app.base.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import app.util.DismissClickListener;

public final class UiUtils {

    /**
     * Hides the soft keyboard of the focused view, if any.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // getCurrentFocus returns null when nothing has focus. The focused view's window token is
        // what hideSoftInputFromWindow needs.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the text reads as a float, so an empty field or a lone "." is not a number.
     */
    public static boolean isNumber(String text) {
        try {
            // Float.parseFloat trims surrounding whitespace and accepts forms such as 1e3, NaN and
            // Infinity, so these also count as numbers here.
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Shows the message in a dialog with an OK button that dismisses it.
     */
    public static void showMessage(Context context, String message) {
        // show() both creates and displays the dialog, so the context must be able to host a
        // window, such as an activity.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, DismissClickListener.INSTANCE)
                .show();
    }
}
