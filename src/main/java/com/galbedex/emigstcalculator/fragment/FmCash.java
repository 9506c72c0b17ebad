/*
 * Counts a pile of cash by denomination: ten inputs take how many notes of each face value from
 * 2000 down to 1, and each input's watcher parses its count, shows count times face value in the
 * matching label, and then recomputes the total note count and total amount. The watchers share
 * twenty fields, one count and one amount per face value, and every total is rebuilt from all of
 * them, so a value typed in one box stays in the totals until that box changes. onViewCreated
 * calls initView first because the watchers and the reset handler dereference the views it looks
 * up.
 */
package com.galbedex.emigstcalculator.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galbedex.emigstcalculator.R;

import app.base.ui.BaseFragment;

public class FmCash extends BaseFragment {
    /**
     * Notes counted per face value; each starts at 0 and returns to 0 whenever its input is blank
     * or fails to parse, so countNotes treats untouched boxes as none.
     */
    public long twoThousandCount, fiveHundredCount, twoHundredCount, hundredCount, fiftyCount, twentyCount, tenCount, fiveCount, twoCount, oneCount;
    /**
     * Count times face value per denomination, e.g. 3 in the 500 box stores 1500 in
     * fiveHundredAmount; kept alongside the count so sumAmounts only adds.
     */
    public long twoThousandAmount, fiveHundredAmount, twoHundredAmount, hundredAmount, fiftyAmount, twentyAmount, tenAmount, fiveAmount, twoAmount, oneAmount;
    /**
     * Per-denomination labels double as parse flags: a watcher leaves its label blank only when
     * parsing failed, and then reads that blank to decide whether to zero its pair.
     */
    public TextView resetButton, totalAmount, totalNotes, twoThousandValue, fiveHundredValue, twoHundredValue, hundredValue, fiftyValue, twentyValue, tenValue, fiveValue, twoValue, oneValue;
    /**
     * Each input's text is re-read on every change; Long.parseLong rejects blanks, spaces and
     * digit strings past the long range, and all of those land in the catch path.
     */
    public EditText twoThousandInput, fiveHundredInput, twoHundredInput, hundredInput, fiftyInput, twentyInput, tenInput, fiveInput, twoInput, oneInput;

    /**
     * The layout must contain every id looked up in initView, or findViewById returns null and
     * onViewCreated throws when it attaches listeners.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fm_cash;
    }

    /**
     * Binds the reset label, ten inputs, ten per-denomination labels and two total labels by id;
     * inputs and labels pair by suffix, e.g. etfive feeds tvfive.
     */
    @Override
    public void initView(View v) {

        resetButton = v.findViewById(R.id.tvresetbtn);

        // Inputs run in descending face value, the same order the fields are passed to countNotes
        // and sumAmounts.
        twoThousandInput = v.findViewById(R.id.ettwothousand);
        fiveHundredInput = v.findViewById(R.id.etfivehundred);
        twoHundredInput = v.findViewById(R.id.ettwohundred);
        hundredInput = v.findViewById(R.id.ethundred);
        fiftyInput = v.findViewById(R.id.etfifty);
        twentyInput = v.findViewById(R.id.ettwenty);
        tenInput = v.findViewById(R.id.etten);
        fiveInput = v.findViewById(R.id.etfive);
        twoInput = v.findViewById(R.id.ettwo);
        oneInput = v.findViewById(R.id.etone);

        // Labels that show count times face value for the input with the same suffix.
        twoThousandValue = v.findViewById(R.id.tvtwothousand);
        fiveHundredValue = v.findViewById(R.id.tvfivehundred);
        twoHundredValue = v.findViewById(R.id.tvtwohundred);
        hundredValue = v.findViewById(R.id.tvhundred);
        fiftyValue = v.findViewById(R.id.tvfifty);
        twentyValue = v.findViewById(R.id.tvtwenty);
        tenValue = v.findViewById(R.id.tvten);
        fiveValue = v.findViewById(R.id.tvfive);
        twoValue = v.findViewById(R.id.tvtwo);
        oneValue = v.findViewById(R.id.tvone);

        // Totals rewritten after every edit by the watchers and blanked by reset.
        totalNotes = v.findViewById(R.id.tvtotalNotes);
        totalAmount = v.findViewById(R.id.tvtotalAmt);


    }

