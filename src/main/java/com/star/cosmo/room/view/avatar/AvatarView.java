package com.star.cosmo.room.view.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.view.WaveView;

import top.hbsfes.tali.R;

/**
 * One seat of the normal seat grid: the avatar (or the empty-seat icon), the seat's name or
 * number, the mute icon and the talking ring.
 */
public class AvatarView extends FrameLayout {
    private final ImageView ivAvatar;
    private final ImageView ivMute;
    private final TextView tvName;
    private final WaveView waveView;
    private String url;
    private boolean active = true;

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
    }

    /** Shows a seat: its user (name, avatar) or, for an empty seat, its number. */
    public void bind(SeatBean seat) {
        boolean empty = seat.getUserId() == null || seat.getUserId().isEmpty();
        if (empty) {
            tvName.setText(seat.isClose() ? "已锁" : String.valueOf(seat.getIndex()));
            ivAvatar.setImageResource(R.mipmap.room_seat_empty_icon);
            url = null;
        } else {
            tvName.setText(seat.getUserName());
            setUrl(seat.getUserAvatar());
        }
        ivMute.setVisibility(seat.isSeatMute() || seat.isUserMute() ? VISIBLE : GONE);
        waveView.setWaveStart(!empty && seat.isTalk() && active);
    }

    public void setUrl(String url) {
        this.url = url;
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
        if (!active) {
            waveView.setWaveStart(false);
        }
    }

    public WaveView getWaveView() {
        return waveView;
    }
}
