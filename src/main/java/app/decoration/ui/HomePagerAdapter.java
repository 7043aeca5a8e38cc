/*
 * Feeds a ViewPager2 with five GoodsListFragment pages, all built up front in the constructor.
 * Position 0 maps to newInstance(1) and position 4 to newInstance(5). The item count is the list
 * size, five.
 */
package app.decoration.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class HomePagerAdapter extends FragmentStateAdapter {

    public final ArrayList<GoodsListFragment> pages = new ArrayList<>();

    public HomePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        GoodsListFragment.Companion companion = GoodsListFragment.Companion;
        this.pages.add(companion.newInstance(1));
        this.pages.add(companion.newInstance(2));
        this.pages.add(companion.newInstance(3));
        this.pages.add(companion.newInstance(4));
        this.pages.add(companion.newInstance(5));
    }

    @Override
    public final Fragment createFragment(int i) {
        // Returns the stored fragment for the position. A position outside 0 to 4 makes the list
        // throw IndexOutOfBoundsException.
        Object obj = this.pages.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        return (Fragment) obj;
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }
}
