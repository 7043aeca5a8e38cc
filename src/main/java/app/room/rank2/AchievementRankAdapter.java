/*
 * Binds one achievement-ranking entry per row. Each row shows a rank number, the sender's personal
 * and anchor levels, an avatar thumbnail loaded through Coil, a nickname and the formatted gap to
 * the previous entry. Tapping the avatar goes to RankItemClickListener with kind 0, which opens
 * the sender's home page unless the sender's user id is 0.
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
import com.star.cosmo.common.view.LevelTextView;
import com.star.cosmo.room.bean.AchievementBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import top.hbsfes.tali.R;

public final class AchievementRankAdapter extends BaseItemAdapter {
    /**
     * Used only to obtain the Coil image loader.
     */
    public final Activity activity;

    public AchievementRankAdapter(FragmentActivity activity, List list) {
        super(R.layout.room_item_rank_global_achieve_list, list);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        AchievementBean.AchievementBeanItem item = (AchievementBean.AchievementBeanItem) obj;
        // After these checks, the rank text is the adapter position plus 4, so position 0 shows
        // "4" and position 6 shows "10".
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 4));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);

        LevelTextView tv_personal_level = (LevelTextView) holder.getView(R.id.personalLevelText1);
        LevelTextView tv_anchor_level = (LevelTextView) holder.getView(R.id.anchorLevelText1);
        AchievementBean.AchievementBeanItem.SenderUserInfo userInfo = item.getSender_user_info();
        // The first setLevel argument is 0 for the personal level and 1 for the anchor level. The
        // second is 1 when that rank is not active and 0 when it is.
        tv_personal_level.setLevel(0, !userInfo.getUser_rank_active() ? 1 : 0, userInfo.getUser_level());
        tv_anchor_level.setLevel(1, !userInfo.getLive_rank_active() ? 1 : 0, userInfo.getLive_level());
        // The raw avatar URL goes through avatarGifOrJpgThumbnail before loading.
        String avatarGifOrJpgThumbnail = StringKt.avatarGifOrJpgThumbnail(item.getSender_user_info().getAvatar());
        int defaultAvatar = R.mipmap.common_default_avatar;
        ImageLoader imageLoader = coil.Coil.imageLoader(activity);
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(avatarGifOrJpgThumbnail);
        // The default avatar is both the placeholder during loading and the image shown on error,
        // so a failed load still leaves a picture in place.
        imageLoader.enqueue(builder.target(imageView).placeholder(defaultAvatar).error(defaultAvatar).build());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getSender_user_info().getNickname());

        ((TextView) holder.getView(R.id.tv_last)).setText(StringKt.format2KNumber(item.getGap_to_pre_one()));
        // The listener is given the sender info, not the whole item; the gap set just above is
        // formatted by format2KNumber.
        imageView.setOnClickListener(new RankItemClickListener(userInfo, 0));
    }
}
