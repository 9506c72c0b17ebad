/*
 * Checks two dialog helpers on a running ActivityMain. UiUtils.showMessage must show its text, and
 * its OK button must close it. CallbackClickListener must run its callback while the dialog is
 * still showing and then dismiss it, and with a null callback it must only dismiss.
 */
package com.galbedex.emigstcalculator;

import static com.galbedex.emigstcalculator.Screens.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galbedex.emigstcalculator.activity.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.UiUtils;
import app.util.CallbackClickListener;

/** Dialog helpers: a message with OK that dismisses it, and a button that runs its callback first. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    public ActivityMain activity;

    @Before
    public void setUp() {
        reset();
        activity = start();
    }

    @Test
    public void messageDialogDismissesOnOk() {
        UiUtils.showMessage(activity, "Saved");
        // Idling runs any work posted to the main looper before ShadowDialog is asked for the
        // latest dialog.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Saved", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void callbackRunsBeforeTheDialogIsDismissed() {
        List<Boolean> showingWhenCalled = new ArrayList<>();
        // A one-element array lets the lambda read the dialog, which is only assigned once the
        // builder's show returns.
        AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity).setMessage("Go?")
                .setPositiveButton("Go", new CallbackClickListener(() -> showingWhenCalled.add(dialog[0].isShowing())))
                .show();
        dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Exactly one recorded call, made while isShowing was still true, followed by a closed
        // dialog, fixes the order: callback first, then dismissal.
        assertEquals(1, showingWhenCalled.size());
        assertTrue(showingWhenCalled.get(0));
        assertFalse(dialog[0].isShowing());

        // no callback: the button only dismisses
        AlertDialog plain = new AlertDialog.Builder(activity).setPositiveButton("OK", new CallbackClickListener(null)).show();
        // A null callback must not throw; the click still closes the dialog.
        plain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(plain.isShowing());
    }
}
