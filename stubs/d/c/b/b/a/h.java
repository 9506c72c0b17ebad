/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import d.c.b.b.e.a.ik;

/**
 * Banner view. A load fills it with a placeholder, a solid block with the word "Ad", sized by its
 * ad size; a load without a valid size or unit id fails. A tap counts as a click that opens an ad.
 */
public class h extends TextView {
    public c_2 listener;
    public String adUnitId;
    public f adSize;

    public h(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0, 121, 107));
        setOnClickListener(view -> {
            if (listener != null) {
                listener.C();
            }
            if (listener != null) {
                listener.m();
            }
        });
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public c_2 getAdListener() {
        return listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** Loads an ad for the request; the listener hears of it on the main thread. */
    public void b(e_2 request) {
        // An unset size or unit id fails through the listener with code 1 here, whereas the real
        // SDK's loadAd throws IllegalStateException.
        final boolean valid = adSize != null && adSize.width > 0 && adSize.height > 0
                && adUnitId != null && !adUnitId.isEmpty();
        ik.b.post(() -> {
            if (listener == null) return;
            if (valid) listener.z();
            else listener.s(new m(1, "Invalid ad size or ad unit id"));
        });
    }

    /** Destroys the banner: its listener hears nothing more. */
    public void a() {
        listener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
