/*
 * Adds an SVGA view over the seat's avatar frame, and keeps its own address field in place of
 * AvatarView's. Because setUrl is overridden here, AvatarView's bind and setAvatar only store the
 * address on this seat and load no avatar image.
 */
package com.star.cosmo.room.view.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.opensource.svgaplayer.SVGAImageView;

import top.hbsfes.tali.R;

/**
 * One seat of the PK seat grid (app.room.seat.SeatAdapter): the seat view of the normal grid
 * (AvatarView: avatar under its frame, name, mute icon, talking ring, charm, countdown) with the
 * empty-seat header of its side and its wave decoration (an SVGA over the avatar).
 */
public class AvatarPkView extends AvatarView {
    private final SVGAImageView svgaWave;
    /** The wave decoration's file shown on this seat. */
    private String url;

    public AvatarPkView(Context context) {
        this(context, null);
    }

    public AvatarPkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        svgaWave = new SVGAImageView(context);
        ((ViewGroup) getAvatarFrameView().getParent()).addView(svgaWave, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SVGAImageView getSvgaWave() {
        return svgaWave;
    }

    /** The wave decoration's file (not the avatar, which goes through the frame view). */
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    /** An empty seat: no user, the empty header of its side (the alternate one or the default). */
    public void setEmptyHeader(boolean alternate) {
        getAvatarImage().setImageResource(alternate ? R.mipmap.room_seat_pink_default : R.mipmap.room_seat_empty_icon);
        getTvSeatName().setText("");
        // stopCountDown is private to AvatarView, so the timer is cancelled and cleared here
        // through the public field.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The mute icon, talking ring and charm are left as they were.
        getTvCountDown().setVisibility(GONE);
    }
}
