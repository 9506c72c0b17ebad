/*
 * Keeps the two GST radio buttons mutually exclusive by setting both of them on every click.
 */
package app.base.emi.view;

import android.view.View;

import com.galbedex.emigstcalculator.fragment.FmGst;

/**
 * Checks the clicked radio button and unchecks the other one.
 */
public final class GstRadioListener implements View.OnClickListener {
    public final FmGst fragment;

    public GstRadioListener(FmGst fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any view other than addRadio counts as choosing remove, not only removeRadio itself.
        boolean add = view == fragment.addRadio;
        fragment.addRadio.setChecked(add);
        fragment.removeRadio.setChecked(!add);
    }
}
