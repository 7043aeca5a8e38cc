/*
 * Load-more callback for GuildListFragment. It advances page by one and requests that page. If the
 * load fails, the fragment's error handler decrements page again, so a retry asks for the same
 * page.
 */
package app.guild.requests;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final GuildListFragment fragment;

    public LoadMoreListener(GuildListFragment guildListFragment) {
        this.fragment = guildListFragment;
    }

    @Override
    public final void onLoadMore() {
        GuildListFragment guildListFragment = this.fragment;
        int i = GuildListFragment.placeholder;
        Intrinsics.checkNotNullParameter(guildListFragment, "this$0");
        // The increment comes first because loadGuilds reads page from the fragment.
        guildListFragment.page++;
        guildListFragment.loadGuilds();
    }
}
