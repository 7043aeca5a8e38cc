/*
 * Binds one guardian-ranking entry per row and shows both sides of the pair. For the sender it
 * shows the avatar, nickname and both levels; for the receiver it shows the avatar and nickname.
 * The value column holds the gift total formatted by format2KNumber, with its compound drawables
 * cleared. Each avatar gets its own listener class, and both listeners are built with the whole
 * item and kind 1.
 */
package app.room.rank2;

import adapter.BaseItemAdapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import coil.Coil;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.common.view.ItemClickListener;
import com.star.cosmo.common.view.LevelTextView;
import com.star.cosmo.room.bean.GuardianBean;

import app.mine.settings.SettingsClickListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import top.hbsfes.tali.R;

public final class GuardRankAdapter extends BaseItemAdapter {
    /**
     * Used only to obtain the Coil image loader.
     */
    public final Activity activity;

    public GuardRankAdapter(FragmentActivity activity, List list) {
        super(R.layout.room_item_rank_global_guard_list, list);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        GuardianBean.GuardianBeanItem item = (GuardianBean.GuardianBeanItem) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // After these checks, the rank text is the adapter position plus 4, so position 0 shows
        // "4".
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 4));

        ImageView sender_avatar = (ImageView) holder.getView(R.id.iv_img);
        ImageView receiver_avatar = (ImageView) holder.getView(R.id.iv_img2);
        LevelTextView personalLevelText1 = (LevelTextView) holder.getView(R.id.personalLevelText1);
        LevelTextView anchorLevelText1 = (LevelTextView) holder.getView(R.id.anchorLevelText1);
        GuardianBean.GuardianBeanItem.SenderUserInfo senderInfo = item.getSender_user_info();
        // Only the sender's levels are shown; the receiver has no level views in this row.
        personalLevelText1.setLevel(0, !senderInfo.getUser_rank_active() ? 1 : 0, senderInfo.getUser_level());
        anchorLevelText1.setLevel(1, !senderInfo.getLive_rank_active() ? 1 : 0, senderInfo.getLive_level());


        // Shared by both image requests as placeholder and error image.
        int defaultAvatar = R.mipmap.common_default_avatar;

        String avatarGifOrJpgThumbnail = StringKt.avatarGifOrJpgThumbnail(item.getSender_user_info().getAvatar());
        // Two separate requests are made, each targeting its own ImageView, so the sender and
        // receiver loads do not replace each other.
        ImageLoader imageLoader = coil.Coil.imageLoader(activity);
        ImageRequest.Builder builder = new ImageRequest.Builder(sender_avatar.getContext());
        builder.data(avatarGifOrJpgThumbnail);
        imageLoader.enqueue(builder.target(sender_avatar).placeholder(defaultAvatar).error(defaultAvatar).build());

        String avatarGifOrJpgThumbnail2 = StringKt.avatarGifOrJpgThumbnail(item.getReceiver_user_info().getAvatar());
        ImageLoader imageLoader2 = coil.Coil.imageLoader(activity);
        ImageRequest.Builder builder2 = new ImageRequest.Builder(receiver_avatar.getContext());
        builder2.data(avatarGifOrJpgThumbnail2);
        imageLoader2.enqueue(builder2.target(receiver_avatar).placeholder(defaultAvatar).error(defaultAvatar).build());

        ((TextView) holder.getView(R.id.tv_name)).setText(item.getSender_user_info().getNickname());
        ((TextView) holder.getView(R.id.tv_msg_content)).setText(item.getReceiver_user_info().getNickname());
        // Here tv_last holds the gift total instead of a gap to the previous entry.
        TextView textView1 = (TextView) holder.getView(R.id.tv_last);

        // 礼物价值
        String format2KNumber = StringKt.format2KNumber(item.getGift_total_value());
        textView1.setText(format2KNumber);
        // Zero for all four sides removes any drawable set by the layout or left on a reused row.
        textView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // The sender and receiver avatars use different listener classes, but both get the same
        // item and kind 1.
        sender_avatar.setOnClickListener(new SettingsClickListener(item, 1));
        receiver_avatar.setOnClickListener(new ItemClickListener(item, 1));
    }
}
