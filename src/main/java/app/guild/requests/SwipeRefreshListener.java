/*
 * Pull-to-refresh callback for GuildListFragment. It resets page to 1, completes any pending
 * load-more and reloads. The data handler then sees page 1 and replaces the list instead of
 * appending.
 */
package app.guild.requests;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GuildListFragment fragment;

    public SwipeRefreshListener(GuildListFragment guildListFragment) {
        this.fragment = guildListFragment;
    }

    @Override
    public final void onRefresh() {
        GuildListFragment guildListFragment = this.fragment;
        int i = GuildListFragment.placeholder;
        Intrinsics.checkNotNullParameter(guildListFragment, "this$0");
        guildListFragment.page = 1;
        // Completing load-more here leaves the load-more module idle before the fresh first page
        // arrives.
        guildListFragment.adapter.getLoadMoreModule().loadMoreComplete();
        guildListFragment.loadGuilds();
    }
}
