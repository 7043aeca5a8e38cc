/*
 * Binds guild member rows and also starts member management. Besides the nickname, join time,
 * avatar and private-chat icon, each row's more button gets a MemberMoreClickListener that opens a
 * popup menu. That menu and its confirm dialog reach back through the public activity and dialog
 * fields, so the host must set activity before any more button is tapped. manageMode switches rows
 * between the management control and the chat panel.
 */
package mine.guild;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.ImageViewsKt;
import com.star.cosmo.mine.bean.GuildMemberInfo;

import mf.CommonDialog;
import ext.ViewExtensions;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.util.Date;

import top.hbsfes.tali.R;

public final class GuildMemberAdapter extends com.chad.library.adapter.base.BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * Set by the host and read only through getActivity, which throws if it was never assigned.
     */
    public androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Holds the remove-confirm dialog so GuildMemberRemoveCallback can dismiss it. It stays null
     * until a removal is requested.
     */
    public CommonDialog dialog;
    /**
     * Read only in convert, so a change takes effect only for rows bound afterwards.
     */
    public boolean manageMode;

    public GuildMemberAdapter() {
        super(R.layout.mine_recyclerview_item_data_guild_member_info);
        addChildClickViewIds(R.id.avatar);
        addChildClickViewIds(R.id.chat);
        addChildClickViewIds(R.id.chatPanel);
    }

    public final androidx.appcompat.app.AppCompatActivity getActivity() {
        androidx.appcompat.app.AppCompatActivity currentActivity = this.activity;
        if (currentActivity != null) {
            return currentActivity;
        }
        // This call always throws, so the throw after it is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        GuildMemberInfo guildMemberInfo = (GuildMemberInfo) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guildMemberInfo, "item");
        ((TextView) baseViewHolder.getView(R.id.title)).setText(guildMemberInfo.getNickname());
        TextView textView = (TextView) baseViewHolder.getView(R.id.content);
        DateFormat dateFormat = com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
        // Casting to long before multiplying keeps the seconds-to-milliseconds step from
        // overflowing int. For example, 1700000000 s becomes 1700000000000 ms, far beyond the int
        // range.
        long createTime = ((long) guildMemberInfo.getCreateTime()) * 1000;
        textView.setText(String.valueOf(dateFormat.format(new Date(createTime))));
        ImageViewsKt.loadAvatar((ImageView) baseViewHolder.getView(R.id.avatar), guildMemberInfo.getAvatar());
        // A new listener is made on every bind and captures this row's member, so a recycled view
        // acts on the item it currently shows.
        ViewExtensions.onClick(baseViewHolder.getView(R.id.more), new MemberMoreClickListener(this, guildMemberInfo));
        ViewExtensions.setVisible(baseViewHolder.getView(R.id.chat), !guildMemberInfo.isHidePrivateChat());
        // Only 1 selects the "on" icon; any other value shows the "off" icon.
        if (guildMemberInfo.getPermitPrivateChat() == 1) {
            ((ImageView) baseViewHolder.getView(R.id.chat)).setImageResource(R.mipmap.mine_my_guild_chat_on_img);
        } else {
            ((ImageView) baseViewHolder.getView(R.id.chat)).setImageResource(R.mipmap.mine_my_guild_chat_off_img);
        }
        // Both branches set both views, so a recycled row never keeps the previous mode's
        // visibility.
        if (this.manageMode) {
            baseViewHolder.getView(R.id.controllChat).setVisibility(0);
            baseViewHolder.getView(R.id.chatPanel).setVisibility(8);
            return;
        }
        baseViewHolder.getView(R.id.controllChat).setVisibility(8);
        baseViewHolder.getView(R.id.chatPanel).setVisibility(0);
    }
}
