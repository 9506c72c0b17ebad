/*
 * Limits how many ad clicks are allowed within a time window, keeping the counters in the
 * PrefHelper store. saveClickTime records a click: once the window has passed it starts a new one
 * with the current time, count 1 and zero strikes, and otherwise it increments the count.
 * checkFraud returns false while the window is still open and the count has reached the limit; it
 * also raises a strike counter and logs one analytics event on the first strike when a callback is
 * set. init requires PrefHelper to exist and resets the limit to 2 clicks per 30 seconds, turns
 * checking on and logging off.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.callback.DataCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galbedex.emigstcalculator.ApplicationMain;
import com.galbedex.emigstcalculator.R;

import java.util.Calendar;
import java.util.TimeZone;

public class AdsFraudLimiter {
    private final static String TAG = "HMTAdsLimit";
    public static AdsFraudLimiter instance;
    public static AdsFraudLimiter init(){
        // PrefHelper.getInstance throws when the store is not set up; that error is rethrown with
        // setup advice.
        try{
            PrefHelper.getInstance();
        } catch (Exception e){
            throw new RuntimeException("You have to call HelperPref.init(applicationContext, stroreName) before HMTAdsLimit.init()!!!");
        }
        if(instance==null){
            instance = new AdsFraudLimiter();
        }
        //reset
        getInstance().setClickCountLimit(2L).setClickWindowSeconds(30L);
        getInstance().fraudCheckEnabled = true;
        getInstance().debugLogging = false;
        return getInstance();
    }
    public AdsFraudLimiter setClickCountLimit(long limit){
        this.fraudClickLimit = limit;
        return getInstance();
    }
    public AdsFraudLimiter setClickWindowSeconds(long timeInSeconds){
        this.clickWindowSeconds = timeInSeconds;
        return getInstance();
    }

    public boolean fraudCheckEnabled;
    public boolean debugLogging;
    /**
     * Compared with whole seconds from currentTimeSeconds.
     */
    public long clickWindowSeconds;//seconds
    /**
     * Clicks allowed in one window; checkFraud blocks once the stored count is equal or greater.
     */
    public long fraudClickLimit;
    /**
     * Only its presence matters to checkFraud, where it gates the first-strike analytics event.
     */
    public DataCallback<Long> fraudCallback;
    //customLogs
    public void log(String message){
        if(getInstance().debugLogging){
            Log.d(TAG, message);
        }
    }
    public AdsFraudLimiter setFraudCallback(DataCallback<Long> callback){
        this.fraudCallback = callback;
        return getInstance();
    }
    public static boolean checkFraud(Context context){
        // With checking disabled the click is always allowed (true).
        if(getInstance().fraudCheckEnabled){
            getInstance().logFraud("Fraud check is enabled");
        } else {
            getInstance().logFraud("Fraud check is disabled");
            return true;
        }
        // Example with the defaults: the window started at 100 s with count 2 and it is now 120 s,
        // so 20 < 30 keeps the window open and 2 >= 2 blocks the click; at 130 s the window is new
        // and the click passes whatever the count.
        if(!getInstance().isNewClickCycle(context) && getInstance().fraudClickLimit <= PrefHelper.getInstance().getLong(context.getString(R.string.ads_fraud_limit_click_count_key), 0L)){
            getInstance().logFraud("clickFraudCheck: Fraud click detected!!!!!!");
            // Strikes count blocked checks in the current window; saveClickTime resets them to 0
            // when a new window starts.
            long strikeCount = PrefHelper.getInstance().getLong(context.getString(R.string.ads_fraud_strike_count_key), 0L) + 1;
            PrefHelper.getInstance().putLong(context.getString(R.string.ads_fraud_strike_count_key), strikeCount);

            // Any exception here, including a null analytics reference, is swallowed so the
            // blocked result is still returned.
            try{
                getInstance().logFraud("Fraud callback!");
                DataCallback<Long> callback = getInstance().fraudCallback;
                //the fraud callback reports the first strike to analytics
                if (callback != null && strikeCount == 1L) {
                    FirebaseAnalytics analytics = ApplicationMain.analytics;
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "fraud_block");
                    analytics.logEvent("HMTAdsLimit", bundle);
                }
            } catch (Exception e){}

            return false;
        } else {
            return true;
        }
    }
    public void logFraud(String message){
        getInstance().log("clickFraudCheck: ==============================================");
        getInstance().log(message);
        getInstance().log("clickFraudCheck: ==============================================");
    }
    public final boolean isNewClickCycle(Context context){
        long currentTimeSeconds = currentTimeSeconds();
        long saveClickTime = PrefHelper.getInstance().getLong(context.getString(R.string.ads_fraud_limit_click_time_key), 0L);
        long elapsedTime = currentTimeSeconds - saveClickTime;
        // A missing start time reads as 0, so the first check is a new cycle. Example: start 100,
        // now 130, window 30 gives 30 >= 30, a new cycle.
        return elapsedTime >= clickWindowSeconds;
    }
    public static AdsFraudLimiter getInstance(){
        if(instance==null){
            throw new RuntimeException("You have to call HMTAdsLimit.init() first!!!");
        }
        return instance;
    }
    public static long currentTimeSeconds(){
        // Epoch seconds; the time zone doesn't change the epoch value, and integer division drops
        // the milliseconds.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis() / 1000L;
    }
    /**
     * checkFraud reads the count and start time that this writes.
     */
    public static void saveClickTime(Context context){
        long currentTimeSeconds = currentTimeSeconds();
        getInstance().log("saveClickTime: " + currentTimeSeconds);
        if(getInstance().isNewClickCycle(context)){
            getInstance().log("saveClickTime: save first click of new cycle");
            //save new start time
            PrefHelper.getInstance().putLong(context.getString(R.string.ads_fraud_strike_count_key), 0L);
            PrefHelper.getInstance().putLong(context.getString(R.string.ads_fraud_limit_click_time_key), currentTimeSeconds());
            //reset click count
            PrefHelper.getInstance().putLong(context.getString(R.string.ads_fraud_limit_click_count_key), 1L);//first click
        } else {
            getInstance().log("saveClickTime: increase click of cycle");
            //increment click count
            long currentClickCount = PrefHelper.getInstance().getLong(context.getString(R.string.ads_fraud_limit_click_count_key), 0L) + 1;
            PrefHelper.getInstance().putLong(context.getString(R.string.ads_fraud_limit_click_count_key), currentClickCount);
        }
    }
}
