package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n_2;

import java.util.List;

/**
 * Pager adapter with one page for each entry in the given fragment list.
 */
public class MainPagerAdapter extends n_2 {
    protected final List<BaseFragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment u(int position) {
        // The same instances are returned for each position, and the list order sets the page
        // order.
        return fragments.get(position);
    }

    @Override
    public int e() {
        return fragments.size();
    }
}
