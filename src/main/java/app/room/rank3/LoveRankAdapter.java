/*
 * Binds love ranking rows: a medal or text rank, the sender's two level badges, and the sender and
 * receiver avatars plus a circle-cropped gift image loaded through Coil. It also sets the sender's
 * nickname, a line naming the receiver, and a relative time since the gift. The time is computed
 * at bind time from the item's timestamp in seconds against the device clock, so it only changes
 * when the row is bound again. The sender and receiver avatars get different click listeners.
 */
package app.room.rank3;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.common.view.LevelTextView;
import com.star.cosmo.room.bean.LoveRankBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import adapter.BaseItemAdapter;
import app.account.ui.MultiActionClickListener;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import top.hbsfes.tali.R;

public final class LoveRankAdapter extends BaseItemAdapter {

    public final Activity activity;

    public LoveRankAdapter(FragmentActivity activity, List list) {
        super(R.layout.room_item_rank_love_list, list);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        LoveRankBean.LoveRankBeanItem item = (LoveRankBean.LoveRankBeanItem) obj;
        // Both views are set on every bind because holders are recycled between top-three and
        // later positions.
        if (holder.getAbsoluteAdapterPosition() < 3) {
            ((TextView) holder.getView(R.id.tv_number)).setVisibility(4);
            ((ImageView) holder.getView(R.id.iv_number)).setVisibility(0);
        } else {
            ((TextView) holder.getView(R.id.tv_number)).setVisibility(0);
            ((ImageView) holder.getView(R.id.iv_number)).setVisibility(4);
        }
        LevelTextView levelTextView = (LevelTextView) holder.getView(R.id.personalLevelText1);
        LevelTextView levelTextView2 = (LevelTextView) holder.getView(R.id.anchorLevelText1);
        LoveRankBean.LoveRankBeanItem.SenderUserInfo sender_user_info = item.getSender_user_info();
        // A rank flag of false is passed as 1 and true as 0. The first argument tells the personal
        // badge (0) from the other one (1), and both read the sender's data.
        levelTextView.setLevel(0, !sender_user_info.getUser_rank_active() ? 1 : 0, sender_user_info.getUser_level());
        levelTextView2.setLevel(1, !sender_user_info.getLive_rank_active() ? 1 : 0, sender_user_info.getLive_level());
        switch (holder.getAbsoluteAdapterPosition()) {
            case 0:
                ((ImageView) holder.getView(R.id.iv_number)).setImageResource(R.mipmap.room_rank_common_first);
                break;
            case 1:
                ((ImageView) holder.getView(R.id.iv_number)).setImageResource(R.mipmap.room_rank_common_second);
                break;
            case 2:
                ((ImageView) holder.getView(R.id.iv_number)).setImageResource(R.mipmap.room_rank_common_third);
                break;
            default:
                ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 1));
                break;
        }
        ImageView circleImageView = (ImageView) holder.getView(R.id.iv_img);
        ImageView circleImageView2 = (ImageView) holder.getView(R.id.iv_img2);
        ImageView iv_gift = (ImageView) holder.getView(R.id.iv_gift);
        ImageLoader imageLoader = coil.Coil.imageLoader(this.activity);
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(circleImageView.getContext());
        imageRequestBuilder.data(StringKt.avatarGifOrJpgThumbnail(item.getSender_user_info().getAvatar()));
        // Loads the avatars with the default avatar as fallback images
        imageLoader.enqueue(imageRequestBuilder.target(circleImageView).placeholder(R.mipmap.common_default_avatar).error(R.mipmap.common_default_avatar).build());
        ImageLoader imageLoader2 = coil.Coil.imageLoader(this.activity);
        ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(circleImageView2.getContext());
        imageRequestBuilder2.data(StringKt.avatarGifOrJpgThumbnail(item.getReceiver_user_info().getAvatar()));
        imageLoader2.enqueue(imageRequestBuilder2.target(circleImageView2).placeholder(R.mipmap.common_default_avatar).error(R.mipmap.common_default_avatar).build());
        ImageLoader imageLoader3 = coil.Coil.imageLoader(this.activity);
        // The gift image goes through the same thumbnail helper as the avatars but, unlike them,
        // sets no placeholder or error image, and CircleCropTransformation crops it to a circle.
        String avatarGifOrJpgThumbnail = StringKt.avatarGifOrJpgThumbnail(item.getGift_img());
        Context context = iv_gift.getContext();
        ImageRequest.Builder imageRequestBuilder3 = new ImageRequest.Builder(context);
        imageRequestBuilder3.data(avatarGifOrJpgThumbnail);
        imageRequestBuilder3.target(iv_gift);
        imageRequestBuilder3.transformations(new CircleCropTransformation());
        imageLoader3.enqueue(imageRequestBuilder3.build());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getSender_user_info().getNickname());
        TextView textView = (TextView) holder.getView(R.id.tv_msg_content);
        TextView textView2 = (TextView) holder.getView(R.id.tv_time);
        // A fixed prefix followed by the receiver's nickname; the sender's nickname is already in
        // tv_name.
        textView.setText("打赏 " + item.getReceiver_user_info().getNickname());
        // The timestamp is in seconds. Casting to long before multiplying by 1000 keeps the
        // product from overflowing int, which would happen for any value above about 2.1 million
        // seconds.
        long love_gift_timestamp = (long) item.getLove_gift_timestamp() * 1000;
        long elapsed = System.currentTimeMillis() - love_gift_timestamp;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long seconds = timeUnit.toSeconds(elapsed);
        long minutes = timeUnit.toMinutes(elapsed);
        long hours = timeUnit.toHours(elapsed);
        long days = timeUnit.toDays(elapsed);
        // Weeks, months and years are whole-day divisions by 7, 30 and 365 and ignore real
        // calendar lengths; for 45 days, weeks is 6 and months is 1.
        long weeks = days / 7;
        long months = days / 30;
        long years = days / 365;
        // The branches run from the smallest unit up, each guarded by the next unit's threshold.
        // 90 seconds fails seconds < 60 but passes minutes < 60 with minutes 1, so it shows one
        // minute; 10 days gives 1 week and 400 days gives 1 year. A timestamp ahead of the device
        // clock makes elapsed negative, which lands here with a negative count.
        if (seconds < 60) {
            textView2.setText(seconds + " 秒前");
        } else if (minutes < 60) {
            textView2.setText(minutes + " 分钟前");
        } else if (hours < 24) {
            textView2.setText(hours + " 小时前");
        } else if (days < 7) {
            textView2.setText(days + " 天前");
        } else if (days < 30) {
            textView2.setText(weeks + " 星期前");
        } else if (days < 365) {
            textView2.setText(months + " 月前");
        } else {
            textView2.setText(years + " 年前");
        }
        // The sender avatar and the receiver avatar open different listeners, built from the same
        // item with 1 and 0.
        circleImageView.setOnClickListener(new MultiActionClickListener(item, 1));
        circleImageView2.setOnClickListener(new RoomRankClickListener(item, 0));
    }
}
