/*
 * Binds each GuildUserInfo to a member row and reports avatar taps as child clicks to whatever
 * item-child listener the page sets. Implementing LoadMoreModule gives the adapter BRVAH's
 * load-more footer for a paged member list.
 */
package mine.guild;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.ImageViewsKt;
import com.star.cosmo.mine.bean.GuildUserInfo;

import top.hbsfes.tali.R;

/**
 * Member rows of the guild data page: avatar (tapping it opens the member's home page), nickname,
 * number and the gift value the member received in the page's period.
 */
public final class GuildUserAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<GuildUserInfo, BaseViewHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule {

    public GuildUserAdapter() {
        super(R.layout.mine_recyclerview_item_guild_user);
        // Registers the avatar so that taps on it reach the adapter's OnItemChildClickListener
        // with the row position, not the item click.
        addChildClickViewIds(R.id.avatar);
    }

    @Override
    protected void convert(BaseViewHolder holder, GuildUserInfo item) {
        ((TextView) holder.getView(R.id.title)).setText(item.getNickname());
        ((TextView) holder.getView(R.id.content)).setText("ID:" + item.getUserNumber());
        ((TextView) holder.getView(R.id.giftValue)).setText(item.getGiftValue() + "钻石");
        ImageViewsKt.loadAvatar((ImageView) holder.getView(R.id.avatar), item.getAvatar());
    }
}
