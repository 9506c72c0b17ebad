/*
 * Shows the stored details of a paid in-app purchase: the order id, status and purchase time, read
 * from the preferences held by PrefHelper when the view is set up.
 */
package com.galbedex.emigstcalculator.fragment;

import android.view.View;
import android.widget.TextView;

import com.galbedex.emigstcalculator.R;

import app.base.ui.BaseFragment;
import app.util.PrefHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FmPayment extends BaseFragment {

public TextView orderIdText,orderStatusText,orderDateText;

    @Override
    public int getLayoutId() {
        return R.layout.fm_payment;
    }


    @Override
    public void initView(View view) {


        orderIdText = view.findViewById(R.id.tvPaymentOrderId);
        orderStatusText = view.findViewById(R.id.tvPaymentOrderStatus);
        orderDateText = view.findViewById(R.id.tvPaymentOrderDate);

        TextView expiredDateText = view.findViewById(R.id.tvPaymentOrderDateExpired);

        // Missing keys fall back to an empty string, so an absent order leaves the id and status
        // blank.
        orderIdText.setText(PrefHelper.getInstance().prefs.getString("IAP_PAID_ORDER_ID_PREFERENCE_KEY", ""));
        orderStatusText.setText(PrefHelper.getInstance().prefs.getString("IAP_PAID_ORDER_STATUS_PREFERENCE_KEY", ""));
        // The stored value is treated as epoch milliseconds. If the key is absent, the default of
        // 1 is formatted as just after the epoch, in the device's default time zone and locale.
        long timeStamp = PrefHelper.getInstance().prefs.getLong("IAP_PAID_TIMESTAMP_PREFERENCE_KEY", 1L);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss");
        String dateString = sdf.format(new Date(timeStamp));
        orderDateText.setText(dateString);


    }


    @Override
    public String getNavTitle() {
        return "Payment";
    }
}
