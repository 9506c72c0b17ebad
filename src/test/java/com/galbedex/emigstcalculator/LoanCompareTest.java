/*
 * Drives the loan compare screen through ActivityMain. setUp opens its tile, and compare types
 * eight values in INPUTS order, then presses Compare. The order is amount, rate, years and months
 * for loan 1, then the same for loan 2. The tests read each loan's EMI, total payment and
 * interest, the differences between the loans, and the period fields the fragment exposes. They
 * also check validation errors, focus, and that a refused comparison leaves the previous results
 * on screen.
 */
package com.galbedex.emigstcalculator;

import static com.galbedex.emigstcalculator.Screens.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import com.galbedex.emigstcalculator.activity.ActivityMain;
import com.galbedex.emigstcalculator.fragment.FmLoanCompare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loan compare, run from ActivityMain. */
@RunWith(RobolectricTestRunner.class)
public class LoanCompareTest {

    /**
     * compare maps its arguments to these ids by position, so values must come in this exact
     * order.
     */
    public static final int[] INPUTS = {R.id.etLoan1, R.id.etInterest1, R.id.etYear1, R.id.etMonth1,
            R.id.etLoan2, R.id.etInterest2, R.id.etyear2, R.id.etMonth2};

    public ActivityMain activity;

    @Before
    public void setUp() {
        reset();
        activity = start();
        click(activity, R.id.rlloantime);
    }

    /**
     * Needs at least eight values; with fewer, the loop throws ArrayIndexOutOfBoundsException.
     */
    public void compare(String... values) {
        for (int i = 0; i < INPUTS.length; i++) {
            type(activity, INPUTS[i], values[i]);
        }
        click(activity, R.id.btCompare);
    }

    @Test
    public void comparesTwoLoansAndResets() {
        assertTrue(current(activity) instanceof FmLoanCompare);
        assertEquals("Loan Compare", title(activity));
        assertFalse(shown(activity, R.id.linearlayout));
        compare("100000", "12", "1", "", "100000", "10", "1", "");
        assertTrue(shown(activity, R.id.linearlayout));
        assertEquals("8884.89", text(activity, R.id.tvmonthlyemi1));
        // Loan 2 at 10% gives 8791.60 a month. Differences are loan 2 minus loan 1: 105499.16 −
        // 106618.67 = −1119.52. Because the principals are equal, the total-payment and interest
        // differences are the same.
        assertEquals("8791.60", text(activity, R.id.tvmonthlyemi2));
        // The EMI difference is built from the same float values, so its two-decimal rounding
        // matches the label.
        assertEquals(String.format("%.02f", 8791.597f - 8884.89f), text(activity, R.id.tvemidifference));
        assertEquals("106618.67", text(activity, R.id.tvTotalpayment1));
        assertEquals("105499.16", text(activity, R.id.tvTotalpayment2));
        assertEquals("-1119.52", text(activity, R.id.tvtotalpaymentdiff));
        assertEquals("6618.67", text(activity, R.id.tvInterestloan1));
        assertEquals("5499.16", text(activity, R.id.tvinterestloan2));
        assertEquals("-1119.52", text(activity, R.id.tvInterestdifference));

        click(activity, R.id.btReset);
        for (int id : INPUTS) {
            assertEquals("", text(activity, id));
        }
        assertFalse(shown(activity, R.id.linearlayout));
    }

    @Test
    public void emptyZeroTermOrNonNumberFieldsGetErrorsAndMonthsAddToYears() {
        // With several fields empty at once, each gets its error, focus goes to loan 2's years,
        // and the results stay hidden.
        compare("100000", "", "1", "", "", "10", "", "");
        assertEquals("Enter Interest Rate", String.valueOf(((EditText) activity.findViewById(R.id.etInterest1)).getError()));
        assertEquals("Enter Loan Amount", String.valueOf(((EditText) activity.findViewById(R.id.etLoan2)).getError()));
        EditText year2 = activity.findViewById(R.id.etyear2);
        assertEquals("Enter Period", String.valueOf(year2.getError()));
        assertTrue(year2.isFocused());
        assertFalse(shown(activity, R.id.linearlayout));

        // Months add to years, so 1 year and 6 months gives 18 periods, while an empty months
        // field adds nothing.
        compare("100000", "12", "1", "6", "100000", "12", "1", "");
        FmLoanCompare fragment = (FmLoanCompare) current(activity);
        assertEquals(18, fragment.loan1Period);
        assertEquals(12, fragment.loan2Period);
        assertEquals("8884.89", text(activity, R.id.tvmonthlyemi2));
        assertTrue(shown(activity, R.id.linearlayout));

        // A zero rate splits the loan evenly: 120000 / 12 = 10000.00, with 0.00 interest.
        compare("120000", "0", "1", "", "100000", "12", "1", "");
        assertEquals("10000.00", text(activity, R.id.tvmonthlyemi1));
        assertEquals("0.00", text(activity, R.id.tvInterestloan1));
        // A term of 0 years and 0 months is refused, and so is a "." rate on loan 2; in each case
        // loan 1's last result stays on screen.
        compare("100000", "12", "0", "0", "100000", "12", "1", "");
        assertEquals("Enter Period", String.valueOf(((EditText) activity.findViewById(R.id.etYear1)).getError()));
        compare("100000", "12", "1", "", "100000", ".", "1", "");
        assertEquals("Enter Interest Rate", String.valueOf(((EditText) activity.findViewById(R.id.etInterest2)).getError()));
        assertEquals("10000.00", text(activity, R.id.tvmonthlyemi1));
    }
}