    /**
     * v is the inflated layout, so views can be looked up here; the ten watchers below follow one
     * pattern and differ only in face value and the fields they write.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        initView(v);

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty. afterTextChanged fires on typing, pasting and programmatic edits such as the
        // reset handler's clear().
        twoThousandInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                    // Worked case: typing 3 gives amount 6000 and label 6000; typing abc or
                    // emptying the box makes parseLong throw before the assignment, so the catch
                    // runs instead.
                    twoThousandAmount = 2000 * Long.parseLong(twoThousandInput.getText().toString());
                    // String concatenation formats the long in plain decimal with no grouping,
                    // e.g. 6000 rather than 6,000.
                    twoThousandValue.setText("" + twoThousandAmount);

                } catch (Exception e) {
                    // Catches every Exception type, so input such as 12a or digits beyond the long
                    // range are handled the same as a blank box.
                    twoThousandValue.setText("");
                }

                // Runs after the try so a failed parse cannot leave the previous amount in the
                // total: a blank label means the text was blank or not a count, and both values
                // reset to 0.
                if (TextUtils.isEmpty(twoThousandValue.getText())) {
                    twoThousandCount = 0;
                    twoThousandAmount = 0;
                } else {
                    // Cannot throw here: a non-empty label means the same text just parsed
                    // successfully in the try.
                    twoThousandCount = Long.parseLong(twoThousandInput.getText().toString());
                }
                // Totals read all twenty fields, so other boxes contribute their last parsed
                // values; e.g. 2 here and 3 in the 500 box give 5 notes.
                totalNotes.setText("" + countNotes(twoThousandCount, fiveHundredCount, twoHundredCount, hundredCount, fiftyCount, twentyCount, tenCount, fiveCount, twoCount, oneCount));
                // Same example: 4000 plus 1500 gives 5500.
                totalAmount.setText("" + sumAmounts(twoThousandAmount, fiveHundredAmount, twoHundredAmount, hundredAmount, fiftyAmount, twentyAmount, tenAmount, fiveAmount, twoAmount, oneAmount));


            }
        });

        // Same steps as the 2000 box with face value 500; here too the count is set only in the
        // branch after the label check.
        fiveHundredInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    fiveHundredAmount = 500 * Long.parseLong(fiveHundredInput.getText().toString());
                    fiveHundredValue.setText("" + fiveHundredAmount);

                } catch (Exception e) {
                    fiveHundredValue.setText("");
                }
                if (TextUtils.isEmpty(fiveHundredValue.getText())) {
                    fiveHundredCount = 0;
                    fiveHundredAmount = 0;
                } else {
                    fiveHundredCount = Long.parseLong(fiveHundredInput.getText().toString());
                }
                totalNotes.setText("" + countNotes(twoThousandCount, fiveHundredCount, twoHundredCount, hundredCount, fiftyCount, twentyCount, tenCount, fiveCount, twoCount, oneCount));
                totalAmount.setText("" + sumAmounts(twoThousandAmount, fiveHundredAmount, twoHundredAmount, hundredAmount, fiftyAmount, twentyAmount, tenAmount, fiveAmount, twoAmount, oneAmount));

            }
        });

        // Face value 200; the count is assigned inside the try only after both the parse and the
        // label update succeed, so a failed parse leaves it for the branch below to zero.
        twoHundredInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    twoHundredAmount = 200 * Long.parseLong(twoHundredInput.getText().toString());
                    twoHundredValue.setText("" + twoHundredAmount);
                    twoHundredCount = Long.parseLong(twoHundredInput.getText().toString());
                } catch (Exception e) {
                    twoHundredValue.setText("");
                }
                // E.g. deleting the last digit leaves the box empty; parsing fails, the label goes
                // blank, and both fields return to 0 so the totals drop this denomination.
                if (TextUtils.isEmpty(twoHundredValue.getText())) {
                    twoHundredCount = 0;
                    twoHundredAmount = 0;
                } else {
                    twoHundredCount = Long.parseLong(twoHundredInput.getText().toString());
                }

                // 5 in this box adds 5 to the note total and 1000 to the amount total.
                totalNotes.setText("" + countNotes(twoThousandCount, fiveHundredCount, twoHundredCount, hundredCount, fiftyCount, twentyCount, tenCount, fiveCount, twoCount, oneCount));
                totalAmount.setText("" + sumAmounts(twoThousandAmount, fiveHundredAmount, twoHundredAmount, hundredAmount, fiftyAmount, twentyAmount, tenAmount, fiveAmount, twoAmount, oneAmount));

            }
        });

        // Face value 100, same steps; 7 here shows 700.
        hundredInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    hundredAmount = 100 * Long.parseLong(hundredInput.getText().toString());
                    hundredValue.setText("" + hundredAmount);
                    hundredCount = Long.parseLong(hundredInput.getText().toString());
                } catch (Exception e) {
                    hundredValue.setText("");
                }
                if (TextUtils.isEmpty(hundredValue.getText())) {
                    hundredCount = 0;
                    hundredAmount = 0;
                } else {
                    hundredCount = Long.parseLong(hundredInput.getText().toString());
                }

                totalNotes.setText("" + countNotes(twoThousandCount, fiveHundredCount, twoHundredCount, hundredCount, fiftyCount, twentyCount, tenCount, fiveCount, twoCount, oneCount));
                totalAmount.setText("" + sumAmounts(twoThousandAmount, fiveHundredAmount, twoHundredAmount, hundredAmount, fiftyAmount, twentyAmount, tenAmount, fiveAmount, twoAmount, oneAmount));

            }
        });

        // Face value 50; 4 here shows 200 and adds 4 notes.
        fiftyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    fiftyAmount = 50 * Long.parseLong(fiftyInput.getText().toString());
                    fiftyValue.setText("" + fiftyAmount);
                    fiftyCount = Long.parseLong(fiftyInput.getText().toString());
                } catch (Exception e) {
                    fiftyValue.setText("");
                }
                if (TextUtils.isEmpty(fiftyValue.getText())) {
                    fiftyCount = 0;
                    fiftyAmount = 0;
                } else {
                    fiftyCount = Long.parseLong(fiftyInput.getText().toString());
                }
                totalNotes.setText("" + countNotes(twoThousandCount, fiveHundredCount, twoHundredCount, hundredCount, fiftyCount, twentyCount, tenCount, fiveCount, twoCount, oneCount));
                totalAmount.setText("" + sumAmounts(twoThousandAmount, fiveHundredAmount, twoHundredAmount, hundredAmount, fiftyAmount, twentyAmount, tenAmount, fiveAmount, twoAmount, oneAmount));

            }
        });
        // Face value 20; 9 here shows 180.
        twentyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    twentyAmount = 20 * Long.parseLong(twentyInput.getText().toString());
                    twentyValue.setText("" + twentyAmount);
                    twentyCount = Long.parseLong(twentyInput.getText().toString());
                } catch (Exception e) {
                    twentyValue.setText("");
                }
                if (TextUtils.isEmpty(twentyValue.getText())) {
                    twentyCount = 0;
                    twentyAmount = 0;
                } else {
                    twentyCount = Long.parseLong(twentyInput.getText().toString());
                }
                totalNotes.setText("" + countNotes(twoThousandCount, fiveHundredCount, twoHundredCount, hundredCount, fiftyCount, twentyCount, tenCount, fiveCount, twoCount, oneCount));
                totalAmount.setText("" + sumAmounts(twoThousandAmount, fiveHundredAmount, twoHundredAmount, hundredAmount, fiftyAmount, twentyAmount, tenAmount, fiveAmount, twoAmount, oneAmount));

            }
        });

        // Face value 10; 12 here shows 120.
        tenInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    tenAmount = 10 * Long.parseLong(tenInput.getText().toString());
                    tenValue.setText("" + tenAmount);
                    tenCount = Long.parseLong(tenInput.getText().toString());
                } catch (Exception e) {
                    tenValue.setText("");
                }
                if (TextUtils.isEmpty(tenValue.getText())) {
                    tenCount = 0;
                    tenAmount = 0;
                } else {
                    tenCount = Long.parseLong(tenInput.getText().toString());
                }

                totalNotes.setText("" + countNotes(twoThousandCount, fiveHundredCount, twoHundredCount, hundredCount, fiftyCount, twentyCount, tenCount, fiveCount, twoCount, oneCount));
                totalAmount.setText("" + sumAmounts(twoThousandAmount, fiveHundredAmount, twoHundredAmount, hundredAmount, fiftyAmount, twentyAmount, tenAmount, fiveAmount, twoAmount, oneAmount));

            }
        });

        // Face value 5; 6 here shows 30.
        fiveInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    fiveAmount = 5 * Long.parseLong(fiveInput.getText().toString());
                    fiveValue.setText("" + fiveAmount);
                    fiveCount = Long.parseLong(fiveInput.getText().toString());
                } catch (Exception e) {
                    fiveValue.setText("");
                }
                if (TextUtils.isEmpty(fiveValue.getText())) {
                    fiveCount = 0;
                    fiveAmount = 0;
                } else {
                    fiveCount = Long.parseLong(fiveInput.getText().toString());
                }

                totalNotes.setText("" + countNotes(twoThousandCount, fiveHundredCount, twoHundredCount, hundredCount, fiftyCount, twentyCount, tenCount, fiveCount, twoCount, oneCount));
                totalAmount.setText("" + sumAmounts(twoThousandAmount, fiveHundredAmount, twoHundredAmount, hundredAmount, fiftyAmount, twentyAmount, tenAmount, fiveAmount, twoAmount, oneAmount));

            }
        });

        // Face value 2; typing 0 is a valid parse, so the label shows 0 rather than blank and the
        // count stays 0 through the else branch.
        twoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    twoAmount = 2 * Long.parseLong(twoInput.getText().toString());
                    twoValue.setText("" + twoAmount);
                    twoCount = Long.parseLong(twoInput.getText().toString());
                } catch (Exception e) {
                    twoValue.setText("");
                }
                if (TextUtils.isEmpty(twoValue.getText())) {
                    twoCount = 0;
                    twoAmount = 0;
                } else {
                    twoCount = Long.parseLong(twoInput.getText().toString());
                }

                totalNotes.setText("" + countNotes(twoThousandCount, fiveHundredCount, twoHundredCount, hundredCount, fiftyCount, twentyCount, tenCount, fiveCount, twoCount, oneCount));
                totalAmount.setText("" + sumAmounts(twoThousandAmount, fiveHundredAmount, twoHundredAmount, hundredAmount, fiftyAmount, twentyAmount, tenAmount, fiveAmount, twoAmount, oneAmount));

            }
        });

        // Face value 1, so the amount always equals the count.
        oneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    oneAmount = 1 * Long.parseLong(oneInput.getText().toString());
                    oneValue.setText("" + oneAmount);
                    oneCount = Long.parseLong(oneInput.getText().toString());
                } catch (Exception e) {
                    oneValue.setText("");
                }
                if (TextUtils.isEmpty(oneValue.getText())) {
                    oneCount = 0;
                    oneAmount = 0;
                } else {
                    oneCount = Long.parseLong(oneInput.getText().toString());
                }
                totalNotes.setText("" + countNotes(twoThousandCount, fiveHundredCount, twoHundredCount, hundredCount, fiftyCount, twentyCount, tenCount, fiveCount, twoCount, oneCount));
                totalAmount.setText("" + sumAmounts(twoThousandAmount, fiveHundredAmount, twoHundredAmount, hundredAmount, fiftyAmount, twentyAmount, tenAmount, fiveAmount, twoAmount, oneAmount));

            }
        });

        // Reset clears all ten inputs first, then blanks every label and both totals.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing a non-empty Editable fires that input's watcher, which zeroes its count
                // and amount and rewrites the totals, so the shared fields reach 0 without being
                // set here.
                twoThousandInput.getText().clear();
                fiveHundredInput.getText().clear();
                twoHundredInput.getText().clear();
                hundredInput.getText().clear();
                fiftyInput.getText().clear();
                twentyInput.getText().clear();
                tenInput.getText().clear();
                fiveInput.getText().clear();
                twoInput.getText().clear();
                oneInput.getText().clear();

                twoThousandValue.setText("");
                fiveHundredValue.setText("");
                twoHundredValue.setText("");
                hundredValue.setText("");
                fiftyValue.setText("");
                twentyValue.setText("");
                tenValue.setText("");
                fiveValue.setText("");
                twoValue.setText("");
                oneValue.setText("");
                // Must come after the clears: each fired watcher writes 0 into both totals, and
                // these two calls replace that 0 with blank text.
                totalAmount.setText("");
                totalNotes.setText("");
            }
        });

    }

    /**
     * Adds the ten counts passed by the watchers; e.g. 2, 3 and 5 notes with the rest 0 give 10. A
     * sum past Long.MAX_VALUE wraps negative without an error.
     */
    public long countNotes(long twoThousand, long fiveHundred, long twoHundred, long hundred, long fifty, long twenty, long ten, long five, long two, long one) {
        return twoThousand + fiveHundred + twoHundred + hundred + fifty + twenty + ten + five + two + one;
    }

    /**
     * Same body as countNotes; it differs only in being given the ten amounts, so the result is in
     * currency units, e.g. 4000 plus 1500 plus 1000 gives 6500.
     */
    public long sumAmounts(long twoThousand, long fiveHundred, long twoHundred, long hundred, long fifty, long twenty, long ten, long five, long two, long one) {
        return twoThousand + fiveHundred + twoHundred + hundred + fifty + twenty + ten + five + two + one;
    }

}
