/*
 * Deferred action: onAction gets the manager's client for context and calls its a with
 * billingClient and a new SetupFinishedListener.
 */
package app.billing;

import android.content.Context;

import app.util.ActionCallback;

public final class BillingConnector implements ActionCallback {
  public final IapManager manager;
  public final Context context;
  public final d.a.a.a.a billingClient;
  /**
   * Passed to SetupFinishedListener; true stops it from running manager.listener after a zero
   * response code.
   */
  public final boolean skipCallback;

  public BillingConnector(IapManager manager, Context context, d.a.a.a.a billingClient,
      boolean skipCallback) {
    this.manager = manager;
    this.context = context;
    this.billingClient = billingClient;
    this.skipCallback = skipCallback;
  }

  @Override
  public void onAction() {
    manager.getBillingClient(context).a(
        billingClient, new SetupFinishedListener(manager, skipCallback));
  }
}
