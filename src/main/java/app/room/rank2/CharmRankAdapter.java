/*
 * Binds one charm-ranking entry per row, with every field taken from the receiver's info. Each row
 * shows a rank number, an avatar thumbnail via Coil, personal and anchor levels, a nickname and
 * the formatted gap to the previous entry. Unlike the achievement list, the avatar click goes to
 * MultiActionClickListener, which is built with the whole item and kind 1.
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
import com.star.cosmo.room.bean.CharmBean;

import app.mine.settings.MultiActionClickListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import top.hbsfes.tali.R;

public final class CharmRankAdapter extends BaseItemAdapter {

    /**
     * Used only to obtain the Coil image loader.
     */
    public final Activity activity;

    public CharmRankAdapter(FragmentActivity activity, List list) {
        super(R.layout.room_item_rank_global_charm_list, list);
        this.activity = activity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        CharmBean.CharmBeanItem item = (CharmBean.CharmBeanItem) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // After these checks, the rank text is the adapter position plus 4, so the first row reads
        // 4.
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) baseViewHolder.getView(R.id.tv_number)).setText(String.valueOf(baseViewHolder.getAbsoluteAdapterPosition() + 4));
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_img);
        LevelTextView personalLevelText = (LevelTextView) baseViewHolder.getView(R.id.personalLevelText1);
        LevelTextView anchorLevelText = (LevelTextView) baseViewHolder.getView(R.id.anchorLevelText1);


        // All displayed data comes from getReceiver_user_info, so a null receiver info would throw
        // here.
        String avatarGifOrJpgThumbnail = StringKt.avatarGifOrJpgThumbnail(item.getReceiver_user_info().getAvatar());
        int defaultAvatar = R.mipmap.common_default_avatar;
        ImageLoader imageLoader = coil.Coil.imageLoader(activity);
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(avatarGifOrJpgThumbnail);
        // The default avatar is both the placeholder and the error image, so a failed load leaves
        // it visible.
        imageLoader.enqueue(builder.target(imageView).placeholder(defaultAvatar).error(defaultAvatar).build());

        CharmBean.CharmBeanItem.ReceiverUserInfo userInfo = item.getReceiver_user_info();
        // First argument 0 means personal and 1 means anchor; second argument 1 means that rank is
        // not active.
        personalLevelText.setLevel(0, !userInfo.getUser_rank_active() ? 1 : 0, userInfo.getUser_level());
        anchorLevelText.setLevel(1, !userInfo.getLive_rank_active() ? 1 : 0, userInfo.getLive_level());
        // The listener receives the whole item rather than the receiver info, with kind 1.
        imageView.setOnClickListener(new MultiActionClickListener(item, 1));
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(item.getReceiver_user_info().getNickname());

        ((TextView) baseViewHolder.getView(R.id.tv_last)).setText(StringKt.format2KNumber(item.getGap_to_pre_one()));
    }
}
