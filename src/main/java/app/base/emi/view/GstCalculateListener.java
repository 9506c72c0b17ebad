/*
 * Chooses between the two GST listeners at click time from the state of FmGst's add radio button.
 */
package app.base.emi.view;

import android.view.View;

import com.galbedex.emigstcalculator.fragment.FmGst;

import app.emi.view.GstAddClickListener;
import app.emi.view.GstExcludeClickListener;

/**
 * Adds GST to the amount while "Add GST" is checked, otherwise takes it out.
 */
public final class GstCalculateListener implements View.OnClickListener {
    public final FmGst fragment;

    public GstCalculateListener(FmGst fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.addRadio.isChecked()) {
            // A new listener is made on every click and given the same view. Any state other than
            // addRadio checked, including neither radio checked, takes the exclude path.
            new GstAddClickListener(fragment).onClick(view);
        } else {
            new GstExcludeClickListener(fragment).onClick(view);
        }
    }
}
