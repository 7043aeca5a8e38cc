package app.guild.requests;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

// The guild data page's refresh listener (the data-store mapping R8 merged into it is left out).
public final class GuildListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;

    public GuildListRefreshListener(Object obj) {
        this.owner = obj;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        GuildDataFragment guildDataFragment = (GuildDataFragment) this.owner;
        Intrinsics.checkNotNullParameter(guildDataFragment, "this$0");
        // Pull-to-refresh goes back to page 1 before reloading.
        guildDataFragment.page = 1;
        // The load-more module's state is reset so paging can continue after refresh.
        guildDataFragment.adapter.getLoadMoreModule().loadMoreComplete();
        guildDataFragment.loadData();
    }
}
