/*
 * Updates the decoration preview when the activity's view pager changes page. Each selection first
 * resets the preview: it hides the avatar, animated image, bubble and frame, stops the animation,
 * and loads a transparent color resource into the frame through Coil. It then shows only the views
 * the selected position needs. Positions 0 to 4 are handled, and any other position leaves
 * everything hidden. Position 0 also loads the logged-in user's avatar when user info is present.
 */
package app.decoration.ui;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.CosmoSVGAImageView;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.mine.ui.decoration.DecorationActivity;

import app.databinding.DecorationBinding;
import ext.ViewExtensions;
import coil.ImageLoader;
import coil.Coil;
import coil.Coil;
import coil.request.ImageRequest;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import userdata.UserSession;
import top.hbsfes.tali.R;

public final class DecorationPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final DecorationActivity activity;

    public DecorationPageChangeListener(DecorationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        DecorationActivity activity = this.activity;
        ShapeableImageView avatar = DecorationActivity.bindingOf(activity).ivAvatar;
        Intrinsics.checkNotNullExpressionValue(avatar, "mBinding.ivAvatar");
        // Everything is hidden first, and the animation is stopped as well as hidden, so nothing
        // left visible or playing by the previous page carries over.
        ViewExtensions.setVisible(avatar, false);
        CosmoSVGAImageView image = ((DecorationBinding) activity.getMBinding()).image;
        Intrinsics.checkNotNullExpressionValue(image, "mBinding.image");
        ViewExtensions.setVisible(image, false);
        ((DecorationBinding) activity.getMBinding()).image.stopAnimation();
        ShapeableImageView frame = ((DecorationBinding) activity.getMBinding()).ivFrame;
        Intrinsics.checkNotNullExpressionValue(frame, "mBinding.ivFrame");
        // The frame is reset by loading a color resource into it, which replaces any frame image
        // loaded earlier.
        Integer transparentColor = R.color.home_transparent;
        ImageLoader imageLoader = coil.Coil.imageLoader(frame.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(frame.getContext());
        requestBuilder.data(transparentColor);
        requestBuilder.target(frame);
        ImageRequest request = requestBuilder.build();
        imageLoader.enqueue(request);
        ImageView bubble = ((DecorationBinding) activity.getMBinding()).ivBubble;
        Intrinsics.checkNotNullExpressionValue(bubble, "mBinding.ivBubble");
        ViewExtensions.setVisible(bubble, false);
        ShapeableImageView frame2 = ((DecorationBinding) activity.getMBinding()).ivFrame;
        Intrinsics.checkNotNullExpressionValue(frame2, "mBinding.ivFrame");
        ViewExtensions.setVisible(frame2, false);
        // The position checks are separate ifs, but the values cannot overlap, so at most one
        // branch runs; position 0 shows the avatar together with the transparent frame.
        if ((position) == 0) {
            ShapeableImageView avatar2 = ((DecorationBinding) activity.getMBinding()).ivAvatar;
            Intrinsics.checkNotNullExpressionValue(avatar2, "mBinding.ivAvatar");
            ViewExtensions.setVisible(avatar2, true);
            ShapeableImageView frame3 = ((DecorationBinding) activity.getMBinding()).ivFrame;
            Intrinsics.checkNotNullExpressionValue(frame3, "mBinding.ivFrame");
            ViewExtensions.setVisible(frame3, true);
            UserSession session = UserSession.Companion.getInstance();
            LoginUserInfoBean data = session.getLoginUserInfo();
            UserInfoBean user = null;
            if (data != null) {
                user = data.getUserInfo();
            }
            // Without a logged-in user or user info, the avatar is shown but nothing new is loaded
            // into it.
            if (user != null) {
                ShapeableImageView avatar3 = ((DecorationBinding) activity.getMBinding()).ivAvatar;
                Intrinsics.checkNotNullExpressionValue(avatar3, "mBinding.ivAvatar");
                String url = user.getAvatar();
                ImageLoader imageLoader2 = coil.Coil.imageLoader(avatar3.getContext());
                ImageRequest.Builder requestBuilder2 = new ImageRequest.Builder(avatar3.getContext());
                requestBuilder2.data(url);
                imageLoader2.enqueue(requestBuilder2.target(avatar3).build());
            }
        }
        // Positions 1 and 3 both show only the animated image, and position 2 shows only the
        // bubble.
        if ((position) == 1) {
            CosmoSVGAImageView image2 = ((DecorationBinding) activity.getMBinding()).image;
            Intrinsics.checkNotNullExpressionValue(image2, "mBinding.image");
            ViewExtensions.setVisible(image2, true);
        }
        if ((position) == 2) {
            ImageView bubble2 = ((DecorationBinding) activity.getMBinding()).ivBubble;
            Intrinsics.checkNotNullExpressionValue(bubble2, "mBinding.ivBubble");
            ViewExtensions.setVisible(bubble2, true);
        }
        if ((position) == 3) {
            CosmoSVGAImageView image3 = ((DecorationBinding) activity.getMBinding()).image;
            Intrinsics.checkNotNullExpressionValue(image3, "mBinding.image");
            ViewExtensions.setVisible(image3, true);
        }
        // Position 4 shows the avatar and animated image but not the frame, and unlike position 0
        // it does not reload the avatar, so the avatar keeps the image it last had.
        if ((position) == 4) {
            ShapeableImageView avatar4 = ((DecorationBinding) activity.getMBinding()).ivAvatar;
            Intrinsics.checkNotNullExpressionValue(avatar4, "mBinding.ivAvatar");
            ViewExtensions.setVisible(avatar4, true);
            CosmoSVGAImageView image4 = ((DecorationBinding) activity.getMBinding()).image;
            Intrinsics.checkNotNullExpressionValue(image4, "mBinding.image");
            ViewExtensions.setVisible(image4, true);
        }
    }
}
