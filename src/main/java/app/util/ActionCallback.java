/*
 * Single no-argument callback used to signal that an action happened.
 */
package app.util;

public interface ActionCallback {

    void onAction();

}
