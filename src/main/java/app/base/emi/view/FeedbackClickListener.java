package app.base.emi.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galbedex.emigstcalculator.fragment.FmHome;

/**
 * Opens the app's page in the store.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final FmHome fragment;

    public FeedbackClickListener(FmHome fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        String packageName = fragment.requireContext().getPackageName();
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
