/*
 * Binds VisitorData rows for one of two tabs fixed at construction: the nickname, a visit line
 * whose prefix follows tabType, and the avatar loaded through Coil. Avatar and chat-button taps
 * are reported as child clicks, and LoadMoreModule lets the list page.
 */
package mine.guild;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.mine.bean.VisitorData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import coil.Coil;
import coil.request.ImageRequest;
import top.hbsfes.tali.R;

/**
 * Rows of the visitors tab (tabType 0: who visited me) or the visit-log tab (1: whom I visited).
 */
public final class VisitorAdapter extends BaseQuickAdapter<VisitorData, BaseViewHolder> implements LoadMoreModule {
    /**
     * Only 0 selects the first prefix; 1 or any other value gets the second.
     */
    public final int tabType;

    public VisitorAdapter(int tabType) {
        super(R.layout.mine_recyclerview_item_visitor, null);
        this.tabType = tabType;
        addChildClickViewIds(R.id.avatarPanel);
        addChildClickViewIds(R.id.tv_go_chat);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VisitorData item) {
        holder.setText(R.id.title, item.getNickname());
        // visitTime is in seconds and Date wants milliseconds, so 90 becomes 90000. The result is
        // formatted as year-month-day hour:minute in the device's default time zone.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getVisitTime() * 1000));
        holder.setText(R.id.content, (tabType == 0 ? "来访 " : "访问 ") + time);
        ImageView avatar = holder.getView(R.id.avatarPanel);
        Coil.imageLoader(avatar.getContext()).enqueue(
                new ImageRequest.Builder(avatar.getContext()).data(item.getAvatar()).target(avatar).build());
    }
}
