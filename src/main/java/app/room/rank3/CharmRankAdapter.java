/*
 * Binds charm ranking rows, one receiver per row: positions 0 to 2 get a medal image and later
 * rows a text rank. Each row also shows the receiver's avatar loaded through Coil, the nickname, a
 * sex background carrying a year count and the formatted gift total. Tapping anywhere on the row
 * goes to a RoomActionClickListener built from the item.
 */
package app.room.rank3;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.room.bean.CharmBean;

import java.util.Calendar;
import java.util.List;

import adapter.BaseItemAdapter;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import top.hbsfes.tali.R;

public final class CharmRankAdapter extends BaseItemAdapter {

    public final Activity activity;

    /**
     * The activity is kept so convert can fetch the shared Coil image loader; the list and the
     * charm row layout go to the base adapter.
     */
    public CharmRankAdapter(FragmentActivity activity, List list) {
        super(R.layout.room_item_rank_charm_list, list);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        CharmBean.CharmBeanItem item = (CharmBean.CharmBeanItem) obj;
        // Both branches set both views because rows are recycled. 4 is INVISIBLE, which keeps the
        // space, and 0 is VISIBLE, so a reused top-three row never shows a stale number.
        if (holder.getAbsoluteAdapterPosition() < 3) {
            ((TextView) holder.getView(R.id.tv_number)).setVisibility(4);
            ((ImageView) holder.getView(R.id.iv_number)).setVisibility(0);
        } else {
            ((TextView) holder.getView(R.id.tv_number)).setVisibility(0);
            ((ImageView) holder.getView(R.id.iv_number)).setVisibility(4);
        }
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
        String avatarJpg = StringKt.avatarGifOrJpgThumbnail(item.getReceiver_user_info().getAvatar());
        ImageLoader imageLoader = coil.Coil.imageLoader(this.activity);
        ImageRequest.Builder builder = new ImageRequest.Builder(circleImageView.getContext());
        builder.data(avatarJpg);
        // Loads the avatar with the default avatar as fallback images
        imageLoader.enqueue(builder.target(circleImageView).placeholder(R.mipmap.common_default_avatar).error(R.mipmap.common_default_avatar).build());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getReceiver_user_info().getNickname());
        TextView textView = (TextView) holder.getView(R.id.tv_sex);
        // Only sex 1 picks the male background; 0 or any other code falls through to the female
        // one.
        textView.setBackgroundResource(item.getReceiver_user_info().getSex() == 1 ? R.mipmap.room_rank_sex_male : R.mipmap.room_rank_sex_female);
        int year = item.getReceiver_user_info().getYear();
        Calendar calendar = Calendar.getInstance();
        // Calendar field 1 is YEAR, so the text is the current year minus the receiver's year
        // value, drawn over the sex background.
        textView.setText(String.valueOf(calendar.get(1) - year));
        ((TextView) holder.getView(R.id.tv_time)).setText(StringKt.format2KNumber(item.getGift_total_value()));
        holder.itemView.setOnClickListener(new RoomActionClickListener(item, 0));
    }
}
