/*
 * Scans the manager's current purchases, keeps the first usable one, and runs one of three
 * optional callbacks. A purchase whose b() is not 2 is taken at once, after consumePurchase when
 * e() is false. A b() of 2 is taken only while younger than expiryMillis; otherwise its d() goes
 * to consumeToken and the scan continues. The kept purchase is saved, then ownedCallback runs if
 * its b() is 1 and unownedCallback otherwise, which includes a kept b() of 2. With none kept, the
 * state is cleared and noPurchaseCallback runs.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import app.util.ActionCallback;

public final class PurchaseCheckTask implements ActionCallback {
  public final IapManager manager;
  public final Context context;
  public final ActionCallback ownedCallback;
  public final ActionCallback unownedCallback;
  public final ActionCallback noPurchaseCallback;

  public PurchaseCheckTask(IapManager manager, Context context, ActionCallback ownedCallback,
      ActionCallback unownedCallback, ActionCallback noPurchaseCallback) {
    this.manager = manager;
    this.context = context;
    this.ownedCallback = ownedCallback;
    this.unownedCallback = unownedCallback;
    this.noPurchaseCallback = noPurchaseCallback;
  }

  @Override
  public void onAction() {

    Purchase usualPurchase = null;
    for (Purchase purchase : manager.queryPurchases(context)) {
      if (purchase.b() != 2) {
        if (!purchase.e()) {
          manager.consumePurchase(context, purchase, true);
        }
        usualPurchase = purchase;
        break;
      }
      // a purchase in state 2 is only kept while it is younger than expiryMillis
      long diff = System.currentTimeMillis() - purchase.c();
      long token = manager.expiryMillis;
      // c() is treated as epoch milliseconds. Example: with expiryMillis 60000, a c() taken 30000
      // ms ago gives diff 30000, so the purchase is kept.
      if (diff <= token) {
        usualPurchase = purchase;
        break;
      }
      manager.consumeToken(context, purchase.d());
    }

    if (usualPurchase != null) {
      manager.savePurchase(usualPurchase);
      if (usualPurchase.b() == 1) {
        if (ownedCallback != null) {
          ownedCallback.onAction();
        }
      } else {
        if (unownedCallback != null) {
          unownedCallback.onAction();
        }
      }
    } else {
      manager.clearPurchaseState();
      if (noPurchaseCallback != null) {
        noPurchaseCallback.onAction();
      }
    }
  }
}
