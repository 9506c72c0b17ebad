/*
 * Drives the cash counter screen through ActivityMain. Each test resets shared state, starts the
 * app and taps the cash tile, then types note counts into the per-denomination fields and reads
 * back the row amounts and the two totals. The first test checks that each row is its count times
 * its face value, and that the reset button clears the screen. The second fills every row to build
 * a running sum, then blanks the rows one at a time and checks that the total falls by that row's
 * value each time.
 */
package com.galbedex.emigstcalculator;

import static com.galbedex.emigstcalculator.Screens.*;
import static org.junit.Assert.*;

import com.galbedex.emigstcalculator.activity.ActivityMain;
import com.galbedex.emigstcalculator.fragment.FmCash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cash counter, run from ActivityMain. */
@RunWith(RobolectricTestRunner.class)
public class CashTest {

    public ActivityMain activity;

    @Before
    public void setUp() {
        reset();
        activity = start();
        // Every test opens on the cash screen, so the tests can type straight into its fields.
        click(activity, R.id.rlcashcalcy);
    }

    @Test
    public void countsNotesAndResets() {
        assertTrue(current(activity) instanceof FmCash);
        type(activity, R.id.ettwothousand, "3");
        type(activity, R.id.etten, "2");
        // A row amount is count times face value: 3 × 2000 = 6000 and 2 × 10 = 20. The note total
        // is 3 + 2 = 5 and the amount total is 6000 + 20 = 6020.
        assertEquals("6000", text(activity, R.id.tvtwothousand));
        assertEquals("20", text(activity, R.id.tvten));
        assertEquals("5", text(activity, R.id.tvtotalNotes));
        assertEquals("6020", text(activity, R.id.tvtotalAmt));

        click(activity, R.id.tvresetbtn);
        // Reset is expected to clear both the inputs and the computed labels to empty text, not to
        // zero.
        int[] ids = {R.id.ettwothousand, R.id.etfivehundred, R.id.ettwohundred, R.id.ethundred, R.id.etfifty,
                R.id.ettwenty, R.id.etten, R.id.etfive, R.id.ettwo, R.id.etone, R.id.tvtwothousand, R.id.tvten,
                R.id.tvtotalNotes, R.id.tvtotalAmt};
        for (int id : ids) {
            assertEquals("", text(activity, id));
        }
    }

    @Test
    public void blankWhitespaceOrOverlongFieldDropsItsRowFromTheTotals() {
        // Each row holds the input id, its amount label id and its face value. One note of each
        // gives 2000+500+200+100+50+20+10+5+2+1 = 2888.
        int[][] rows = {{R.id.ettwothousand, R.id.tvtwothousand, 2000}, {R.id.etfivehundred, R.id.tvfivehundred, 500},
                {R.id.ettwohundred, R.id.tvtwohundred, 200}, {R.id.ethundred, R.id.tvhundred, 100},
                {R.id.etfifty, R.id.tvfifty, 50}, {R.id.ettwenty, R.id.tvtwenty, 20}, {R.id.etten, R.id.tvten, 10},
                {R.id.etfive, R.id.tvfive, 5}, {R.id.ettwo, R.id.tvtwo, 2}, {R.id.etone, R.id.tvone, 1}};
        long sum = 0;
        for (int[] row : rows) {
            type(activity, row[0], "1");
            assertEquals(String.valueOf(row[2]), text(activity, row[1]));
            sum += row[2];
        }
        assertEquals("10", text(activity, R.id.tvtotalNotes));
        assertEquals(String.valueOf(sum), text(activity, R.id.tvtotalAmt));

        // The i % 3 cycle gives rows 0, 3, 6 and 9 an empty field, rows 1, 4 and 7 a single space,
        // and rows 2, 5 and 8 a 20-digit number. Each must blank its label and lower the total by
        // its face value, ending at 0 notes.
        String[] dropped = {"", " ", "99999999999999999999"};
        for (int i = 0; i < rows.length; i++) {
            int[] row = rows[i];
            type(activity, row[0], dropped[i % 3]);
            assertEquals("", text(activity, row[1]));
            sum -= row[2];
            assertEquals(String.valueOf(sum), text(activity, R.id.tvtotalAmt));
        }
        assertEquals("0", text(activity, R.id.tvtotalNotes));
    }
}
