/*
 * Banner adapter for noble-grade cards. Each bind clears the SVGA view, sets the card icon, and
 * then takes one of two paths. When the data has a current noble and a membership whose end time
 * is still in the future, it shows the expiry line and the growth line. Otherwise it shows only
 * the not-yet-opened text and hides the expiry line. On both paths the last page's label is white
 * and every other page's label is black.
 */
package app.noble;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.star.cosmo.business.data.DataBean;
import com.star.cosmo.business.data.NobleGrade;
import com.youth.banner.adapter.BannerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import top.hbsfes.tali.R;

import ext.ViewExtensions;

public final class NobleBannerAdapter extends BannerAdapter<DataBean, NobleViewHolder> {
    @Override
    public final void onBindView(NobleViewHolder holder, DataBean data, int position, int totalItemCount) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        // Replaces whatever a recycled holder showed before with a transparent color.
        holder.svgaImage.setImageResource(R.color.home_transparent);
        holder.iconImage.setImageResource(data.getImageRes());
        NobleGrade.Noble currentNoble = data.getCurrentNoble();
        TextView upgradleLabel = holder.upgradeLabel;
        TextView expLevel = holder.expLevel;
        if (currentNoble != null && data.getMeNoble() != null) {
            // end_time is in seconds, so the current time is divided down to seconds before the
            // two are compared.
            long timeStamp = System.currentTimeMillis() / 1000;
            NobleGrade.Me me = data.getMeNoble();
            NobleGrade.Noble current = data.getCurrentNoble();
            data.getNextNoble();
            Intrinsics.checkNotNull(me);
            // An expired membership falls through to the not-opened branch below.
            if (me.getEnd_time() > timeStamp) {
                Intrinsics.checkNotNullExpressionValue(expLevel, "holder.expLevel");
                ViewExtensions.setVisible(expLevel, true);
                Intrinsics.checkNotNullExpressionValue(upgradleLabel, "holder.upgradleLabel");
                ViewExtensions.setVisible(upgradleLabel, true);
                Intrinsics.checkNotNull(current);
                String nobelName = current.getNobel_name();
                // Multiplied by 1000L in long arithmetic to get the milliseconds that Date
                // expects.
                long endTimeMillis = me.getEnd_time() * 1000L;
                String endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(endTimeMillis));
                Intrinsics.checkNotNullExpressionValue(endDate, "formatter.format(date)");
                upgradleLabel.setText("当前 " + nobelName + " " + endDate + " 到期");
                NobleGrade.Noble item = data.getItem();
                Intrinsics.checkNotNull(item);
                int targetGrowth = item.getGrowth_value();
                int myGrowth = me.getGrowth_value();
                // Growth still needed for this card's noble. With a target of 5000 and own growth
                // of 3200, the line reads the upgrade-remaining text with 1800. With own growth of
                // 6000, it shows the current value 6000 instead.
                int diff = targetGrowth - myGrowth;
                NobleGrade.Noble item2 = data.getItem();
                Intrinsics.checkNotNull(item2);
                StringBuilder growthText;
                if (myGrowth >= item2.getGrowth_value()) {
                    growthText = new StringBuilder("当前 ");
                    growthText.append(myGrowth);
                } else {
                    growthText = new StringBuilder("距离升级还差 ");
                    growthText.append(diff);
                }
                expLevel.setText(growthText.append(" 成长值").toString());
                // Levels above 6 replace the growth text with the max-level text.
                if (current.getNobel_level() > 6) {
                    expLevel.setText("已满级");
                }
                ViewExtensions.setVisible(expLevel, true);
                // -1 and -16777216 are opaque white and opaque black; only the last item in mDatas
                // gets white.
                upgradleLabel.setTextColor(position == this.mDatas.size() - 1 ? -1 : -16777216);
                expLevel.setTextColor(Color.parseColor("#626262"));
                return;
            }
        }
        // Reached when there is no current noble, no membership, or the membership has ended.
        expLevel.setText("尚未开通贵族");
        ViewExtensions.setVisible(expLevel, true);
        Intrinsics.checkNotNullExpressionValue(upgradleLabel, "holder.upgradleLabel");
        ViewExtensions.setVisible(upgradleLabel, false);
        upgradleLabel.setTextColor(position == this.mDatas.size() - 1 ? -1 : -16777216);
        expLevel.setTextColor(Color.parseColor("#626262"));
    }

    @Override
    public final NobleViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.business_layout_recyclerview_item, viewGroup, false);
        NobleViewHolder nobleViewHolder = new NobleViewHolder(inflate);
        return nobleViewHolder;
    }

    public NobleBannerAdapter() {
        super(null);
    }
}
