/*
 * Gives each subclass its content view from getLayoutId() and lets a subclass turn on back
 * navigation from the toolbar's home item. onCreate calls super.onCreate before setContentView,
 * the order AppCompat expects.
 */
package app.base.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for the app's activities. Sets getLayoutId() as the content view; when navigation is
 * enabled, the toolbar's home/up item goes back.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @LayoutRes
    public abstract int getLayoutId();

    public boolean isNavigationEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed only while navigation is on. Any other item, or home with navigation
        // off, goes to the default handling and returns its result.
        if (isNavigationEnabled() && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
