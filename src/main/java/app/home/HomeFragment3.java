/*
 * Shows the home screen: a banner carousel and category tabs backed by a pager, both filled from
 * the home list that HomeViewModel publishes. The view model is obtained lazily, with this
 * fragment as its store owner, through the producer classes wired up in the constructor.
 * initListeners hooks tab selection to restyling and attaches a refresh listener built from this
 * fragment. refreshData shows the spinner and launches the home data fetch. observeData subscribes
 * to the load state and the home list; the home-list observer hides the spinner, rebuilds the
 * banner and tabs, and styles the first tab as selected through updateTabStyle.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.star.cosmo.home.bean.BannerBean;
import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.star.cosmo.home.bean.RoomCategoryBeanItem;
import com.star.cosmo.home.ui.HomeViewModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import adapter.BannerAdapter2;
import adapter.CategoryTabAdapter;
import databinding.HomeBinding;
import coil.Coil;
import state.LoadState;
import svga.SvgaViewerListener;
import app.ktx.ViewModelLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public final class HomeFragment3 extends BaseBindingFragment {

    /**
     * Lazy holder for HomeViewModel. getValue creates or fetches the view model from this
     * fragment's ViewModelStore, which the fragment can provide only while it is attached.
     */
    public final androidx.lifecycle.ViewModelLazy viewModelProvider;

    public HomeFragment3() {
        Fragment fragment = this;
        FragmentProducer fragmentProducer = new FragmentProducer(fragment);
        // The store, extras and factory providers all share this one lazy owner, so the fragment
        // is resolved only once. NONE mode skips synchronization, so this lazy is not safe to read
        // from several threads.
        kotlin.Lazy lazyOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoreOwnerProducer(fragmentProducer));
        // The view model is keyed by HomeViewModel's Kotlin class and lives in this fragment's
        // store rather than the activity's.
        viewModelProvider = (androidx.lifecycle.ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProvider(lazyOwner), new CreationExtrasProvider(lazyOwner), new FactoryProvider(fragment, lazyOwner));
    }

    @Override
    public final void initListeners(androidx.viewbinding.ViewBinding binding) {
        HomeBinding homeBinding = (HomeBinding) binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeBinding, "<this>");
        TabSelectionListener3 tabListener = new TabSelectionListener3(this);
        // Selecting a tab restyles it as selected, and the tab being left as unselected, through
        // TabSelectionListener3.
        homeBinding.tabLayout.a(tabListener);
        SvgaViewerListener refreshCallback = new SvgaViewerListener(this);
        homeBinding.refreshLayout.setOnRefreshListener(refreshCallback);
    }

    /**
     * Shows the refresh indicator and starts loading the home data
     * through the HomeViewModel.
     */
    @Override
    public final void refreshData() {
        ((HomeBinding) this.binding).refreshLayout.setRefreshing(true);
        // Once a list arrives, the homeList observer in observeData is what turns this spinner
        // off.
        HomeViewModel value = (HomeViewModel) viewModelProvider.getValue();
        // getClass is called only for its implicit null check: it throws NullPointerException if
        // the view model is null.
        value.getClass();
        FetchHomeDataTask block = new FetchHomeDataTask(value, null);
        // The fetch runs as a task launched against the view model instead of blocking this call.
        ViewModelLauncher.launch(value, block);
    }
    /**
     * Creates the view binding for the Home fragment.
     * @return The view binding for the Home fragment.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflates with the fragment's own LayoutInflater and no parent container.
        return HomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
    }

    /**
     * Sets up two observers, one for the load state and one for the home data,
     * and attaches them to the corresponding LiveData objects of the view model.
     * The home data observer fills the banner and builds the category tabs.
     */
    @Override
    public final void observeData() {
        /**
         * Observes the load state of the view model; no action is taken on changes.
         */
        class LoadObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            LoadObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object loadStateObj) {
                // Any non-null value that is not a LoadState would still throw ClassCastException
                // at this cast.
                if (loadStateObj != null) {
                    LoadState localLoadState = (LoadState) loadStateObj;
                }
                return kotlin.Unit.INSTANCE;
            }
        }

        /**
         * An observer that will be notified when the home data is available.
         */
        class HomeObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            HomeObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object roomsDataObj) {
                // Null emissions are ignored, and the current banner and tabs stay in place.
                if (roomsDataObj != null) {
                    List<? extends QuickMultipleEntity> roomsData = (List<? extends QuickMultipleEntity>) roomsDataObj;
                    // Clears the spinner once data arrives; the check avoids resetting a layout
                    // that is already idle.
                    if (((HomeBinding) binding).refreshLayout.isRefreshing()) {
                        ((HomeBinding) binding).refreshLayout.setRefreshing(false);
                    }
                    ArrayList<BannerBean> bannerLists = new ArrayList<>();
                    // Position 0 must hold the banner entry. first throws NoSuchElementException
                    // when the list is empty.
                    QuickMultipleEntity topData = (QuickMultipleEntity) kotlin.collections.CollectionsKt.first(roomsData);
                    // A null or empty banner list still yields an adapter, just with no pages.
                    // Each emission builds a new adapter that replaces the previous banner
                    // content.
                    if (topData.getBannerList() != null && !topData.getBannerList().isEmpty()) {
                        bannerLists.addAll(topData.getBannerList());
                    }
                    BannerAdapter2 bannerAdapter2 = new BannerAdapter2(bannerLists);
                    Banner banner = ((HomeBinding) binding).banner
                            .setAdapter(bannerAdapter2)
                            .addBannerLifecycleObserver(HomeFragment3.this);
                    Context requireContext = requireContext();
                    banner.setIndicator(new CircleIndicator(requireContext))
                            .setIndicatorGravity(1)
                            .setIndicatorSelectedColorRes(top.hbsfes.tali.R.color.base_colorAccent_2)
                            .setIndicatorWidth(app.util.DimensionUtils.dpToPx(7.0F), app.util.DimensionUtils.dpToPx(7.0F))
                            .setBannerRound(app.util.DimensionUtils.dpToPx(16.0F))
                            .setIndicatorNormalColorRes(top.hbsfes.tali.R.color.color_50_4E4B4B)
                            .setOnBannerListener(new com.tencent.cos.xml.model.ci.ai.bean.a_2());
                    // Position 1 must hold the category entry, so a list with fewer than two items
                    // throws IndexOutOfBoundsException here.
                    int VIEW_TYPE_CATEGORY = 1;
                    QuickMultipleEntity roomCategoryList = roomsData.get(VIEW_TYPE_CATEGORY);
                    FragmentActivity requireActivity = requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    List<RoomCategoryBeanItem> tabList = roomCategoryList.getTabList();
                    CategoryTabAdapter categoryAdapter = new CategoryTabAdapter(requireActivity, tabList);
                    ((HomeBinding) binding).viewPager.setAdapter(categoryAdapter);
                    // The mediator titles each tab through CategoryTabTitleStrategy, using the
                    // category entry's data.
                    com.google.android.material.tabs.TabLayoutMediator mediator = new com.google.android.material.tabs.TabLayoutMediator(
                            ((HomeBinding) binding).tabLayout,
                            ((HomeBinding) binding).viewPager,
                            new CategoryTabTitleStrategy(roomCategoryList)
                    );
                    // attach creates one tab per pager page, so it needs the adapter set just
                    // above. The loop below relies on the tabs it creates.
                    mediator.attach();
                    // Tab i is paired with tabList entry i, which assumes the tab count equals the
                    // list size. The inflated custom view replaces the tab's default title
                    // display.
                    for (int i = 0; i < ((HomeBinding) binding).tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = ((HomeBinding) binding).tabLayout.getTabAt(i);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(tab);
                        String name = roomCategoryList.getTabList().get(i).getName();
                        View tabView = LayoutInflater.from(requireActivity()).inflate(top.hbsfes.tali.R.layout.home_party_tab_view, null);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tabView, "from(requireActivity()).…ome_party_tab_view, null)");
                        TextView tabTxt = (TextView) tabView.findViewById(top.hbsfes.tali.R.id.tabtext);
                        tabTxt.setText(name);
                        tab.setCustomView(tabView);
                        // Only the first tab starts in the selected style. Later selection changes
                        // are restyled by TabSelectionListener3.
                        if (i == 0) {
                            updateTabStyle(tab, true);
                        } else {
                            updateTabStyle(tab, false);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }

        // Both subscriptions use this fragment as the lifecycle owner, so LiveData removes them
        // when it reaches DESTROYED.
        HomeViewModel mViewModel = (HomeViewModel) viewModelProvider.getValue();
        LiveData loadStateData = mViewModel.loadState;
        LoadObserver loadStateObsever = new LoadObserver();
        loadStateData.observe(this, new CallbackObserver(0, loadStateObsever));

        // getValue returns the same cached view model, so both observers watch one instance.
        mViewModel = (HomeViewModel) viewModelProvider.getValue();
        LiveData homeUserK = mViewModel.homeList;
        HomeObserver roomKObserver = new HomeObserver();
        homeUserK.observe(this, new CallbackObserver(0, roomKObserver));
    }

    /**
     * Updates the style of a given TabLayout.Tab instance based on whether it is selected or not.
     * @param tab the tab whose custom view is styled
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Both views are looked up in the tab's custom view. A tab without one leaves them null,
        // and every styling step below is skipped.
        ImageView imgTab = null;
        TextView tabText = null;
        View customView = tab.getCustomView();
        if (customView != null) {
            imgTab = customView.findViewById(top.hbsfes.tali.R.id.tab_img_text);
        }
        customView = tab.getCustomView();
        if (customView != null) {
            tabText = (TextView) customView.findViewById(top.hbsfes.tali.R.id.tabtext);
        }
        // Selected: indicator image shown with 16 sp white text. Unselected: image gone with 14 sp
        // grey text.
        if (isSelected) {
            if (imgTab != null) {
                // Coil loads the indicator image asynchronously into imgTab, so the image may
                // appear after the visibility change below.
                int id = top.hbsfes.tali.R.mipmap.home_party_tab_indicator;
                coil.ImageLoader imageLoader = coil.Coil.imageLoader(imgTab.getContext());
                coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(imgTab.getContext());
                requestBuilder.data(id);
                imageLoader.enqueue(requestBuilder.target(imgTab).build());
            }
            if (imgTab != null) {
                imgTab.setVisibility(View.VISIBLE);
            }
            if (tabText != null) {
                tabText.setTextSize(16f);
            }
            if (tabText != null) {
                tabText.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            if (imgTab != null) {
                imgTab.setVisibility(View.GONE);
            }
            if (tabText != null) {
                tabText.setTextSize(14f);
            }
            if (tabText != null) {
                tabText.setTextColor(Color.parseColor("#9E9E9E"));
            }
        }
    }

    public static final int INITIAL_POSITION;

    static {
        INITIAL_POSITION = 0;
    }
}
