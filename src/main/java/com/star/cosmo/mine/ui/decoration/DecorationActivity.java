/*
 * Hosts a routed decoration screen whose tab strip and pager show five categories. The constructor
 * sets up a lazily built DecorationViewModel and the title list. createBinding inflates the layout
 * and checks each required child view. setupViews then sets light status-bar icons and the
 * toolbar's back action. It links the tab navigator and the pager in both directions and attaches
 * the page adapter. The pager's offscreen limit is taken from the title count.
 */
package com.star.cosmo.mine.ui.decoration;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.DecorationBinding;
import app.common.async.BackNavigationListener;
import app.decoration.ui.BaseHiltActivity2;
import app.decoration.ui.DecorationPageChangeListener;
import app.decoration.ui.DecorationTitleAdapter;
import app.decoration.ui.HomePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.CosmoSVGAImageView;
import com.star.cosmo.common.view.MagicIndicatorPageListener;
import com.tencent.qgame.animplayer.AnimView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;

import top.hbsfes.tali.R;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

/**
 * ARouter registers this path, so navigation can open the screen by this string and needs no class
 * reference.
 */
@Route(path = "/module_mine/DecorationActivity")
public class DecorationActivity extends BaseHiltActivity2 {
    public static final int INITIAL_PAGE = 0;
    /**
     * Assigned in setupViews. Until then it is null, and the lateinit check below throws if it is
     * read before assignment.
     */
    public HomePagerAdapter adapter;
    /**
     * Nothing is resolved until the lazy value is first read. At that point the providers fetch
     * this activity's store, factory and extras.
     */
    public final ViewModelLazy viewModel;
    /**
     * Five fixed tab titles. The list's size also sets how many pages the pager keeps alive off
     * screen, so adding a title raises that limit.
     */
    public final ArrayList<String> titles;

    public DecorationActivity() {
        // Each provider only holds the activity and reads it when invoked. This lets the
        // constructor run before the activity's store and factory are usable.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DecorationViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));
        this.titles = CollectionsKt.arrayListOf(new String[]{"\u5934\u50cf\u6846", "\u5165\u573a\u6a2a\u5e45", "\u804a\u5929\u6c14\u6ce1", "\u5165\u573a\u5ea7\u9a7e", "\u9ea6\u4e0a\u5149\u5708"});
    }

    // Returns the activity's binding as its concrete type.
    public static final DecorationBinding bindingOf(DecorationActivity activity) {
        return (DecorationBinding) activity.getBinding();
    }

    @Override
    public final void setupViews(ViewBinding binding) {
        DecorationBinding decorationBinding = (DecorationBinding) binding;
        Intrinsics.checkNotNullParameter(decorationBinding, "<this>");
        // The bar settings take effect only when init() is called after them. A setting chained
        // after init() would need another init() call.
        ImmersionBar with = ImmersionBar.with(this);
        ImmersionBar barSettings = with;
        Intrinsics.checkNotNullExpressionValue(barSettings, "this");
        barSettings.statusBarDarkFont(false);
        barSettings.init();
        decorationBinding.toolbar.setNavigationOnClickListener(new BackNavigationListener(this, 0));
        CommonNavigator tabNavigator = new CommonNavigator(this);
        // While the tab strip scrolls, the selected tab is kept a quarter of the way in from the
        // left instead of centered.
        tabNavigator.setScrollPivotX(0.25f);
        tabNavigator.setAdapter(new DecorationTitleAdapter(this));
        decorationBinding.magicIndicator.setNavigator(tabNavigator);
        ViewPager2 viewPager = ((DecorationBinding) getBinding()).viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "mBinding.viewPager");
        // Forwards the pager's scroll and selection events to the indicator, so the tab highlight
        // follows swipes.
        viewPager.registerOnPageChangeCallback(new MagicIndicatorPageListener(decorationBinding.magicIndicator));
        // A new adapter is built each time setupViews runs, replacing any earlier one.
        this.adapter = new HomePagerAdapter(this);
        ((DecorationBinding) getBinding()).viewPager.setOffscreenPageLimit(this.titles.size());
        ViewPager2 viewPager2 = ((DecorationBinding) getBinding()).viewPager;
        HomePagerAdapter homePagerAdapter = this.adapter;
        // adapter was assigned just above, so this throw does not run on this path.
        if (homePagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        viewPager2.setAdapter(homePagerAdapter);
        // ViewPager2 calls page callbacks in the order they were registered, so this listener runs
        // after the indicator's listener.
        decorationBinding.viewPager.registerOnPageChangeCallback(new DecorationPageChangeListener(this));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and without attaching. The returned root becomes the binding's
        // root view.
        View inflate = getLayoutInflater().inflate(R.layout.mine_activity_decaration, null, false);
        // i always holds the ID currently being checked, so the exception at the end names the
        // first view that is missing.
        int i = R.id.image;
        CosmoSVGAImageView sVGAImageView = (CosmoSVGAImageView) ViewBindings.findChildViewById(R.id.image, inflate);
        if (sVGAImageView != null) {
            i = R.id.imagePanel;
            // imagePanel, more, space and title must exist, but they are not passed into the
            // binding.
            if (((FrameLayout) ViewBindings.findChildViewById(R.id.imagePanel, inflate)) != null) {
                i = R.id.iv_avatar;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(R.id.iv_avatar, inflate);
                if (shapeableImageView != null) {
                    i = R.id.iv_bubble;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.iv_bubble, inflate);
                    if (imageView != null) {
                        i = R.id.iv_frame;
                        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(R.id.iv_frame, inflate);
                        if (shapeableImageView2 != null) {
                            i = R.id.magicIndicator;
                            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(R.id.magicIndicator, inflate);
                            if (magicIndicator != null) {
                                i = R.id.more;
                                if (((ImageView) ViewBindings.findChildViewById(R.id.more, inflate)) != null) {
                                    i = R.id.space;
                                    if (ViewBindings.findChildViewById(R.id.space, inflate) != null) {
                                        i = R.id.title;
                                        if (((TextView) ViewBindings.findChildViewById(R.id.title, inflate)) != null) {
                                            i = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(R.id.toolbar, inflate);
                                            if (toolbar != null) {
                                                i = R.id.vap_View;
                                                AnimView animView = (AnimView) ViewBindings.findChildViewById(R.id.vap_View, inflate);
                                                if (animView != null) {
                                                    i = R.id.viewPager;
                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(R.id.viewPager, inflate);
                                                    if (viewPager2 != null) {
                                                        // The root is cast to FrameLayout, so the layout's
                                                        // top element must be a FrameLayout or this throws
                                                        // ClassCastException.
                                                        return new DecorationBinding((FrameLayout) inflate, sVGAImageView, shapeableImageView, imageView, shapeableImageView2, magicIndicator, toolbar, animView, viewPager2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to iv_bubble is found but iv_bubble is absent, i still holds
        // R.id.iv_bubble. The message then ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Empty: this screen registers no observers here.
     */
    @Override
    public final void initObservers() {}

    @Override
    public final void initListeners() {}
}
