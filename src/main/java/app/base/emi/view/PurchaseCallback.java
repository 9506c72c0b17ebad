/*
 * onAction only calls FmUpgrade.showRestoreSuccess, which owns the message and the move to the
 * payment screen.
 */
package app.base.emi.view;

import com.galbedex.emigstcalculator.fragment.FmUpgrade;

import app.util.ActionCallback;

/**
 * A purchase was found: tell the user and open the payment screen.
 */
public final class PurchaseCallback implements ActionCallback {
    public final FmUpgrade fragment;

    public PurchaseCallback(FmUpgrade fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.showRestoreSuccess();
    }
}
