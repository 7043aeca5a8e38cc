/*
 * Load-more callback for GuildDataFragment that moves its shared page counter forward and reloads.
 */
package app.guild.requests;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentPageRefresher implements OnLoadMoreListener {
    public final GuildDataFragment fragment;

    public FragmentPageRefresher(GuildDataFragment guildDataFragment) {
        this.fragment = guildDataFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        GuildDataFragment guildDataFragment = this.fragment;
        Intrinsics.checkNotNullParameter(guildDataFragment, "this$0");
        // The page is raised before loadData so the request asks for the next page;
        // GuildListRefreshListener puts it back to 1 on pull-to-refresh.
        guildDataFragment.page++;
        guildDataFragment.loadData();
    }
}
