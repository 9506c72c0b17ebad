/*
 * Builds a plain-text send intent whose subject is the app name and whose text is the store page
 * link for the running package, then starts it through a chooser.
 */
package app.base.emi.view;

import android.content.Intent;
import android.view.View;

import com.galbedex.emigstcalculator.R;
import com.galbedex.emigstcalculator.fragment.FmHome;

/**
 * Offers the app's store link to other apps.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final FmHome fragment;

    public ShareClickListener(FmHome fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        String packageName = fragment.requireContext().getPackageName();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
        // createChooser makes the system show its picker, titled with share_via, on every share
        // instead of reusing a default app.
        fragment.startActivity(Intent.createChooser(share, fragment.getString(R.string.share_via)));
    }
}
