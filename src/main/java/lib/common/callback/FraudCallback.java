/*
 * Exposes one shared, stateless instance as callback. The class adds no members to DataCallback,
 * so it serves only as a marker value.
 */
package lib.common.callback;

import app.callback.DataCallback;

/**
 * The fraud callback that AdsFraudLimiter is given; while it is set, the first strike of a click
 * window is reported to analytics.
 */
public final class FraudCallback implements DataCallback<Long> {

    public static final FraudCallback callback = new FraudCallback();

}
