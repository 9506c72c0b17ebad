/*
 * Chainable setup calls for in-app billing; each returns the builder.
 */
package app.billing;

public interface IapBuilder {
    IapBuilder addSku(String sku);
    IapBuilder setRetryDelay(long delayInMillis);
    IapBuilder setExpiryMillis(long expiryMillis);
}
