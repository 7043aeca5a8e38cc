/*
 * Supplies two pages to a ViewPager2: an ApplyGuildListFragment at position 0 and a
 * GuildListFragment at position 1. Both are created once in the constructor, and createFragment
 * returns those same instances.
 */
package mine.guild;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.guild.requests.ApplyGuildListFragment;
import app.guild.requests.GuildListFragment;

import java.util.ArrayList;

public final class TwoTabPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public TwoTabPagerAdapter(androidx.fragment.app.FragmentActivity activity) {
        super(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        int applyListMarker = ApplyGuildListFragment.COMPANION_MARKER;
        // The order of adding sets the tab order, so swapping these lines swaps the pages.
        fragments.add(new ApplyGuildListFragment());
        int guildListMarker = GuildListFragment.COMPANION_MARKER;
        fragments.add(new GuildListFragment());
    }

    @Override
    public final Fragment createFragment(int position) {
        Object fragment = fragments.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragment, "list[position]");
        return (Fragment) fragment;
    }

    @Override
    public final int getItemCount() {
        // Must equal the size of fragments, here 2; otherwise createFragment's get throws for a
        // missing position.
        return 2;
    }
}
