/*
 * Pull-to-refresh callback for GuildApplyListFragment. It resets page to 1, completes any pending
 * load-more and reloads the applies from the start.
 */
package app.guild.requests;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GuildApplyListFragment fragment;

    public ReloadListener(GuildApplyListFragment guildApplyListFragment) {
        this.fragment = guildApplyListFragment;
    }

    @Override
    public final void onRefresh() {
        GuildApplyListFragment guildApplyListFragment = this.fragment;
        int i = GuildApplyListFragment.placeholder;
        Intrinsics.checkNotNullParameter(guildApplyListFragment, "this$0");
        guildApplyListFragment.page = 1;
        // Completing load-more first means a load-more still in flight does not stay marked as
        // loading across the refresh.
        guildApplyListFragment.adapter.getLoadMoreModule().loadMoreComplete();
        guildApplyListFragment.loadApplies();
    }
}
