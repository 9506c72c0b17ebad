/*
 * Stateless d.a.a.a.i that adds no members; every caller uses the shared INSTANCE.
 */
package app.billing;

public final class DefaultListener implements d.a.a.a.i {
  public static final DefaultListener INSTANCE = new DefaultListener();
}
