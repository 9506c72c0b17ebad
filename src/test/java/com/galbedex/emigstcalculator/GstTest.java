/*
 * Drives the GST calculator screen through ActivityMain. setUp opens its tile, calculate types an
 * amount and a rate and presses Calculate, and results are read back from labels. Add mode,
 * checked by default, puts GST on top of the amount, while remove mode takes GST out of an amount
 * that already includes it. In both modes CGST and SGST each take half the rate and half the tax.
 * Input errors are checked in both modes.
 */
package com.galbedex.emigstcalculator;

import static com.galbedex.emigstcalculator.Screens.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.RadioButton;

import com.galbedex.emigstcalculator.activity.ActivityMain;
import com.galbedex.emigstcalculator.fragment.FmGst;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GST calculator, run from ActivityMain. */
@RunWith(RobolectricTestRunner.class)
public class GstTest {

    /**
     * These are every result label, all of which reset must clear.
     */
    public static final int[] RESULTS = {R.id.tvnetAmount, R.id.tvgstAmount, R.id.tvTotalAmt, R.id.tvcgst,
            R.id.tvcgstamt, R.id.tvsgst, R.id.tvsgstamt};

    public ActivityMain activity;

    @Before
    public void setUp() {
        reset();
        activity = start();
        click(activity, R.id.gstcalcy);
    }

    public void calculate(String amount, String rate) {
        type(activity, R.id.etinitialamt, amount);
        type(activity, R.id.etrateofgst, rate);
        click(activity, R.id.btCalculate);
    }

    @Test
    public void addsGstAndResets() {
        assertTrue(current(activity) instanceof FmGst);
        assertTrue(((RadioButton) activity.findViewById(R.id.radiobtnadd)).isChecked());
        calculate("1000", "18");
        // In add mode, 18% of 1000 is 180, for a total of 1180. CGST and SGST are each half of
        // that, 9.0% and 90.00. The amount labels are expected to end with a closing parenthesis,
        // so the assertions include it.
        assertEquals("1000.0", text(activity, R.id.tvnetAmount));
        assertEquals("180.0", text(activity, R.id.tvgstAmount));
        assertEquals("1180.0", text(activity, R.id.tvTotalAmt));
        assertEquals("9.0", text(activity, R.id.tvcgst));
        assertEquals("90.00)", text(activity, R.id.tvcgstamt));
        assertEquals("9.0", text(activity, R.id.tvsgst));
        assertEquals("90.00)", text(activity, R.id.tvsgstamt));

        click(activity, R.id.btReset);
        assertEquals("", text(activity, R.id.etinitialamt));
        assertEquals("", text(activity, R.id.etrateofgst));
        for (int id : RESULTS) {
            assertEquals("", text(activity, id));
        }
    }

    @Test
    public void removeModeTakesGstOutAndRadiosExcludeEachOther() {
        RadioButton add = activity.findViewById(R.id.radiobtnadd);
        RadioButton remove = activity.findViewById(R.id.radiobtnremove);
        click(activity, R.id.radiobtnremove);
        assertTrue(remove.isChecked());
        assertFalse(add.isChecked());

        calculate("1180", "18");
        assertEquals("1180.0", text(activity, R.id.tvnetAmount));
        // In remove mode the base is 1180 × 100 / 118 = 1000, so GST is about 180, and the total
        // label shows the base. The expected strings repeat the same float arithmetic so that
        // rounding matches exactly.
        float gst = 1180f - ((100 / (100 + 18f)) * 1180f);
        assertEquals(String.valueOf(gst), text(activity, R.id.tvgstAmount));
        assertEquals(String.valueOf(1180f - gst), text(activity, R.id.tvTotalAmt));
        // Each half of the tax is still 90.00) in remove mode.
        assertEquals("90.00)", text(activity, R.id.tvcgstamt));

        click(activity, R.id.radiobtnadd);
        assertTrue(add.isChecked());
        assertFalse(remove.isChecked());
    }

    @Test
    public void emptyOrNonNumberAmountOrRateShowsItsErrorInBothModes() {
        EditText amount = activity.findViewById(R.id.etinitialamt);
        EditText rate = activity.findViewById(R.id.etrateofgst);
        calculate("", "18");
        assertEquals("Enter Initial Amount", String.valueOf(amount.getError()));
        // A lone "." counts as an invalid rate, and no result is written while input is refused.
        calculate("1000", ".");
        assertEquals("Enter Rate Of GST", String.valueOf(rate.getError()));
        assertEquals("", text(activity, R.id.tvgstAmount));

        click(activity, R.id.radiobtnremove);
        // Clearing the error left by the add-mode check makes the later assertion prove that
        // remove mode sets it again.
        rate.setError(null);
        calculate(".", "18");
        assertEquals("Enter Initial Amount", String.valueOf(amount.getError()));
        calculate("1000", "");
        assertEquals("Enter Rate Of GST", String.valueOf(rate.getError()));
        // Focus moves to the field that is in error.
        assertTrue(rate.isFocused());
        assertEquals("", text(activity, R.id.tvgstAmount));
    }
}
