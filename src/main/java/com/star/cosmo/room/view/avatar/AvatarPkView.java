package com.star.cosmo.room.view.avatar;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.room.view.WaveView;

import top.hbsfes.tali.R;

/**
 * One seat of the PK seat grid (app.room.seat.SeatAdapter): the avatar under its frame, or the
 * empty-seat header of its side; the seat's name, mute icon, talking ring, PK charm, countdown and
 * its wave decoration (an SVGA over the avatar).
 */
public class AvatarPkView extends FrameLayout {
    private final ImageView ivAvatar;
    private final ImageView ivMute;
    private final WaveView waveView;
    private final AvatarFrameView avatarFrameView;
    private final TextView tvSeatName;
    private final TextView tvCharm;
    private final TextView tvCountDown;
    private final SVGAImageView svgaWave;
    /** The running seat countdown (app.room.timer.SeatCountDownTimer), if any. */
    public CountDownTimer countDownTimer;
    /** The wave decoration's file shown on this seat. */
    private String url;

    public AvatarPkView(Context context) {
        this(context, null);
    }

    public AvatarPkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.room_view_avatar, this, true);
        ivAvatar = findViewById(R.id.iv_avatar);
        ivMute = findViewById(R.id.iv_mute);
        waveView = findViewById(R.id.wave_view);
        avatarFrameView = findViewById(R.id.avatar_frame);
        tvSeatName = findViewById(R.id.tv_seat_name);
        tvCharm = findViewById(R.id.tv_charm);
        tvCountDown = findViewById(R.id.tv_count_down);
        svgaWave = new SVGAImageView(context);
        ((ViewGroup) avatarFrameView.getParent()).addView(svgaWave, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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

    public SVGAImageView getSvgaWave() {
        return svgaWave;
    }

    public WaveView getWaveView() {
        return waveView;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** An empty seat: no user, the empty header of its side (the alternate one or the default). */
    public void setEmptyHeader(boolean alternate) {
        ivAvatar.setImageResource(alternate ? R.mipmap.room_seat_pink_default : R.mipmap.room_seat_empty_icon);
        tvSeatName.setText("");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        tvCountDown.setVisibility(GONE);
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
        waveView.setWaveStart(talking);
    }
}
