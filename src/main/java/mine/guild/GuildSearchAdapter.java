/*
 * Binds guild search results with load-more. Each row shows the guild name, a line with the guild
 * leader's nickname and user number, and the guild icon. The whole item panel is one child-click
 * target, and the host handles the selection.
 */
package mine.guild;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.mine.bean.GuildItem;

import top.hbsfes.tali.R;

public final class GuildSearchAdapter extends com.chad.library.adapter.base.BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {
    public GuildSearchAdapter() {
        super(R.layout.mine_recyclerview_item_search, null);
        addChildClickViewIds(R.id.itemPanel);
    }

    @Override
    public final com.chad.library.adapter.base.module.BaseLoadMoreModule addLoadMoreModule(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        return new com.chad.library.adapter.base.module.BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        GuildItem guildItem = (GuildItem) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guildItem, "item");
        ((TextView) baseViewHolder.getView(R.id.title)).setText(guildItem.getGuildName());
        ((TextView) baseViewHolder.getView(R.id.content)).setText("公会长：" + guildItem.getNickname() + '(' + guildItem.getUserNumber() + ')');
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.avatar);
        String icon = guildItem.getIcon();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(icon);
        // The default avatar image stands in for the guild icon while it loads and when the load
        // fails.
        imageLoader.enqueue(requestBuilder.target(imageView).placeholder(R.mipmap.common_default_avatar).error(R.mipmap.common_default_avatar).build());
    }
}
