/*
 * Deferred action: onAction calls a on the manager's client for context with billingClient and a
 * SetupSuccessListener, so a zero response only marks the manager acknowledged and runs no
 * listener.
 */
package app.billing;

import android.content.Context;

import app.util.ActionCallback;

public final class ConnectAndQueryTask implements ActionCallback {
  public final IapManager manager;
  public final Context context;
  public final d.a.a.a.a billingClient;

  public ConnectAndQueryTask(IapManager manager, Context context, d.a.a.a.a billingClient) {
    this.manager = manager;
    this.context = context;
    this.billingClient = billingClient;
  }

  @Override
  public void onAction() {
    manager.getBillingClient(context).a(billingClient, new SetupSuccessListener(manager));
  }
}
