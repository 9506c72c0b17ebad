package app.base.ui;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galbedex.emigstcalculator.R;

import java.util.List;

/**
 * Hosts a TabLayout and a ViewPager2 whose pages and titles come from the subclass.
 */
abstract public class TabBaseFragment extends BaseFragment {
    public TabLayout tlaTab;
    public ViewPager2 wpg2Tab;
    public TabFragmentAdapter pagerAdapter;

    @Override
    public void initView(View rootView) {
        tlaTab = rootView.findViewById(R.id.tlaTab);
        wpg2Tab = rootView.findViewById(R.id.wpg2Tab);

        // The adapter is built once per fragment instance and reused when the view is recreated.
        if (pagerAdapter == null) {
            pagerAdapter = new TabFragmentAdapter(this);
            // Each instance keeps its own lists, so a new tab screen never takes pages that an
            // earlier one already holds.
            if (tabFragments == null) {
                tabFragments = getTabFragments();
            }
            pagerAdapter.fragments = tabFragments;

            if (tabTitles == null) {
                tabTitles = getTabTitles();
            }
            pagerAdapter.titles = tabTitles;
        }

        wpg2Tab.setAdapter(pagerAdapter);

        // Always opens on the first tab.
        wpg2Tab.setCurrentItem(0);

        // attach the tabs and the pager to each other
        TabLayoutMediator mediator = new TabLayoutMediator(tlaTab, wpg2Tab, new TabConfigurator(this));
        // Order matters: attach needs setAdapter to have run first, and attaching twice throws.
        mediator.attach();
    }

    public List<? super BaseFragment> tabFragments = null;
    public List<String> tabTitles = null;

    public abstract List<? super BaseFragment> getTabFragments();

    public abstract List<String> getTabTitles();

    @Override
    public @LayoutRes int getLayoutId() {
        return R.layout.layout_fragment_base_tab_view_pager;
    }
}
