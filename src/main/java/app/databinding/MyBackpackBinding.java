/*
 * Holds the backpack screen's views exactly as the caller passes them: the image panel, tab strip,
 * more button, title and pager under a LinearLayoutCompat root. It neither inflates nor looks
 * anything up, and every field is final, so a changed layout needs a new binding.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding of mine_activity_mypackage (MyBackpackActivity looks the views up). */
public final class MyBackpackBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final FrameLayout imagePanel;
    public final MagicIndicator magicIndicator;
    public final ImageView more;
    public final TextView title;
    public final ViewPager2 viewPager;

    public MyBackpackBinding(LinearLayoutCompat rootView, FrameLayout imagePanel, MagicIndicator magicIndicator,
                             ImageView more, TextView title, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imagePanel = imagePanel;
        this.magicIndicator = magicIndicator;
        this.more = more;
        this.title = title;
        this.viewPager = viewPager;
    }

    /**
     * Returns LinearLayoutCompat in place of ViewBinding's View.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
