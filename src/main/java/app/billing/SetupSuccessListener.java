/*
 * On a zero response code, marks the manager acknowledged; any other code is ignored and nothing
 * else runs.
 */
package app.billing;

public final class SetupSuccessListener implements d.a.a.a.b_2 {
  public final IapManager manager;

  public SetupSuccessListener(IapManager manager) {
    this.manager = manager;
  }

  @Override
  public void a(d.a.a.a.g billingResult) {
    int responseCode = billingResult.a;
    if (responseCode == 0) {
      manager.setAcknowledged(true);
    }
  }
}
