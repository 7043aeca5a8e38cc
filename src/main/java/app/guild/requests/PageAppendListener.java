/*
 * Load-more callback for GuildApplyListFragment. It bumps the fragment's page counter and then
 * asks the fragment to load its applies.
 */
package app.guild.requests;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

public final class PageAppendListener implements OnLoadMoreListener {
    public final GuildApplyListFragment fragment;

    public PageAppendListener(GuildApplyListFragment guildApplyListFragment) {
        this.fragment = guildApplyListFragment;
    }

    @Override
    public final void onLoadMore() {
        GuildApplyListFragment guildApplyListFragment = this.fragment;
        int i = GuildApplyListFragment.placeholder;
        Intrinsics.checkNotNullParameter(guildApplyListFragment, "this$0");
        // The increment comes before the call because loadApplies takes no page argument.
        guildApplyListFragment.page++;
        guildApplyListFragment.loadApplies();
    }
}
