/*
 * Receives the callback that AdsActivity registers and loads exactly one banner through it. It
 * chooses test or live from marker packages and the request's own check.
 */
package app.ads;

import android.content.pm.PackageManager;
import android.util.Log;

import d.c.b.b.a.e_2;
import d.c.b.b.a.w.b_2;
import d.c.b.b.a.w.c_2;

public final class ConsentListener implements c_2 {
    public final AdsActivity activity;

    public ConsentListener(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b_2 info) {
        e_2.a adRequestBuilder = new e_2.a();
        e_2 adRequest = new e_2(adRequestBuilder);
        boolean isTestDevice = false;
        // A force-real device skips both checks and always gets the live banner. Otherwise the
        // test marker package decides, and only without it is adRequest.a.a(activity) asked.
        if(!activity.isForceRealAds()) {
            final PackageManager pm = activity.getPackageManager();
            boolean installed;
            try {
                pm.getPackageInfo("com.galbedex.this_is_test_device", PackageManager.GET_META_DATA);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            if (installed) {
                isTestDevice = true;
            } else {
                isTestDevice = adRequest.a.a(activity);
            }
        }
        if(isTestDevice) {
            Log.d("Ads", "This is test device");
            activity.loadTestBanner(adRequest);
        } else {
            activity.loadLiveBanner(adRequest);
        }
    }
}
