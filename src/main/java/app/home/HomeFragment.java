/*
 * Builds the home screen: a banner carousel plus a tab strip linked to a ViewPager2 of category
 * pages, both filled from HomeViewModel's listData. The ViewModel is created lazily through
 * supplier functions that all resolve one owner, this fragment. setupViews wires tab styling and
 * pull-to-refresh. onLazyLoad shows the spinner and launches RefreshListTask. The listData
 * observer then stops the spinner and rebuilds banner and tabs. Each step reads the view binding
 * through checkNotNull, so these steps need the fragment's view to exist.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.home.bean.BannerBean;
import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.star.cosmo.home.bean.RoomCategoryBeanItem;
import com.star.cosmo.home.ui.HomeViewModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import adapter.CategoryTabAdapter;
import adapter.HomeBannerAdapter;
import callback.BannerClickListener;
import callback.RefreshListener;
import databinding.HomeBinding;
import app.ktx.ViewModelLauncher;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import state.LoadState;
import top.hbsfes.tali.R;

/**
 * 首页
 */
public final class HomeFragment extends BaseBindingFragment {
    public static final int DEFAULT_INDEX;
    /**
     * Resolves HomeViewModel on the first getValue and reuses it afterwards. Store, extras and
     * factory are all drawn from the same ownerLazy, so they describe one owner.
     */
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    public HomeFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // LazyThreadSafetyMode.NONE skips synchronization, so the owner must first be requested
        // from a single thread, such as the main thread that runs fragment callbacks.
        Lazy ownerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        // The three suppliers run only when viewModel.getValue() is first called, so constructing
        // the fragment does not touch its ViewModelStore.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ViewModelStoreGetter(ownerLazy), new CreationExtrasGetter(ownerLazy), new FactoryGetter(this, ownerLazy));
    }

    /**
     * Static, so a listener needs only the fragment and the tab to restyle it. A tab without a
     * custom view is left unchanged, because both views stay null and the method returns early.
     */
    public static final void updateTabStyle(HomeFragment fragment, TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        TextView tabText = null;
        ImageView tabImg;
        if (customView != null) {
            // Looks up the indicator image inside the tab's custom layout; a missing image is
            // simply not shown or hidden.
            tabImg = (ImageView) customView.findViewById(R.id.tab_img_text);
        } else {
            tabImg = null;
        }
        View textParent = tab.getCustomView();
        if (textParent != null) {
            tabText = (TextView) textParent.findViewById(R.id.tabtext);
        }
        Resources resources;
        int colorRes;
        // A selected tab shows the image and uses 16sp text with R.color.common_333333. An
        // unselected tab sets the image to GONE, freeing its space, and uses 14sp with
        // R.color.color_FFA9ABA8. Without a label the method returns before any color is set.
        if (isSelected) {
            if (tabImg != null) {
                tabImg.setVisibility(View.VISIBLE);
            }
            if (tabText != null) {
                tabText.setTextSize(16.0F);
            }
            if (tabText == null) {
                return;
            }
            resources = fragment.getResources();
            colorRes = R.color.common_333333;
        } else {
            if (tabImg != null) {
                tabImg.setVisibility(View.GONE);
            }
            if (tabText != null) {
                tabText.setTextSize(14.0F);
            }
            if (tabText == null) {
                return;
            }
            resources = fragment.getResources();
            colorRes = R.color.color_FFA9ABA8;
        }
        tabText.setTextColor(resources.getColor(colorRes));
    }

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        // The listener restyles tabs on every selection change, including tabs that
        // TabLayoutMediator creates later in the list observer.
        HomeBinding homeBinding = (HomeBinding) viewBinding;
        TabSelectionListener listener = new TabSelectionListener(this);
        homeBinding.tabLayout.addOnTabSelectedListener(listener);
        // Pull-to-refresh gestures go to RefreshListener, which is given this fragment.
        RefreshListener refreshListener = new RefreshListener(this);
        homeBinding.refreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public final ViewBinding createBinding() {
        return HomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void observeViewModel() {
        ViewModelLazy viewModel = this.viewModel;
        // Both observers use this fragment as the LifecycleOwner, so values arrive only while it
        // is at least STARTED, and the observers are removed when it is destroyed.
        LiveData stateData = ((HomeViewModel) viewModel.getValue()).stateData;
        final class StateCallback extends Lambda implements Function1 {
            public StateCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    LoadState state = (LoadState) o;
                }
                return Unit.INSTANCE;
            }
        }
        StateCallback stateCallback = new StateCallback();
        // ChangeObserver with kind 0 forwards each state value to stateCallback.
        stateData.observe(this, new ChangeObserver(0, stateCallback));
        LiveData listData = ((HomeViewModel) viewModel.getValue()).listData;
        final class ListCallback extends Lambda implements Function1 {
            public ListCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A null value is ignored; a non-null list drives the whole rebuild of banner and
                // tabs.
                if (o != null) {
                    List list = (List) o;
                    HomeFragment fragment = HomeFragment.this;
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    boolean refreshing = ((HomeBinding) binding).refreshLayout.isRefreshing();
                    // Stops the spinner started by onLazyLoad or by a user pull, whether or not
                    // the list has content.
                    if (refreshing) {
                        ViewBinding refreshBinding = fragment.binding;
                        Intrinsics.checkNotNull(refreshBinding);
                        ((HomeBinding) refreshBinding).refreshLayout.setRefreshing(false);
                    }
                    // An empty list only stops the spinner and leaves the existing banner and tabs
                    // as they are.
                    if (!((Collection) list).isEmpty()) {
                        // 设置滚动栏数据
                        ArrayList bannerItems = new ArrayList<>();
                        // Banners come from the first entity. A null or empty banner list leaves
                        // bannerItems empty, and the adapter gets an empty list instead of null.
                        QuickMultipleEntity entity = (QuickMultipleEntity) CollectionsKt.first(list);
                        Collection<BannerBean> bannerList = (Collection) entity.getBannerList();
                        if (bannerList != null && !bannerList.isEmpty()) {
                            bannerItems.addAll((Collection) entity.getBannerList());
                        }
                        // 设置banner
                        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(bannerItems);
                        ViewBinding bannerBinding = fragment.binding;
                        Intrinsics.checkNotNull(bannerBinding);
                        Banner banner = ((HomeBinding) bannerBinding).banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(fragment);
                        Context context = fragment.requireContext();
                        // Indicator widths and the corner radius are given in dp and converted to
                        // pixels: 7dp for both indicator widths and 16dp for the rounded corners.
                        // Clicks go to BannerClickListener with this fragment and 1.
                        banner.setIndicator(new CircleIndicator(context)).setIndicatorGravity(1)
                                .setIndicatorSelectedColorRes(R.color.base_colorAccent_2)
                                .setIndicatorWidth(app.util.DimensionUtils.dpToPx(7.0F),
                                app.util.DimensionUtils.dpToPx(7.0F)).setBannerRound(app.util.DimensionUtils.dpToPx(16.0F))
                                .setIndicatorNormalColorRes(R.color.color_50_4E4B4B)
                                .setOnBannerListener(new BannerClickListener(fragment, 1));
                        // 设置数据分类数据
                        QuickMultipleEntity enity = (QuickMultipleEntity) list.get(1);
                        ViewBinding pagerBinding = fragment.binding;
                        Intrinsics.checkNotNull(pagerBinding);
                        HomeBinding homeBinding = (HomeBinding) pagerBinding;
                        FragmentActivity activity = fragment.requireActivity();
                        // The tab list comes from enity, the second list entry, while the banners
                        // came from the first.
                        List<RoomCategoryBeanItem> tabList = enity.getTabList();
                        CategoryTabAdapter tabAdapter = new CategoryTabAdapter(activity, tabList);
                        // Sets a new adapter on every non-empty update, replacing whatever the
                        // pager held before.
                        homeBinding.viewPager.setAdapter(tabAdapter);
                        ViewBinding tabBinding = fragment.binding;
                        Intrinsics.checkNotNull(tabBinding);
                        HomeBinding tabHomeBinding = (HomeBinding) tabBinding;
                        ViewBinding mediatorBinding = fragment.binding;
                        Intrinsics.checkNotNull(mediatorBinding);
                        HomeBinding mediatorHomeBinding = (HomeBinding) mediatorBinding;
                        // CategoryTabConfigurator titles each tab from enity. attach() then
                        // creates one tab per adapter page and keeps tab and page selection in
                        // sync. It throws IllegalStateException if the pager has no adapter, so
                        // the adapter must be set first.
                        CategoryTabConfigurator configurator = new CategoryTabConfigurator(enity);
                        TabLayout tabLayout = tabHomeBinding.tabLayout;
                        ViewPager2 viewPager = mediatorHomeBinding.viewPager;
                        new TabLayoutMediator(tabLayout, viewPager, configurator).attach();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ListCallback listCallback = new ListCallback();
        listData.observe(this, new ChangeObserver(0, listCallback));
    }

    @Override
    public final void onLazyLoad() {
        // Shows the spinner before loading so the listData observer has one to clear; the binding
        // must already exist here.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((HomeBinding) binding).refreshLayout.setRefreshing(true);
        // Starts the list load on the ViewModel. Results come back through listData, which
        // observeViewModel handles.
        HomeViewModel value = (HomeViewModel) viewModel.getValue();
        ViewModelLauncher.launch(value, new RefreshListTask(value, null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
