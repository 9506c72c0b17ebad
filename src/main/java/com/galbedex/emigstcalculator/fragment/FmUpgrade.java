/*
 * Fills the upgrade screen with a product name and a list of benefits, and handles the upgrade
 * action. If restorePurchases reports an existing purchase, it confirms with a toast and moves to
 * the payment screen. Otherwise it builds a purchase check task, wraps it in an error toast
 * listener and passes it to the billing client.
 */
package com.galbedex.emigstcalculator.fragment;

import android.content.Context;
import android.widget.Toast;

import com.galbedex.emigstcalculator.R;

import app.billing.IapManager;
import app.billing.ErrorToastListener;
import app.billing.IapApi;
import app.billing.PurchaseCheckTask;
import app.base.emi.view.NoPurchaseCallback;
import app.base.emi.view.PurchaseCallback;
import app.base.ui.UpgradeBaseFragment;

public class FmUpgrade extends UpgradeBaseFragment {

    public final static int DEFAULT_VALUE = 0;

    @Override
    public String getProName() {
        return  "Premium License";
    }

    @Override
    public String getUpgradeMessage() {
        return "com.galbedex.emigstcalculator";
    }

    @Override
    public String getDefaultValue() {

        // Joins the five benefit strings from resources; getString needs the fragment to be
        // attached to a context.
        return joinLines(getString(R.string.iap_benefit_no_ads), getString(R.string.iap_benefit_multiple_device),
                getString(R.string.iap_benefit_one_time_purchase),
                getString(R.string.iap_benefit_support_development),
                getString(R.string.iap_benefit_can_restore));
    }


    @Override
    public boolean shouldShowImage() {
        return false;
    }

    @Override
    public void openUpgrade() {

        NoPurchaseCallback noPurchaseCallback = new NoPurchaseCallback(this);
        IapApi iapProvider = IapManager.getInstance();
        Context context = getContext();
        // The singleton is cast to IapManager because restorePurchases, like getBillingClient
        // below, is reached through that type.
        if (!((IapManager) iapProvider).restorePurchases(context)) {

            IapApi provider = IapManager.getInstance();
            Context billingContext = getContext();
            PurchaseCallback firstPurchaseCallback = new PurchaseCallback(this);
            PurchaseCallback secondPurchaseCallback = new PurchaseCallback(this);
            IapManager iapManager = (IapManager) provider;
            // The task receives two distinct PurchaseCallback objects and the no-purchase
            // callback, each holding this fragment.
            PurchaseCheckTask purchaseCheckTask = new PurchaseCheckTask(iapManager, billingContext,
                    firstPurchaseCallback, secondPurchaseCallback, noPurchaseCallback);
            // connect to billing and run the purchase check once connected
            iapManager.getBillingClient(billingContext)
                    .b(new ErrorToastListener(iapManager, purchaseCheckTask, billingContext));

        } else {

            showRestoreSuccess();
        }

    }

    /**
     * Shows the restore message as a long toast, then navigates to the payment screen.
     */
    public final void showRestoreSuccess() {

        String msg = getString(R.string.iap_success_restore_payment);
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();


        navTo(R.id.action_fmUpgrade_to_fmPayment);

    }

}
