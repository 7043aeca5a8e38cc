/*
 * Inflates room_view_avatar into itself and keeps its parts in public fields for the seat adapter
 * to set directly. It also adds an SVGA view over the avatar in code. Beyond the fields it offers
 * only a mute switch and a talking switch. countDownTimer is held here so whoever starts a
 * countdown can cancel it later.
 */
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
 * One seat of the live room's seat grid (app.room.seat.LiveSeatAdapter): the avatar (avatarView)
 * under its frame (ivFrame), the seat's name, mute icon, talking ring, charm, countdown and its wave
 * decoration (svgaWave). The adapter keeps the avatar's and the frame's addresses on the view
 * (avatarUrl, frameUrl) so that an unchanged one isn't loaded again.
 */
public class AvatarLiveView extends FrameLayout {
    public final ImageView avatarView;
    public final ImageView ivFrame;
    public final ImageView ivMute;
    public final TextView tvSeatName;
    public final TextView tvCharm;
    public final TextView tvCountDown;
    public final WaveView waveView;
    public final SVGAImageView svgaWave;
    /**
     * These start as empty strings, never null, so calling equals on them cannot throw before the
     * first load.
     */
    public String avatarUrl = "";
    public String frameUrl = "";
    /** The running seat countdown (app.room.timer.SeatCountDownTimer), if any. */
    public CountDownTimer countDownTimer;

    public AvatarLiveView(Context context) {
        this(context, null);
    }

    public AvatarLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's root a child of this view, so the findViewById
        // calls below search it.
        LayoutInflater.from(context).inflate(R.layout.room_view_avatar, this, true);
        avatarView = findViewById(R.id.iv_avatar);
        ivFrame = findViewById(R.id.iv_frame);
        ivMute = findViewById(R.id.iv_mute);
        tvSeatName = findViewById(R.id.tv_seat_name);
        tvCharm = findViewById(R.id.tv_charm);
        tvCountDown = findViewById(R.id.tv_count_down);
        waveView = findViewById(R.id.wave_view);
        svgaWave = new SVGAImageView(context);
        // The SVGA view goes into the same parent as avatar_frame. Added last with MATCH_PARENT,
        // it covers that whole parent and is drawn over the avatar.
        ViewGroup avatarBox = (ViewGroup) findViewById(R.id.avatar_frame).getParent();
        avatarBox.addView(svgaWave, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WaveView getWaveView() {
        return waveView;
    }

    /** 0 not muted, 1 muted by the user, 2 muted by the room. */
    public void setMuteStatus(int status) {
        // Any non-zero status shows the icon, so 1 and 2 look the same here.
        ivMute.setVisibility(status == 0 ? GONE : VISIBLE);
    }

    public void setTalk(boolean talking) {
        waveView.setWaveStart(talking);
    }
}
