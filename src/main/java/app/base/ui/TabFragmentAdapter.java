/*
 * Supplies ViewPager2 pages from the fragments list: the page count is its size, and each position
 * returns the element at that index cast to Fragment. fragments must be assigned before the pager
 * asks for a count, and titles is read by TabConfigurator, not here.
 */
package app.base.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Base on {@link TabBaseFragment#getTabFragments()} and {@link TabBaseFragment#getTabTitles()}
 */
public class TabFragmentAdapter extends FragmentStateAdapter {

    public List<? super BaseFragment> fragments;
    public List<String> titles;

    public TabFragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
