/*
 * Inflates nothing itself: the setters look up iv_avatar and iv_frame among the children the
 * enclosing layout gives it. Each setter loads its image from the address with Coil, or falls back
 * when the address is null or empty. The last addresses passed are kept for the getters, empty
 * ones included.
 */
package com.star.cosmo.room.view.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import top.hbsfes.tali.R;

/** A seat's avatar (iv_avatar) under its decoration frame (iv_frame). */
public class AvatarFrameView extends FrameLayout {
    private String avatarUrl;
    private String frameUrl;

    public AvatarFrameView(Context context) {
        this(context, null);
    }

    public AvatarFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the user's avatar. */
    public void setAvatarUrl(String url) {
        this.avatarUrl = url;
        ImageView avatar = findViewById(R.id.iv_avatar);
        // Coil loads asynchronously and shows the default avatar while loading and if loading
        // fails. A null or empty url shows the default avatar at once.
        if (url != null && !url.isEmpty()) {
            coil.Coil.imageLoader(getContext()).enqueue(new coil.request.ImageRequest.Builder(getContext())
                    .data(url).target(avatar).placeholder(R.mipmap.common_default_avatar)
                    .error(R.mipmap.common_default_avatar).build());
        } else {
            avatar.setImageResource(R.mipmap.common_default_avatar);
        }
    }

    /** Loads the decoration frame over the avatar; an empty url takes it off. */
    public void setFrameUrl(String url) {
        this.frameUrl = url;
        ImageView frame = findViewById(R.id.iv_frame);
        if (url != null && !url.isEmpty()) {
            coil.Coil.imageLoader(getContext()).enqueue(new coil.request.ImageRequest.Builder(getContext())
                    .data(url).target(frame).build());
        } else {
            // Unlike the avatar, the frame has no fallback image and is simply cleared.
            frame.setImageDrawable(null);
        }
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getFrameUrl() {
        return frameUrl;
    }
}
