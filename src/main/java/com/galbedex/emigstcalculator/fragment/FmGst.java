/*
 * Holds the GST calculator screen. It binds the amount and rate inputs, the result texts, the
 * buttons and the add/remove radio buttons from its layout. It then attaches listeners that each
 * receive this fragment. The fragment itself does no arithmetic: its public view fields are what
 * those listeners work with, and the fields are usable only after onViewCreated has run initView.
 */
package com.galbedex.emigstcalculator.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galbedex.emigstcalculator.R;

import app.base.emi.view.GstCalculateListener;
import app.base.emi.view.GstRadioListener;
import app.base.emi.view.GstResetListener;
import app.base.ui.BaseFragment;

public class FmGst extends BaseFragment {


    public EditText initialAmountInput,gstRateInput;
    public TextView gstAmountText,netAmountText,totalAmountText,sgstText,cgstText,cgstAmountText,sgstAmountText;
    public Button resetButton,calculateButton;

    public RadioButton addRadio,removeRadio;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {



        // Must run before the listener calls below, because every button and radio field stays
        // null until initView assigns it.
        initView(view);

        calculateButton.setOnClickListener(new GstCalculateListener(this));
        resetButton.setOnClickListener(new GstResetListener(this));

        // Each radio button gets its own GstRadioListener instance, both bound to this fragment.
        addRadio.setOnClickListener(new GstRadioListener(this));
        removeRadio.setOnClickListener(new GstRadioListener(this));

    }


    @Override
    public int getLayoutId() {
        return R.layout.fm_gst;
    }

    @Override
    public void initView(View view) {


        initialAmountInput = view.findViewById(R.id.etinitialamt);

        gstRateInput = view.findViewById(R.id.etrateofgst);

        netAmountText = view.findViewById(R.id.tvnetAmount);

        gstAmountText = view.findViewById(R.id.tvgstAmount);

        totalAmountText = view.findViewById(R.id.tvTotalAmt);

        sgstText = view.findViewById(R.id.tvsgst);

        sgstAmountText = view.findViewById(R.id.tvsgstamt);

        cgstText = view.findViewById(R.id.tvcgst);

        cgstAmountText = view.findViewById(R.id.tvcgstamt);

        resetButton = view.findViewById(R.id.btReset);

        calculateButton = view.findViewById(R.id.btCalculate);


        addRadio = view.findViewById(R.id.radiobtnadd);

        removeRadio = view.findViewById(R.id.radiobtnremove);
    }



}
