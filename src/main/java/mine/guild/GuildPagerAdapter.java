/*
 * Supplies five pages to a ViewPager2. Each page is a GuildDataFragment built up front, with
 * categories 1 to 5 in page order. createFragment returns the stored instance for a position
 * rather than creating a new one.
 */
package mine.guild;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.guild.requests.GuildDataFragment;

import java.util.ArrayList;

public final class GuildPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public GuildPagerAdapter(androidx.fragment.app.FragmentActivity activity) {
        super(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        GuildDataFragment page1 = new GuildDataFragment();
        // Page index i gets category i + 1, so position 0 is category 1 and position 4 is category
        // 5.
        page1.category = 1;
        fragments.add(page1);
        GuildDataFragment page2 = new GuildDataFragment();
        page2.category = 2;
        fragments.add(page2);
        GuildDataFragment page3 = new GuildDataFragment();
        page3.category = 3;
        fragments.add(page3);
        GuildDataFragment page4 = new GuildDataFragment();
        page4.category = 4;
        fragments.add(page4);
        GuildDataFragment page5 = new GuildDataFragment();
        page5.category = 5;
        fragments.add(page5);
    }

    @Override
    public final Fragment createFragment(int position) {
        Object fragment = fragments.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragment, "list[position]");
        return (Fragment) fragment;
    }

    @Override
    public final int getItemCount() {
        // Hard-coded to match the five fragments added in the constructor. Adding or removing a
        // page means changing this too, or get(position) throws IndexOutOfBoundsException.
        return 5;
    }
}
