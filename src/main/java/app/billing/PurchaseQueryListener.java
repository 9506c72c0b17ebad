/*
 * Handles a purchase result: purchases with b() of 1 are saved and passed to consumePurchase with
 * false. Any other purchase first sets the recheck flag and resets the last-check timestamp to 0,
 * then is saved, and manager.listener runs.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;

import app.util.ActionCallback;
import app.util.PrefHelper;

import java.util.List;

public final class PurchaseQueryListener {
  public final IapManager manager;
  public final Context context;

  public PurchaseQueryListener(IapManager manager, Context context) {
    this.manager = manager;
    this.context = context;
  }

  public void onPurchasesQueried(d.a.a.a.g billingResult, List<Purchase> purchases) {
    // Nothing happens unless the code is 0 and the list is non-null; BillingFlowLauncher always
    // passes a null list, so its results stop here.
    if (billingResult.a == 0 && purchases != null) {
      for (Purchase purchase : purchases) {
        if (purchase.b() == 1) {
          manager.savePurchase(purchase);
          manager.consumePurchase(context, purchase, false);
        } else {
          SharedPreferences.Editor editor = PrefHelper.getInstance().prefs.edit();
          editor.putBoolean("IAP_PAID_SHOULD_RECHECK_PREFERENCE_KEY", true);
          editor.apply();
          editor = PrefHelper.getInstance().prefs.edit();
          editor.putLong("IAP_PAID_LAST_CHECK_TIMESTAMP_PREFERENCE_KEY", 0L);
          editor.apply();
          manager.savePurchase(purchase);
          ActionCallback listener = manager.listener;
          if (listener != null) {
            listener.onAction();
          }
        }
      }
    }
  }
}
