/*
 * Saves the first usable purchase from the manager's query and calls no callback. A purchase whose
 * b() is not 2 is saved and, if e() is false, then consumed. A b() of 2 is saved only while
 * younger than expiryMillis; otherwise its d() goes to consumeToken and the loop moves on.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import app.util.ActionCallback;

public final class PurchaseHandler implements ActionCallback {
  public final IapManager manager;
  public final Context context;

  public PurchaseHandler(IapManager manager, Context context) {
    this.manager = manager;
    this.context = context;
  }

  @Override
  public void onAction() {

    for (Purchase purchase : manager.queryPurchases(context)) {
      if (purchase.b() != 2) {
        manager.savePurchase(purchase);
        if (!purchase.e()) {
          manager.consumePurchase(context, purchase, true);
        }
        break;
      }
      // a purchase in state 2 is only kept while it is younger than expiryMillis
      long diff = System.currentTimeMillis() - purchase.c();
      long token = manager.expiryMillis;
      if (diff <= token) {
        manager.savePurchase(purchase);
        break;
      }
      manager.consumeToken(context, purchase.d());
    }
  }
}
