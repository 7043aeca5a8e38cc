/*
 * ViewPager2 adapter holding two RelationshipTabFragment pages that are built up front: position 0
 * has tabType 0 and position 1 has tabType 1.
 */
package relationship.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class RelationshipPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public RelationshipPagerAdapter(FragmentActivity activity) {
        super(activity);
        RelationshipTabFragment visitorsFragment = new RelationshipTabFragment();
        // tabType is set before the fragment is attached, so its first requestData and lazy
        // adapter see it.
        visitorsFragment.tabType = 0;
        fragments.add(visitorsFragment);
        RelationshipTabFragment visitLogFragment = new RelationshipTabFragment();
        visitLogFragment.tabType = 1;
        fragments.add(visitLogFragment);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the prebuilt instance for the position; only 0 and 1 exist, and any other index
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        // Fixed at 2 to match the two fragments added in the constructor.
        return 2;
    }
}
