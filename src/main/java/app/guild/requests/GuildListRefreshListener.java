package app.guild.requests;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.qcloud.tuikit.tuichat.util.DataStoreUtil;
import kotlin.jvm.internal.Intrinsics;

// Serves both as the fragment's refresh listener and as a data-store mapping function.
public final class GuildListRefreshListener implements SwipeRefreshLayout.OnRefreshListener, dl.d_2 {
    public final Object owner;

    public GuildListRefreshListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Object apply(Object obj) {
        return DataStoreUtil.b((c1.d_2.a_2) this.owner, (c1.d_2) obj);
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
