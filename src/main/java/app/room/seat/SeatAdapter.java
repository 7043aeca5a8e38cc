/*
 * Drives a seat grid whose current list lives in an AsyncListDiffer. The differ compares each new
 * list against the old one with SeatDiffCallback and notifies this adapter of changed rows.
 * Binding a row first resets its avatar view and then draws either an empty seat or the occupant's
 * details: avatar, name, mute and talking state, a countdown while endTime is in the future, and
 * decorations fetched from GiftManager. Taps go through SeatItemClickListener to
 * itemClickListener.
 */
package app.room.seat;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.view.avatar.AvatarPkView;

import java.util.HashMap;
import java.util.Map;

import ext.ViewExtensions;
import app.gift.GiftManager;
import app.room.timer.SeatCountDownTimer;
import utils.SeatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import top.hbsfes.tali.R;

public final class SeatAdapter extends RecyclerView.Adapter {
    /**
     * Set by the owner and read at tap time; it receives the tapped seat and its position, and
     * while it is null taps are only logged.
     */
    public Function2<? super SeatBean, ? super Integer, Unit> itemClickListener;

    /**
     * getItemCount and onBindViewHolder both read this differ's current list, so new seat data has
     * to be submitted to it to appear.
     */
    public final AsyncListDiffer<SeatBean> differ;
    public RecyclerView recyclerView;

    public final class SeatViewHolder extends RecyclerView.ViewHolder {

        public final AvatarPkView avatarView;

        public SeatViewHolder(View view) {
            super(view);
            this.avatarView = (AvatarPkView) view.findViewById(R.id.img_head);
        }
    }

    public SeatAdapter() {
        com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        this.differ = new AsyncListDiffer<>(this, new SeatDiffCallback());
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SeatViewHolder holder = (SeatViewHolder) viewHolder;
        SeatBean item = this.differ.getCurrentList().get(position);
        SeatBean seatBean = item;
        LogUtils.a("onBindViewHolder", Integer.valueOf(position), MainKt.toJson(seatBean));
        holder.itemView.setOnClickListener(new SeatItemClickListener(position, seatBean, this));
        boolean offScore = seatBean.isOffScore();
        AvatarPkView avatarView = holder.avatarView;
        // A recycled view may still hold the timer of the seat it showed before, so the timer is
        // cancelled and cleared before this seat is drawn.
        CountDownTimer previousTimer = avatarView.countDownTimer;
        if (previousTimer != null) {
            previousTimer.cancel();
            avatarView.countDownTimer = null;
        }
        ViewExtensions.setVisible(avatarView.getTvCountDown(), false);
        avatarView.setCharmVisible(offScore);
        avatarView.setCharm(seatBean.getPkSeatScore());
        if (SeatUtils.isEmpty(seatBean.getUserId())) {
            // Empty seat
            avatarView.setMuteStatus(0);
            avatarView.setTalking(false);
            // Positions 0, 1, 4 and 5 get setEmptyHeader(true) and every other position gets
            // false; for example, position 2 gets false.
            if (position != 0 && position != 1 && position != 4 && position != 5) {
                avatarView.setEmptyHeader(false);
            } else {
                avatarView.setEmptyHeader(true);
            }
            avatarView.setCharmVisible(true);
        } else {
            avatarView.setCharmVisible(false);
            String userAvatar = seatBean.getUserAvatar();
            if (userAvatar != null) {
                avatarView.getAvatarFrameView().setAvatarUrl(StringKt.imageThumbnail100dp(userAvatar));
            }
            avatarView.getTvSeatName().setText(seatBean.getUserName());
            avatarView.getTvSeatName().setTextColor(-1);
            // A muted seat gets status 2 whatever the user flag says; otherwise the status is 1,
            // replaced by 0 when the user is not muted.
            if (seatBean.isSeatMute()) {
                avatarView.setMuteStatus(2);
            } else {
                avatarView.setMuteStatus(1);
                if (!seatBean.isUserMute()) {
                    avatarView.setMuteStatus(0);
                }
            }
            avatarView.setTalking(seatBean.isTalk());
            if (seatBean.getEndTime() > System.currentTimeMillis()) {
                // Replace any running countdown with one for the remaining time
                long endTime = seatBean.getEndTime();
                CountDownTimer countDownTimer = avatarView.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                ViewExtensions.setVisible(avatarView.getTvCountDown(), true);
                // Remaining time uses a fresh clock read, so an endTime 30000 ms after now gives a
                // timer of about 30000 ms. An endTime at or before now skips this block, and the
                // countdown stays hidden from the reset above.
                long remaining = endTime - System.currentTimeMillis();
                (avatarView.countDownTimer = new SeatCountDownTimer(remaining, avatarView)).start();
            }
            // Without customInfo no decoration query is made. Otherwise the "UserMall" entries are
            // converted once and the same map is sent to both queries, whose results reach the
            // holder through posted tasks.
            HashMap customInfo = seatBean.getCustomInfo();
            if (customInfo != null) {
                Map<Integer, Long> map = ExtraFunctionKt.convertMap(customInfo, "UserMall");
                GiftManager.Companion companion = GiftManager.Companion;
                companion.getInstance().queryDecoration(map, new DecorationLogFunction3(holder));
                companion.getInstance().queryDecorationExtra(map, new DecorationLogFunction4(holder));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout; viewType is not used.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_item_pk_seat, parent, false);
        return new SeatViewHolder(inflate);
    }
}
