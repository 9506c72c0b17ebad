/*
 * On a zero response code, marks the manager acknowledged and, unless skipCallback is set, runs
 * manager.listener if one is present; other codes are ignored.
 */
package app.billing;

import app.util.ActionCallback;

public final class SetupFinishedListener implements d.a.a.a.b_2 {
  public final IapManager manager;
  public final boolean skipCallback;

  public SetupFinishedListener(IapManager manager, boolean skipCallback) {
    this.manager = manager;
    this.skipCallback = skipCallback;
  }

  @Override
  public void a(d.a.a.a.g billingResult) {
    int responseCode = billingResult.a;
    if (responseCode == 0) {
      manager.setAcknowledged(true);
      if (!skipCallback) {
        ActionCallback listener = manager.listener;
        if (listener != null) {
          listener.onAction();
        }
      }
    }
  }
}
