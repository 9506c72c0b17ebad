/*
 * When TabLayoutMediator asks for a position, sets that tab's text to the title at the same index
 * in the fragment's pagerAdapter. titles needs an entry for every page, or get throws
 * IndexOutOfBoundsException.
 */
package app.base.ui;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final TabBaseFragment fragment;

    public TabConfigurator(TabBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(fragment.pagerAdapter.titles.get(position));
    }
}
