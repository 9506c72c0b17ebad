/*
 * Drives the home screen, where six tappable layouts each get a listener bound to this fragment
 * and an options menu offers a remove-ads entry. Picking that entry asks the billing manager
 * singleton whether a purchase can be restored. If it can, the fragment navigates to the payment
 * screen; if not, to the upgrade screen. The layouts are found in initView, which onViewCreated
 * calls before wiring the listeners.
 */
package com.galbedex.emigstcalculator.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.galbedex.emigstcalculator.R;

import app.billing.IapManager;
import app.base.emi.view.CashCalcClickListener;
import app.base.emi.view.EmiCalcClickListener;
import app.base.emi.view.FeedbackClickListener;
import app.base.emi.view.GstCalcClickListener;
import app.base.emi.view.LoanTimeClickListener;
import app.base.emi.view.ShareClickListener;
import app.base.ui.BaseFragment;

public class FmHome extends BaseFragment {

    public RelativeLayout emiCalcLayout,gstCalcLayout,cashCalcLayout,loanTimeLayout,feedbackLayout,shareLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // turn on the options menu and refresh it when the fragment is already shown
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id_remove_ads = R.id.removeAds;


        if (id_remove_ads == item.getItemId()) {

            Context context = getContext();
            // getInstance is typed as the billing API, so it is cast to IapManager to reach
            // restorePurchases.
            boolean isPurchased = ((IapManager) IapManager.getInstance()).restorePurchases(context);
            if (isPurchased) {
                navTo(R.id.action_fmHome_to_fmPayment);
            } else {
                navTo(R.id.action_fmHome_to_fmUpgrade);
            }

        }
        // Returns false for every item, including remove-ads, so Android keeps offering the event
        // to other handlers such as the activity.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {



        // Runs first so the six layout fields are non-null when the listeners are set below.
        initView(view);


        emiCalcLayout.setOnClickListener(new EmiCalcClickListener(this));


        loanTimeLayout.setOnClickListener(new LoanTimeClickListener(this));

        cashCalcLayout.setOnClickListener(new CashCalcClickListener(this));

        gstCalcLayout.setOnClickListener(new GstCalcClickListener(this));

        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));

        shareLayout.setOnClickListener(new ShareClickListener(this));

     }


    @Override
    public int getLayoutId() {
        return R.layout.fm_home;
    }

    @Override
    public void initView(View view) {

        emiCalcLayout = view.findViewById(R.id.rlemicalcy);

        gstCalcLayout = view.findViewById(R.id.gstcalcy);

        cashCalcLayout = view.findViewById(R.id.rlcashcalcy);

        loanTimeLayout = view.findViewById(R.id.rlloantime);

        shareLayout = view.findViewById(R.id.rlshare);

        feedbackLayout = view.findViewById(R.id.rlfeedback);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates menu_main into the menu, which appears only because onCreate called
        // setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_main, menu);
    }

   
}
