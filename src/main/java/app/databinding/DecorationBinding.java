/*
 * Holds the decoration screen's views as they are passed to the constructor. It neither inflates
 * nor looks anything up, so the caller must supply each view. image is the CosmoSVGAImageView,
 * while vapView and svgaImage are two names for the one AnimView passed in, so anything done
 * through either name acts on the same player.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.CosmoSVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding of mine_activity_decaration (DecorationActivity looks the views up): the preview
 * (avatar, frame, bubble, SVGA and VAP players), the tab strip and the goods pager. svgaImage is
 * the VAP player under the name the stop-preview click reads.
 */
public final class DecorationBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CosmoSVGAImageView image;
    public final ShapeableImageView ivAvatar;
    public final ImageView ivBubble;
    public final ShapeableImageView ivFrame;
    public final MagicIndicator magicIndicator;
    public final Toolbar toolbar;
    public final AnimView vapView;
    /**
     * Not a constructor parameter: it is always assigned the vapView argument.
     */
    public final AnimView svgaImage;
    public final ViewPager2 viewPager;

    public DecorationBinding(FrameLayout rootView, CosmoSVGAImageView image, ShapeableImageView ivAvatar,
                             ImageView ivBubble, ShapeableImageView ivFrame, MagicIndicator magicIndicator,
                             Toolbar toolbar, AnimView vapView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.image = image;
        this.ivAvatar = ivAvatar;
        this.ivBubble = ivBubble;
        this.ivFrame = ivFrame;
        this.magicIndicator = magicIndicator;
        this.toolbar = toolbar;
        this.vapView = vapView;
        this.svgaImage = vapView;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        // The return type is FrameLayout rather than ViewBinding's View, so callers get the frame
        // without a cast.
        return rootView;
    }
}
