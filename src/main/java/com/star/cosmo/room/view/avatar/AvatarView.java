/*
 * Inflates room_view_avatar into itself and drives its parts from a SeatBean through bind, or one
 * at a time through the setters. Two pieces of state go with the view: url, the last avatar
 * address asked for, and active, which gates every path that can turn the talking ring on. At most
 * one CountDownTimer is held in countDownTimer, and every start or clear cancels the old one
 * first. setTalk, clearSeat, setAvatar and getAvatarView are second names for other methods and
 * give the same result.
 */
package com.star.cosmo.room.view.avatar;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.view.WaveView;

import top.hbsfes.tali.R;

/**
 * One seat of the normal seat grid, and the host's big-head seat: the avatar under its frame (or
 * the empty-seat icon), the seat's name or number, the mute icon, the talking ring, the seat's
 * charm and its countdown.
 */
public class AvatarView extends FrameLayout {
    private final ImageView ivAvatar;
    private final ImageView ivMute;
    private final TextView tvName;
    private final WaveView waveView;
    private String url;
    /**
     * true until setActive(false) is called; setTalking and bind show the ring only while it is
     * true.
     */
    private boolean active = true;
    public final AvatarFrameView avatarFrameView;
    public final TextView tvSeatName;
    public final TextView tvCharm;
    public final TextView tvCountDown;
    public CountDownTimer countDownTimer;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.room_view_avatar, this, true);
        ivAvatar = findViewById(R.id.iv_avatar);
        ivMute = findViewById(R.id.iv_mute);
        tvName = findViewById(R.id.tv_seat_name);
        waveView = findViewById(R.id.wave_view);
        avatarFrameView = findViewById(R.id.avatar_frame);
        // The same TextView under a second, public name, so a change through either name shows on
        // both.
        tvSeatName = tvName;
        tvCharm = findViewById(R.id.tv_charm);
        tvCountDown = findViewById(R.id.tv_count_down);
    }

    /** The avatar image (the empty-seat icon when no one sits here). */
    protected ImageView getAvatarImage() {
        return ivAvatar;
    }

    /** The avatar image under the name the paipai seat grid reads it by. */
    public ImageView getAvatarView() {
        return ivAvatar;
    }

    /** The talking ring, under the name the paipai seat grid calls. */
    public void setTalk(boolean talking) {
        setTalking(talking);
    }

    /** A free seat (the paipai grid's name for clear()). */
    public void clearSeat() {
        clear();
    }

    /** Loads the seat user's avatar (the paipai grid's name for setUrl). */
    public void setAvatar(String url) {
        setUrl(url);
    }

    public AvatarFrameView getAvatarFrameView() {
        return avatarFrameView;
    }

    public TextView getTvSeatName() {
        return tvSeatName;
    }

    public TextView getTvCharm() {
        return tvCharm;
    }

    public TextView getTvCountDown() {
        return tvCountDown;
    }

    /** Shows a free seat: no user, no name, no talking, no countdown. */
    public void clear() {
        // Shows the empty-seat icon, not the default avatar that setUrl uses for an empty address.
        // The mute icon and charm are not touched.
        url = null;
        ivAvatar.setImageResource(R.mipmap.room_seat_empty_icon);
        tvName.setText("");
        waveView.setWaveStart(false);
        stopCountDown();
    }

    /** 0 not muted, 1 muted by the user, 2 muted by the room. */
    public void setMuteStatus(int status) {
        ivMute.setVisibility(status == 0 ? GONE : VISIBLE);
    }

    public void setCharm(long charm) {
        tvCharm.setText(String.valueOf(charm));
    }

    public void setCharmVisible(boolean visible) {
        tvCharm.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTalking(boolean talking) {
        // Example: passing true on an inactive view keeps the ring hidden.
        waveView.setWaveStart(talking && active);
    }

    /** Counts down to endTime (ms) in mm:ss, then hides the countdown. */
    public void startCountDown(long endTime) {
        // Cancels any earlier timer first, so at most one timer writes into tvCountDown.
        stopCountDown();
        // Measured against the device clock. An endTime at or before now returns with the
        // countdown already hidden by stopCountDown.
        long remaining = endTime - System.currentTimeMillis();
        if (remaining <= 0) {
            return;
        }
        tvCountDown.setVisibility(VISIBLE);
        countDownTimer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 125000 ms left gives 125 s, shown as "02:05". 6000 s would show as
                // "100:00", since %02d sets only a minimum width. Locale.ROOT keeps the digits
                // ASCII whatever the device locale.
                long seconds = millisUntilFinished / 1000;
                tvCountDown.setText(String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                tvCountDown.setVisibility(GONE);
            }
        }.start();
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        tvCountDown.setVisibility(GONE);
    }

    /**
     * Shows a seat: its user (name, avatar) or, for an empty seat, its number; its charm, and the
     * countdown of its user.
     */
    public void bind(SeatBean seat) {
        // A null or empty user id counts as an empty seat.
        boolean empty = seat.getUserId() == null || seat.getUserId().isEmpty();
        if (empty) {
            // An empty seat shows "已锁" when closed, and otherwise its index as text, so index 3
            // shows "3".
            tvName.setText(seat.isClose() ? "已锁" : String.valueOf(seat.getIndex()));
            ivAvatar.setImageResource(R.mipmap.room_seat_empty_icon);
            url = null;
        } else {
            tvName.setText(seat.getUserName());
            setUrl(seat.getUserAvatar());
        }
        // Either the seat's or the user's mute flag shows the icon.
        ivMute.setVisibility(seat.isSeatMute() || seat.isUserMute() ? VISIBLE : GONE);
        // The ring needs an occupied seat, the talk flag and an active view, all at once.
        waveView.setWaveStart(!empty && seat.isTalk() && active);
        setCharm(seat.getSeatScore());
        // The charm is shown exactly when isOffScore() is true.
        setCharmVisible(seat.isOffScore());
        // An empty seat passes 0, an endTime long past, so startCountDown only stops the old timer
        // and hides the countdown.
        startCountDown(empty ? 0 : seat.getEndTime());
    }

    public void setUrl(String url) {
        this.url = url;
        // A null or empty address shows the default avatar at once. Otherwise Coil loads the image
        // asynchronously, with that same default as placeholder and as error fallback.
        if (url != null && !url.isEmpty()) {
            coil.Coil.imageLoader(getContext()).enqueue(new coil.request.ImageRequest.Builder(getContext())
                    .data(url).target(ivAvatar).placeholder(R.mipmap.common_default_avatar)
                    .error(R.mipmap.common_default_avatar).build());
        } else {
            ivAvatar.setImageResource(R.mipmap.common_default_avatar);
        }
    }

    public String getUrl() {
        return url;
    }

    public TextView getTvName() {
        return tvName;
    }

    /** An inactive seat view (its page is gone) stops its talking ring. */
    public void setActive(boolean active) {
        this.active = active;
        // Making the view active again doesn't bring the ring back; the next setTalking or bind
        // call does.
        if (!active) {
            waveView.setWaveStart(false);
        }
    }

    public WaveView getWaveView() {
        return waveView;
    }
}
