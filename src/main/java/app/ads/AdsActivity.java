/*
 * Decides once per creation whether a screen shows ads and, if so, starts the ads SDK and passes
 * the outcome to banner loaders that subclasses supply. onCreate calls onBeforeAds first. Loading
 * then requires all of the following: shouldShowAds, AdsFraudLimiter.checkFraud, a configured
 * ready time already in the past, and isNotPremium. If any of these fails, the path ends in
 * onAdsSkipped. When loading goes ahead, it warns if live and test IDs match, and lists this
 * device's hashed ID as a test device when the force-real marker app is installed. It also
 * registers a ConsentListener, which later calls loadTestBanner or loadLiveBanner.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.galbedex.emigstcalculator.R;

import app.util.AdsFraudLimiter;
import app.graph.ActivityBaseGraph;

import d.c.b.b.a.e_2;
import d.c.b.b.a.p;
import d.c.b.b.e.a.fm2;
import d.c.b.b.e.a.hm2;
import d.c.b.b.e.a.ik;
import d.c.b.b.e.a.im2;
import d.c.b.b.e.a.k0;
import d.c.b.b.e.a.km2;
import d.c.b.b.e.a.ra;
import d.c.b.b.e.a.rj2;
import d.c.b.b.e.a.ya;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

abstract public class AdsActivity extends ActivityBaseGraph {

    /**
     * Defaults to false, so no ads are ever requested unless a subclass overrides this. It is the
     * first check on the ad path.
     */
    public boolean shouldShowAds() {
        return false;
    }
    /**
     * Hook that onCreate calls when it decides not to load ads. It is empty here.
     */
    public void onAdsSkipped() {}
    public String getTestUnitId() {
        return getString(R.string.test_admob_unit_id);
    }
    public String getLiveUnitId() { return getString(R.string.live_admob_unit_id); }
    /**
     * True only when a package with exactly this name is installed, since getPackageInfo throws
     * NameNotFoundException otherwise. ConsentListener also calls it, and it is looked up on every
     * call rather than cached.
     */
    public boolean isForceRealAds() {
        String serviceFullName = "com.galbedex.this_is_test_device_force_real_ads";
        final PackageManager pm = getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(serviceFullName, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    /**
     * Always true here, so the premium branch in onCreate is reachable only through an override
     * that returns false.
     */
    public boolean isNotPremium() {
        return true;
    }
    /**
     * ConsentListener calls exactly one of these two loaders per callback and passes the request
     * it built.
     */
    public abstract void loadTestBanner(e_2 adRequest);
    public abstract void loadLiveBanner(e_2 adRequest);
    public void onBeforeAds() {}

    @SuppressLint("DefaultLocale")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any ad decision, so the views that onAdsSkipped and the loaders touch can be
        // prepared first.
        onBeforeAds();

        boolean doLoadPersonalizedAds;
        if (shouldShowAds() && AdsFraudLimiter.checkFraud(AdsActivity.this)) {
            // Seconds since the epoch. The GMT zone changes calendar fields, not the instant.
            long currTimestamp = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis() / 1000L;
            // Fallback if parsing fails. It is taken just after currTimestamp, so the comparison
            // below gives zero or less and ads are not loaded.
            Date adReadyTime = new Date();
            try {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateformat = new SimpleDateFormat(getString(R.string.ads_ready_date_gmt_pattern));
                // The parsed text is the date, time and zone resource strings joined by single
                // spaces. It must match the pattern resource.
                String adReadyTimeStr = String.format("%s %s %s"
                        ,getString(R.string.ads_ready_date)
                        ,getString(R.string.ads_ready_time)
                        ,getString(R.string.ads_ready_zone));
                // Zone used for parsing when the text itself does not set one.
                dateformat.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
                adReadyTime = dateformat.parse(adReadyTimeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Ads load only when the current time is strictly later than the ready time, counted
            // in whole seconds. The same second still counts as not ready.
            doLoadPersonalizedAds = currTimestamp - adReadyTime.getTime() / 1000L > 0;
            if(!doLoadPersonalizedAds) {
                String adReadyTimeStr = String.format("%s %s %s"
                        ,getString(R.string.ads_ready_date)
                        ,getString(R.string.ads_ready_time)
                        ,getString(R.string.ads_ready_zone));
                Log.e("ActivityBaseGraphAds", "loadPersonalizedAds: ==============================================");
                Log.e("ActivityBaseGraphAds", "loadPersonalizedAds: Not ready to serve ads!!!!!!");
                Log.e("ActivityBaseGraphAds", "loadPersonalizedAds: Wait to " + adReadyTimeStr);
                Log.e("ActivityBaseGraphAds", "loadPersonalizedAds: ==============================================");
            } else if (!isNotPremium()) {
                Log.e("ActivityBaseGraphAds", "loadPersonalizedAds: ==============================================");
                Log.e("ActivityBaseGraphAds", "loadPersonalizedAds: User is premium, not load ads!!!!!!");
                Log.e("ActivityBaseGraphAds", "loadPersonalizedAds: ==============================================");
                doLoadPersonalizedAds = false;
            }
        } else {
            doLoadPersonalizedAds = false;
        }

        if(doLoadPersonalizedAds) {
            /**
             * admob_application_id
             */
            if (getString(R.string.live_admob_application_id).equals(getString(R.string.test_admob_application_id))) {
                Log.e("ActivityBaseGraphAds", "initAdSDK: ==============================================");
                Log.e("ActivityBaseGraphAds", "initAdSDK: Remember to override @string/live_admob_application_id at production ads!!!!!!");
                Log.e("ActivityBaseGraphAds", "initAdSDK: ==============================================");
            }

            /**
             * admob_unit_id
             */
            if (getLiveUnitId().equals(getTestUnitId())) {
                Log.e("ActivityBaseGraphAds", "initAdSDK: ==============================================");
                Log.e("ActivityBaseGraphAds", "initAdSDK: Remember to override @string/live_admob_unit_id at production ads!!!!!!");
                Log.e("ActivityBaseGraphAds", "initAdSDK: ==============================================");
            }

            /**
             * init test device
             */
            if (isForceRealAds()) {
                Toast.makeText(AdsActivity.this, "TEST_ADS_WITH_REAL_ID ENABLED", Toast.LENGTH_LONG).show();

                // Stays null if MD5 is unavailable, and that null is then what goes into the list.
                String deviceId = null;
                @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                try {
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    byte[] messageDigest = digest.digest(android_id.getBytes());
                    StringBuilder hexString = new StringBuilder();
                    // Each byte becomes two lowercase hex digits. OR-ing 0x100 forces a third
                    // digit that substring drops, e.g. 0x0A gives "10a" then "0a", for 32
                    // characters in all.
                    for (byte b : messageDigest)
                        hexString.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                    deviceId = hexString.toString();
                } catch (NoSuchAlgorithmException ignored) {}
                Log.d("HelperAds", "initTestDevice: " + deviceId);

                ArrayList<String> testDeviceIds = new ArrayList<>();
                List<String> deviceIds = Collections.singletonList(deviceId);
                testDeviceIds.clear();
                if (deviceIds != null) {
                    testDeviceIds.addAll(deviceIds);
                }
                p requestConfiguration = new p(
                        -1,
                        -1,
                        null,
                        testDeviceIds,
                        null);
                fm2 mobileAds = fm2.e();
                // Written under the same lock object that the setup block below synchronizes on.
                synchronized (mobileAds.b) {
                    mobileAds.g = requestConfiguration;
                }
            }

            /**
             * init mobileAds
             */
            ConsentListener consentListener = new ConsentListener(AdsActivity.this);
            {
                // There are three outcomes under the lock. If d_4 is already set, the listener is
                // only queued and onCreate returns. If e is set, the listener is called at once
                // with mobileAds.a(). Otherwise d_4 is set, the listener is queued and the setup
                // calls run.
                final fm2 mobileAds = fm2.e();
                synchronized (mobileAds.b) {
                    if (mobileAds.d_4) {
                        fm2.e().a_4.add(consentListener);
                        return;
                    }
                    if (mobileAds.e) {
                        consentListener.a(mobileAds.a());
                        return;
                    }
                    mobileAds.d_4 = true;
                    fm2.e().a_4.add(consentListener);

                    // A RemoteException from any call here is logged and ends setup, with the
                    // listener still queued in a_4.
                    try {
                        // Creates the shared ra instance on first use.
                        if (ra.b == null) {
                            ra.b = new ra();
                        }
                        ra.b.a(AdsActivity.this, null);
                        mobileAds.d(AdsActivity.this);

                        mobileAds.c.J0(mobileAds.new a(null));
                        mobileAds.c.M4(new ya());
                        mobileAds.c.G0();
                        mobileAds.c.w6(null,
                                new d.c.b.b.c.b_2(new im2(mobileAds, AdsActivity.this)));
                        k0.a(AdsActivity.this);
                        if (!rj2.j.f.a(k0.R2).booleanValue()
                                && !mobileAds.b().endsWith("0")) {
                            d.c.b.b.b.k.e_2.Z1(
                                    "Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            mobileAds.h =
                                    new km2(mobileAds);
                            ik.b.post(new hm2(mobileAds, consentListener));
                        }
                    } catch (RemoteException e) {
                        d.c.b.b.b.k.e_2.M1("MobileAdsSettingManager initialization failed", e);
                    }
                }
            }
        } else {
            // Reached when any of the gates fails: shouldShowAds, the fraud check, the ready time,
            // or premium status.
            onAdsSkipped();
        }
    }

}
