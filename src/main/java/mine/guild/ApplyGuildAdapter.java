/*
 * Binds guild application rows for a list that supports load-more. Each row shows the applicant's
 * nickname, avatar and user number, plus a timestamped line whose wording and color depend on
 * whether the request is to join or to leave. Taps on the agree and object buttons go to the host
 * through the base adapter's child-click mechanism, so the host makes the decision.
 */
package mine.guild;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.mine.bean.ApplyGuildItem;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

import top.hbsfes.tali.R;

public final class ApplyGuildAdapter extends com.chad.library.adapter.base.BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {
    public ApplyGuildAdapter() {
        super(R.layout.mine_guild_item_apply);
        // Registering both ids lets the host's child-click listener tell the two buttons apart by
        // view id.
        addChildClickViewIds(R.id.agree);
        addChildClickViewIds(R.id.object);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // The base adapter hands items over untyped, so every item in this list must be an
        // ApplyGuildItem or this cast throws ClassCastException.
        ApplyGuildItem applyGuildItem = (ApplyGuildItem) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applyGuildItem, "item");
        TextView titleView = baseViewHolder.getView(R.id.title);
        ((TextView) titleView).setText(applyGuildItem.getNickname());
        ImageView imageView = baseViewHolder.getView(R.id.avatar);
        String avatar = applyGuildItem.getAvatar();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(avatar);
        // The same default avatar is shown while the image loads and again if the load fails.
        imageLoader.enqueue(requestBuilder.target(imageView).placeholder(R.mipmap.common_default_avatar).error(R.mipmap.common_default_avatar).build());
        // Type 0 means a join request, and any other value is treated as a leave request.
        // createTime is in seconds, so 1700000000 becomes 1700000000000 ms. The 1000L multiplier
        // forces long arithmetic, so the product cannot overflow int.
        if (applyGuildItem.getType() == 0) {
            ((TextView) baseViewHolder.getView(R.id.content)).setText("申请加入公会:" + com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm").format(new Date(applyGuildItem.getCreateTime() * 1000L)));
            ((TextView) baseViewHolder.getView(R.id.content)).setTextColor(Color.parseColor("#FCC275"));
        } else {
            ((TextView) baseViewHolder.getView(R.id.content)).setText("申请退出公会:" + com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm").format(new Date(applyGuildItem.getCreateTime() * 1000L)));
            ((TextView) baseViewHolder.getView(R.id.content)).setTextColor(Color.parseColor("#E78B8B"));
        }
        ((TextView) baseViewHolder.getView(R.id.subTitle)).setText("ID:" + applyGuildItem.getUserNumber());
    }
}
