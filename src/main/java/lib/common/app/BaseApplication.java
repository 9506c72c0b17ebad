package lib.common.app;

import android.app.Application;

/**
 * Application base of the common library.
 */
public class BaseApplication extends Application {
}
