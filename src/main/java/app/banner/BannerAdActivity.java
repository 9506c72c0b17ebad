/*
 * Shows a single adaptive banner in a fixed layout and removes it when ads are skipped.
 * onBeforeAds caches the container views, and ConsentListener then calls one of the two loaders.
 * Each loader creates a banner view with its own listener, puts it in adViewContainer, sizes it
 * with computeAdSize and issues the request. A loaded ad makes the containers visible. A load
 * failure, or a failed fraud check, calls onAdsSkipped, which destroys any banner and hides
 * everything.
 */
package app.banner;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galbedex.emigstcalculator.R;

import app.ads.AdsActivity;
import app.util.AdsFraudLimiter;

import d.c.b.b.a.c_2;
import d.c.b.b.a.e_2;
import d.c.b.b.a.f;
import d.c.b.b.a.h;
import d.c.b.b.a.m;

abstract public class BannerAdActivity extends AdsActivity {

    public static final int DEFAULT_ID2 = 0;

    public LinearLayout adContainerWrapper;
    public RelativeLayout adContainer;
    public FrameLayout adViewContainer;
    public ProgressBar adLoading;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_base_graph_banner;
    }

    @Override
    public void onBeforeAds() {
        // Runs from AdsActivity.onCreate before any ad decision, so these fields are set before
        // onAdsSkipped or either loader uses them.
        adContainer = findViewById(R.id.adContainer);
        adLoading = findViewById(R.id.adLoading);
        adViewContainer = findViewById(R.id.adViewContainer);
        adContainerWrapper = findViewById(R.id.adContainerWrapper);
        adContainer.setVisibility(View.VISIBLE);
    }

    public h testBannerView;
    @Override
    public void loadTestBanner(e_2 adRequest) {
        testBannerView = new h(this);
        // Kept hidden until z reveals it.
        testBannerView.setVisibility(View.GONE);
        testBannerView.setAdListener(new c_2() {
            @Override
            public void j() {}
            @Override
            public void C() {
                // C records a click time only while ads are enabled. m checks the limiter again
                // and skips ads once it returns false.
                if (shouldShowAds()) {
                    AdsFraudLimiter.saveClickTime(BannerAdActivity.this);
                }
            }
            @Override
            public void m() {
                if (shouldShowAds() && !AdsFraudLimiter.checkFraud(BannerAdActivity.this)) {
                    onAdsSkipped();
                }
            }
            @Override
            public void s(m loadAdError) {
                // onAdsSkipped then destroys this view and sets the field to null.
                testBannerView.setVisibility(View.GONE);
                onAdsSkipped();
            }
            @Override
            public void z() {
                adContainerWrapper.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
                adLoading.setVisibility(View.GONE);
                testBannerView.setVisibility(View.VISIBLE);
            }
            @Override
            public void v() {}
        });
        Log.d("ActivityBaseGraphBanner", "loadBannerAdsFakeUnit: " + getTestUnitId());
        testBannerView.setAdUnitId(getTestUnitId());
        // Clears any earlier banner, so a repeated load replaces views instead of stacking them.
        adViewContainer.removeAllViews();
        adViewContainer.addView(testBannerView);
        f adSize = computeAdSize();
        testBannerView.setAdSize(adSize);
        testBannerView.b(adRequest);
    }

    public h liveBannerView;
    @Override
    public void loadLiveBanner(e_2 adRequest) {
        // Mirrors loadTestBanner, but uses the live unit ID and its own field.
        liveBannerView = new h(this);
        liveBannerView.setVisibility(View.GONE);
        liveBannerView.setAdListener(new c_2() {
            @Override
            public void j() {}
            @Override
            public void C() {
                if (shouldShowAds()) {
                    AdsFraudLimiter.saveClickTime(BannerAdActivity.this);
                }
            }
            @Override
            public void m() {
                if (shouldShowAds() && !AdsFraudLimiter.checkFraud(BannerAdActivity.this)) {
                    onAdsSkipped();
                }
            }
            @Override
            public void s(m loadAdError) {
                liveBannerView.setVisibility(View.GONE);
                onAdsSkipped();
            }
            @Override
            public void z() {
                adContainerWrapper.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
                adLoading.setVisibility(View.GONE);
                liveBannerView.setVisibility(View.VISIBLE);
            }
            @Override
            public void v() {}
        });
        Log.d("ActivityBaseGraphBanner", "loadBannerAdsRealUnit: " + getLiveUnitId());
        liveBannerView.setAdUnitId(getLiveUnitId());
        adViewContainer.removeAllViews();
        adViewContainer.addView(liveBannerView);
        f adSize = computeAdSize();
        liveBannerView.setAdSize(adSize);
        liveBannerView.b(adRequest);
    }

    // Adaptive banner size for the current screen width
    public final f computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Screen width in dp, truncated. For example, 1080 px at density 2.625 gives 411.
        int adWidthValue = (int) (widthPixels / density);
        f size = f.g;
        // Falls back to the activity itself when no application context exists.
        Context contextOfApplication = getApplicationContext() != null ? getApplicationContext() : this;
        int heightDp;
        Resources resources = contextOfApplication.getResources();
        // heightDp becomes the screen height in dp, or -1 when resources or metrics are missing. -1 falls
        // back to the preset size f.o.
        if (resources == null) {
            heightDp = -1;
        } else {
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            if(dm != null && config != null) {
                int heightPixels = dm.heightPixels;
                heightDp = Math.round(heightPixels / dm.density);
            } else
                heightDp = -1;
        }
        if (heightDp == -1) {
            size = f.o;
        } else {
            // The height cap is 15% of the screen height, and never more than 90 dp. For example,
            // 891 dp gives min(90, 134) = 90.
            int maxValue = Math.min(90, Math.round(heightDp * 0.15f));
            // Height grows with width in bands: above 655 dp it scales like 728x90, above 526 like
            // 468x60, and otherwise like 320x50. The bands in between use a fixed 81 or 68. A
            // width of 411 gives round(64.22) = 64.
            int adHeightValue = adWidthValue > 655 ? Math.round(90.0f * (adWidthValue / 728.0f)) :
                              adWidthValue > 632 ? 81 :
                              adWidthValue > 526 ? Math.round(60.0f * (adWidthValue / 468.0f)) :
                              adWidthValue > 432 ? 68 :
                              Math.round((adWidthValue / 320.0f) * 50.0f);
            // The height is clamped between 50 and maxValue, and 50 wins when maxValue is smaller.
            // So 64 stays 64, while a 300 dp tall screen has maxValue 45 and still gets 50.
            size = new f(adWidthValue, Math.max(Math.min(adHeightValue, maxValue), 50));
        }
        size.d_4 = true;
        return size;
    }

    @Override
    public void onAdsSkipped() {
        // The null checks let this run before any banner exists, as when onCreate skips ads
        // outright.
        if(testBannerView != null) {
            testBannerView.a();
            testBannerView = null;
        }
        if(liveBannerView != null) {
            liveBannerView.a();
            liveBannerView = null;
        }
        // Relies on the views that onBeforeAds looked up.
        adLoading.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
        adContainerWrapper.setVisibility(View.GONE);
        adContainer.removeAllViews();
    }
}
