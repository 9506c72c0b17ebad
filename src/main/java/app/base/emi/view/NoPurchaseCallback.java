/*
 * onAction takes the shared IapManager instance and builds a BillingFlowLauncher bound to the
 * fragment's activity and context. It then asks for the details of IapManager.skuList as in-app
 * products. The fragment must be attached, since getContext and getActivity are read at call time.
 */
package app.base.emi.view;

import android.content.Context;

import com.galbedex.emigstcalculator.fragment.FmUpgrade;

import app.billing.BillingFlowLauncher;
import app.billing.IapManager;
import app.util.ActionCallback;

/**
 * No purchase exists: fetch the details of the app's products and start the purchase flow.
 */
public final class NoPurchaseCallback implements ActionCallback {
    public final FmUpgrade fragment;

    public NoPurchaseCallback(FmUpgrade fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        IapManager manager = (IapManager) IapManager.getInstance();
        Context context = fragment.getContext();
        BillingFlowLauncher launcher = new BillingFlowLauncher(manager, fragment.getActivity(), context);
        // launchBillingFlow runs later, as the query's callback, after onAction has returned.
        manager.getBillingClient(context).querySkuDetailsAsync("inapp", IapManager.skuList, launcher::launchBillingFlow);
    }
}
