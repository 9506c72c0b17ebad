/*
 * Checks the app's start and top-level navigation from a launcher-started ActivityMain. It lands
 * on FmHome with the app title and no up arrow. A tile opens its screen with an up arrow, and the
 * home menu item returns to FmHome. The feedback and share tiles start the expected intents.
 */
package com.galbedex.emigstcalculator;

import static com.galbedex.emigstcalculator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galbedex.emigstcalculator.activity.ActivityMain;
import com.galbedex.emigstcalculator.fragment.FmGst;
import com.galbedex.emigstcalculator.fragment.FmHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start in its host: ActivityMain launched as the launcher does, reaching home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // No activity is started here, so each test starts its own.
        reset();
    }

    @Test
    public void startsOnHomeTitledWithoutUpArrow() {
        ActivityMain activity = start();
        assertTrue(current(activity) instanceof FmHome);
        assertEquals("EMI GST Calculator", title(activity));
        assertFalse(upShown(activity));
    }

    @Test
    public void tileOpensItsScreenAndUpGoesBack() {
        ActivityMain activity = start();
        click(activity, R.id.gstcalcy);
        assertTrue(current(activity) instanceof FmGst);
        assertEquals("GST Calculator", title(activity));
        assertTrue(upShown(activity));

        // Clicking android.R.id.home is how the up arrow reaches the activity, and idling lets the
        // navigation finish.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(current(activity) instanceof FmHome);
        assertEquals("EMI GST Calculator", title(activity));
        assertFalse(upShown(activity));
    }

    @Test
    public void feedbackOpensStorePageAndShareOffersLink() {
        ActivityMain activity = start();
        click(activity, R.id.rlfeedback);
        // getNextStartedActivity hands back started intents in order, taking each one off the
        // queue.
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals("market://details?id=com.galbedex.emigstcalculator", feedback.getDataString());

        click(activity, R.id.rlshare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser, and the actual send intent is its EXTRA_INTENT: plain text
        // ending in the app's package id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.galbedex.emigstcalculator"));
    }
}
