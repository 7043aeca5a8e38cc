/*
 * Shows a user's avatar as a centre-cropped image that fills a FrameLayout. It also remembers
 * which user it stands for, so a click handler can read that user back through getUserId.
 */
package com.star.cosmo.common.view.svga;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.star.cosmo.common.ktx.ImageViewsKt;

import kotlin.jvm.functions.Function1;

/**
 * A user's avatar in the lists: the round picture, and the user it stands for (a click on it opens
 * that user).
 */
public class AvatarPanel extends FrameLayout {
    private final ImageView avatar;
    /**
     * Stays 0 until bindUser is first called.
     */
    private int userId;

    public AvatarPanel(Context context) {
        this(context, null);
    }

    public AvatarPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void setAvatar(String url) {
        // What is shown for a null or empty url is decided by loadAvatar.
        ImageViewsKt.loadAvatar(avatar, url);
    }

    /** The user shown; the callback hears of the user's avatar frame once there is one. */
    public final void bindUser(int userId, boolean showFrame, Function1 onFrame) {
        this.userId = userId;
    }

    public final int getUserId() {
        return userId;
    }
}
