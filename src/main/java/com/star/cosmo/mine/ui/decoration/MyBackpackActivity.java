/*
 * Hosts a routed backpack screen with ten tabs in a pager. createBinding inflates the layout and
 * checks the required views, failing on the first one missing. setupViews links the tab navigator
 * and the pager and attaches the page adapter. initData hides the image panel and sets the title.
 * It also shows the more button only while the second tab is selected, and wires that button's
 * click. Both setupViews and initData set the offscreen limit from the title count. The nested
 * provider classes resolve the activity's view-model store, factory and extras on demand.
 */
package com.star.cosmo.mine.ui.decoration;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.MyBackpackBinding;
import app.decoration.ui.BackpackTabAdapter;
import app.decoration.ui.BaseHiltActivity;
import app.decoration.ui.ClickDispatcher;
import app.decoration.ui.DecorationPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.common.view.MagicIndicatorPageListener;

import ext.ViewExtensions;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;

import top.hbsfes.tali.R;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/module_mine/MyBackpackActivity")
public final class MyBackpackActivity extends BaseHiltActivity {
    public static final int INITIAL_PAGE = 0;
    /**
     * Assigned in setupViews. The pager holds the same instance.
     */
    public DecorationPagerAdapter adapter;

    public MyBackpackActivity() {
        // The view model providers are created but not kept.
        new DefaultFactoryProvider(this);
        Reflection.getOrCreateKotlinClass(DecorationViewModel.class);
        new ViewModelStoreProvider(this);
        new CreationExtrasProvider(this);
    }

    /**
     * Builds a new ten-entry list on every call, so one caller changing it does not affect
     * another. Its size (10) is used as the offscreen page limit.
     */
    public final ArrayList<String> getTitles() {
        return CollectionsKt.arrayListOf(new String[]{"\u6211\u7684\u793c\u7269", "\u788e\u7247", "\u7528\u6237\u9753\u53f7", "\u623f\u95f4\u9753\u53f7", "\u5934\u50cf\u6846", "\u5165\u573a\u6a2a\u5e45", "\u804a\u5929\u6c14\u6ce1", "\u4e2a\u6027\u540d\u7247", "\u5165\u573a\u5ea7\u9a7e", "\u9ea6\u4e0a\u5149\u5708"});
    }

    @Override
    public final void initData() {
        View imagePanel = ((MyBackpackBinding) getBinding()).imagePanel;
        Intrinsics.checkNotNullExpressionValue(imagePanel, "mBinding.imagePanel");
        // GONE removes the panel from layout entirely, so it takes no space, unlike INVISIBLE.
        imagePanel.setVisibility(View.GONE);
        ((MyBackpackBinding) getBinding()).title.setText("我的背包");
        ((MyBackpackBinding) getBinding()).viewPager.setOffscreenPageLimit(getTitles().size());
        ((MyBackpackBinding) getBinding()).viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int i) {
                super.onPageSelected(i);
                int initialPage = MyBackpackActivity.INITIAL_PAGE;
                ImageView more = ((MyBackpackBinding) MyBackpackActivity.this.getBinding()).more;
                Intrinsics.checkNotNullExpressionValue(more, "mBinding.more");
                ViewExtensions.setVisibleIf(more, i == 1);
            }
        });
        ((MyBackpackBinding) getBinding()).more.setOnClickListener(new ClickDispatcher(this, 0));
    }

    @Override
    public final void setupViews(ViewBinding binding) {
        MyBackpackBinding myBackpackBinding = (MyBackpackBinding) binding;
        Intrinsics.checkNotNullParameter(myBackpackBinding, "<this>");
        // Tab strip setup mirrors the decoration screen, but titles come from BackpackTabAdapter.
        CommonNavigator tabNavigator = new CommonNavigator(this);
        tabNavigator.setScrollPivotX(0.25f);
        tabNavigator.setAdapter(new BackpackTabAdapter(this));
        myBackpackBinding.magicIndicator.setNavigator(tabNavigator);
        ViewPager2 viewPager = ((MyBackpackBinding) getBinding()).viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "mBinding.viewPager");
        // Pager scroll and selection events are forwarded to the indicator so the highlighted tab
        // follows swipes.
        viewPager.registerOnPageChangeCallback(new MagicIndicatorPageListener(myBackpackBinding.magicIndicator));
        // A new adapter is built each time setupViews runs.
        this.adapter = new DecorationPagerAdapter(this);
        ((MyBackpackBinding) getBinding()).viewPager.setOffscreenPageLimit(getTitles().size());
        ViewPager2 viewPager2 = ((MyBackpackBinding) getBinding()).viewPager;
        DecorationPagerAdapter decorationPagerAdapter = this.adapter;
        // adapter was assigned just above, so this throw does not run on this path.
        if (decorationPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        viewPager2.setAdapter(decorationPagerAdapter);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and without attaching. The root becomes the binding's root.
        View inflate = getLayoutInflater().inflate(R.layout.mine_activity_mypackage, null, false);
        // i always holds the ID being checked, so the exception names the first view that is
        // missing.
        int i = R.id.image;
        SVGAImageView sVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(R.id.image, inflate);
        // image, iv_avatar, iv_frame and toolbar must exist, but the binding keeps only
        // imagePanel, magicIndicator, more, title and viewPager.
        if (sVGAImageView != null) {
            i = R.id.imagePanel;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(R.id.imagePanel, inflate);
            if (frameLayout != null) {
                i = R.id.iv_avatar;
                if (((ShapeableImageView) ViewBindings.findChildViewById(R.id.iv_avatar, inflate)) != null) {
                    i = R.id.iv_frame;
                    if (((ShapeableImageView) ViewBindings.findChildViewById(R.id.iv_frame, inflate)) != null) {
                        i = R.id.magicIndicator;
                        MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(R.id.magicIndicator, inflate);
                        if (magicIndicator != null) {
                            i = R.id.more;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.more, inflate);
                            if (imageView != null) {
                                i = R.id.title;
                                TextView textView = (TextView) ViewBindings.findChildViewById(R.id.title, inflate);
                                if (textView != null) {
                                    i = R.id.toolbar;
                                    if (((Toolbar) ViewBindings.findChildViewById(R.id.toolbar, inflate)) != null) {
                                        i = R.id.viewPager;
                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(R.id.viewPager, inflate);
                                        if (viewPager2 != null) {
                                            // The root is cast to LinearLayoutCompat, so the
                                            // layout's top element must be one or this throws
                                            // ClassCastException.
                                            return new MyBackpackBinding((LinearLayoutCompat) inflate, frameLayout, magicIndicator, imageView, textView, viewPager2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if more is absent, i holds R.id.more, and the message gives its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Empty: this screen registers no observers.
     */
    @Override
    public final void initObservers() {}

    @Override
    public final void initListeners() {}

    /**
     * Inside this class, the constructor's unqualified provider names refer to these nested
     * classes, not to the package-level classes with the same names.
     */
    public static final class DefaultFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public DefaultFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            // Throws NullPointerException instead of returning a null factory.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Returns the activity's ViewModelStore each time it is invoked, read at call time and not
     * cached.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            // Throws NullPointerException if the activity has no store yet.
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Returns the activity's default creation extras, read at call time.
     */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public CreationExtrasProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
            // Throws NullPointerException instead of returning null extras.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }
}
