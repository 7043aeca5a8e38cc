/*
 * Load-more callback for the guild square list that raises the activity's page counter and
 * requests that page from the guild view model.
 */
package app.guild.requests;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.star.cosmo.mine.bean.SquareGuildListParam;
import com.star.cosmo.mine.ui.guild.GuildSqaureActivity;
import com.star.cosmo.mine.ui.guild.GuildViewModel;
import app.ktx.ViewModelLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class GuildSquarePageLoader implements OnLoadMoreListener {
    public final GuildSqaureActivity activity;

    public GuildSquarePageLoader(GuildSqaureActivity guildSqaureActivity) {
        this.activity = guildSqaureActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        GuildSqaureActivity guildSqaureActivity = this.activity;
        Intrinsics.checkNotNullParameter(guildSqaureActivity, "this$0");
        // Raised before the request, so each load-more asks for the next page after the one last
        // loaded.
        guildSqaureActivity.page++;
        GuildViewModel viewModel = (GuildViewModel) guildSqaureActivity.viewModel.getValue();
        // Example: if page was 1, the request becomes page 2 with a fixed size of 500.
        SquareGuildListParam param = new SquareGuildListParam(guildSqaureActivity.page, 500);
        // Builds the request block from the view model and these parameters, then hands it to
        // ViewModelLauncher.launch on that same view model.
        ViewModelLauncher.launch(viewModel, new SquareGuildListBlock(viewModel, param));
    }
}
