/*
 * A BRVAH adapter with the load-more module for a guild's notice rows, which formats each notice's
 * creation time.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.mine.bean.GuildFeedback;

import java.util.Date;

import top.hbsfes.tali.R;

/** Rows of a guild's notices: title, content and time. */
public final class GuildAdapter extends BaseQuickAdapter<GuildFeedback, BaseViewHolder> implements LoadMoreModule {

    public GuildAdapter() {
        super(R.layout.mine_guild_item_notice);
    }

    @Override
    protected void convert(BaseViewHolder holder, GuildFeedback item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.content, item.getContent());
        // createTime is read as seconds and multiplied by 1000 to get the milliseconds Date needs,
        // so 60 becomes 60000. The long literal keeps the product in long arithmetic, and the
        // result is formatted in the device's default time zone.
        holder.setText(R.id.time, com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(item.getCreateTime() * 1000L)));
    }
}
