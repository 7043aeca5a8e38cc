/*
 * Supplies the two square tabs to a ViewPager2: position 0 is a new RecommendFragment and position
 * 1 a new FollowingFragment.
 */
package app.square.coroutines;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class SquarePagerAdapter extends FragmentStateAdapter {

    @Override
    public final Fragment createFragment(int i) {
        // Any position other than 1 yields a RecommendFragment, and each call builds a fresh
        // instance.
        return i != 0 ? i != 1 ? new RecommendFragment() : new FollowingFragment() : new RecommendFragment();
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    public SquarePagerAdapter(FragmentActivity activity) {
        super(activity);
    }
}
