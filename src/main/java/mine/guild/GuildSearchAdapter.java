package mine.guild;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.mine.bean.GuildItem;

import top.hbsfes.tali.R;

/**
 * Search result rows for guilds; the whole item panel is the clickable target.
 */
public final class GuildSearchAdapter extends g6.j_2 implements o6.e_2 {
    public GuildSearchAdapter() {
        super(R.layout.mine_recyclerview_item_search, null, 2, null);
        addChildClickViewIds(R.id.itemPanel);
    }

    @Override
    public final o6.b_2 addLoadMoreModule(g6.j_2 baseQuickAdapter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        return new o6.b_2(baseQuickAdapter);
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
        l2.h_2 imageLoader = l2.a_2.a(imageView.getContext());
        v2.g_2.a_2 requestBuilder = new v2.g_2.a_2(imageView.getContext());
        requestBuilder.c = icon;
        // The default avatar covers both the placeholder and the error image.
        androidx.activity.result.e_2.b(requestBuilder, imageView, R.mipmap.common_default_avatar, R.mipmap.common_default_avatar, imageLoader);
    }
}
