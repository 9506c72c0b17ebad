package app.billing;

/**
 * What IapManager.getInstance() hands out.
 */
public interface IapApi {
}
