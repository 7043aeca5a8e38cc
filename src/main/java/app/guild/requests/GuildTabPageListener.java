/*
 * ViewPager2 page callback that keeps the guild data tabs in step with swipes by selecting the tab
 * at the new page position.
 */
package app.guild.requests;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.star.cosmo.mine.ui.guild.GuildDataActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GuildTabPageListener extends ViewPager2.OnPageChangeCallback {
    public final GuildDataActivity activity;

    public GuildTabPageListener(GuildDataActivity guildDataActivity) {
        this.activity = guildDataActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // Each page index needs a tab at the same index; a position past the list's end throws
        // IndexOutOfBoundsException.
        Object tab = ((List) this.activity.tabLayouts.getValue()).get(i);
        Intrinsics.checkNotNullExpressionValue(tab, "tabLayouts[position]");
        GuildDataActivity.selectTab(this.activity, (View) tab);
    }
}
