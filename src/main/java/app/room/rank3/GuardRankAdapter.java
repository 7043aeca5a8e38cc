/*
 * Binds guard ranking rows, each pairing a sender with a receiver. A row shows a text rank, both
 * avatars loaded through separate Coil requests, the sender's two level badges, both nicknames and
 * the formatted gift total. Unlike the other ranking adapters there is no medal case, so every row
 * uses the number field. The sender and receiver avatars each get their own click listener, both
 * built from the same item with the value 2.
 */
package app.room.rank3;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.common.view.LevelTextView;
import com.star.cosmo.room.bean.GuardianBean;

import java.util.List;

import adapter.BaseItemAdapter;
import app.account.ui.ClickDispatcher;
import app.account.ui.RelationshipAndGiftClickListener;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import top.hbsfes.tali.R;

public final class GuardRankAdapter extends BaseItemAdapter {

    public final Activity activity;

    public GuardRankAdapter(FragmentActivity activity, List list) {
        super(R.layout.room_item_rank_guard_list, list);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        GuardianBean.GuardianBeanItem item = (GuardianBean.GuardianBeanItem) obj;
        ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 4));
        ImageView circleImageView = (ImageView) holder.getView(R.id.iv_img);
        ImageView circleImageView2 = (ImageView) holder.getView(R.id.iv_img2);
        ImageLoader imageLoader = coil.Coil.imageLoader(this.activity);
        ImageRequest.Builder builder = new ImageRequest.Builder(circleImageView.getContext());
        builder.data(StringKt.avatarGifOrJpgThumbnail(item.getSender_user_info().getAvatar()));
        // Loads the avatars with the default avatar as fallback images
        imageLoader.enqueue(builder.target(circleImageView).placeholder(R.mipmap.common_default_avatar).error(R.mipmap.common_default_avatar).build());
        ImageLoader imageLoader2 = coil.Coil.imageLoader(this.activity);
        ImageRequest.Builder builder2 = new ImageRequest.Builder(circleImageView2.getContext());
        builder2.data(StringKt.avatarGifOrJpgThumbnail(item.getReceiver_user_info().getAvatar()));
        imageLoader2.enqueue(builder2.target(circleImageView2).placeholder(R.mipmap.common_default_avatar).error(R.mipmap.common_default_avatar).build());
        LevelTextView levelTextView = (LevelTextView) holder.getView(R.id.personalLevelText1);
        LevelTextView levelTextView2 = (LevelTextView) holder.getView(R.id.anchorLevelText1);
        GuardianBean.GuardianBeanItem.SenderUserInfo sender_user_info = item.getSender_user_info();
        // The middle argument inverts the active flag, giving 1 when the rank is inactive and 0
        // when active. The first argument differs between the two badges, and both badges read the
        // sender, never the receiver.
        levelTextView.setLevel(0, !sender_user_info.getUser_rank_active() ? 1 : 0, sender_user_info.getUser_level());
        levelTextView2.setLevel(1, !sender_user_info.getLive_rank_active() ? 1 : 0, sender_user_info.getLive_level());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getSender_user_info().getNickname());
        ((TextView) holder.getView(R.id.tv_msg_content)).setText(item.getReceiver_user_info().getNickname());
        TextView textView = (TextView) holder.getView(R.id.tv_last);
        // All four compound drawables are cleared first, so the total is shown as bare text
        // without any icon the layout or a recycled row may carry.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        textView.setText(StringKt.format2KNumber(item.getGift_total_value()));
        // Only the two avatars are clickable; the row itself gets no listener, unlike the charm
        // and contribution lists.
        circleImageView.setOnClickListener(new RelationshipAndGiftClickListener(item, 2));
        circleImageView2.setOnClickListener(new ClickDispatcher(item, 2));
    }
}
