/*
 * Builds the home screen around a HomeViewModel. The constructor sets up that view model lazily,
 * scoped to this fragment. setupViews styles the status bar, links the tab layout to the view
 * pager and gives every tab a custom view. The selection listener then restyles tabs through
 * updateTabStyle, which only acts on tabs that have such a custom view. observeViewModel
 * subscribes to the view model's homeData.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.LazyKt;
import ag.HomeFragmentBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.view.StrokeTextView;
import com.star.cosmo.home.ui.HomeViewModel;

import androidx.core.content.ContextCompat;
import fg.TabPagerAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import top.hbsfes.tali.R;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class HomeFragment2 extends BaseFragment<HomeFragmentBinding> {
  public final ViewModelLazy viewModel;

  public HomeFragment2() {
    // The getter returns this fragment, so the store owner resolved below is the fragment itself.
    FragmentGetter fragmentGetter = new FragmentGetter(this);
    // NONE mode computes the value without locking; the first read fixes it to the fragment.
    Lazy storeOwnerLazy = LazyKt.lazy(
        LazyThreadSafetyMode.NONE,
        new StoreOwnerGetter(fragmentGetter));

    // No view model is created here; creation happens on the first viewModel.getValue(), as in
    // observeViewModel, using the factory chosen by ViewModelFactoryGetter.
    this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(HomeViewModel.class),
        new ViewModelStoreGetter(storeOwnerLazy),
        new CreationExtrasGetter(storeOwnerLazy),
        new ViewModelFactoryGetter(this, storeOwnerLazy));
  }

  @Override
  public final void setupViews(HomeFragmentBinding binding) {
    ImmersionBar statusBar = ImmersionBar.with(this);
    statusBar.transparentStatusBar();
    BarParams statusBarParams = statusBar.getBarParams();
    // The status bar is made transparent but not full screen.
    statusBarParams.fullScreen = false;
    // ImmersionBar sizes this placeholder view to the status bar height, so the content below
    // starts under the bar.
    statusBar.statusBarView(this.binding.statusBarView);
    statusBar.statusBarDarkFont(false);
    int colorResId = top.hbsfes.tali.R.color.common_14151A;
    Context appContext = requireActivity();
    // This color is written straight into the params after transparentStatusBar(), so it is what
    // init() applies.
    statusBarParams.statusBarColor = androidx.core.content.ContextCompat.getColor(appContext, colorResId);
    // init() applies everything configured above; later changes to statusBar would need another
    // init().
    statusBar.init();

    FragmentActivity activity = getActivity(); // 在Fragment中获取Activity实例
    // The adapter stays null when the fragment has no activity; the pager then has no pages and
    // the mediator creates no tabs.
    TabPagerAdapter adapter = null;
    if (activity != null) {
      adapter = new TabPagerAdapter(activity);
    }
    this.binding.viewPager.setAdapter(adapter);
    // attach() creates one tab per pager page. It must run before the loop below, which needs
    // those tabs to exist.
    new TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager, new TabConfigurator(this)).attach();

    // Each tab's label comes from home_tab_list at the same position, so that array needs at least
    // getTabCount() entries.
    for (int i = 0; i < this.binding.tabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = this.binding.tabLayout.getTabAt(i);
      if (tab != null) {
        // The view is inflated with no parent because setCustomView attaches it to the tab.
        View tabView = LayoutInflater.from(requireActivity())
            .inflate(top.hbsfes.tali.R.layout.home_tab_view, null);
        TextView tabText = tabView.findViewById(R.id.tabtext);
        String[] tabList = getResources().getStringArray(top.hbsfes.tali.R.array.home_tab_list);
        tabText.setText(tabList[i]);
        tabText.setTextColor(Color.parseColor("#B1B2BC"));
        tab.setCustomView(tabView);
      }
      // index0 默认选中
      if (i == 0) {
        // The selection listener is only added after this loop, so without this call the first
        // tab, selected by default, would keep the unselected look.
        Intrinsics.checkNotNull(tab);
        updateTabStyle(tab, true);
      }
    }

    // From here on every selection change restyles both the newly selected tab and the previously
    // selected one.
    this.binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener2(this));
    this.binding.searchIcon.setOnClickListener(new SearchClickListener());
    this.binding.rankIcon.setOnClickListener(new RankClickListener());

  }

  @Override
  public final void observeViewModel() {
    final class HomeDataHandler extends Lambda implements Function1 {
      public HomeDataHandler() {
        super(1);
      }

      @Override
      public final Object invoke(Object data) {
        if (data != null) {
          // the received value is not handled here
        }
        return Unit.INSTANCE;
      }
    }
    ((HomeViewModel) viewModel.getValue()).homeData.observe(
        this,
        new LiveDataObserver(new HomeDataHandler()));
  }

  @Override
  public final void onLazyLoad() {

  }

  @Override
  public final void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

  }

  /**
   * Looks up the background image and the stroke text inside the tab's custom view; either may be
   * null, in which case that part is skipped. Selected tabs show the background image with white
   * 24sp stroked text; unselected tabs hide the image and use grey 20sp text without stroke.
   */
  public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
    ImageView flickerView = tab.getCustomView() != null
        ? tab.getCustomView().findViewById(R.id.tab_img_text)
        : null;
    StrokeTextView textView = tab.getCustomView() != null
        ? tab.getCustomView().findViewById(R.id.tabtext)
        : null;

    if (flickerView != null) {
      flickerView.setVisibility(View.GONE);
    }
    if (isSelected) {
      if (flickerView != null) {
        flickerView.setVisibility(View.VISIBLE);
        flickerView.setBackgroundResource(R.mipmap.home_tab_select_bg);
      }
      if (textView != null) {
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setStrokeEnabled(true);
      }
    } else {
      if (flickerView != null) {
        flickerView.setVisibility(View.GONE);
      }
      if (textView != null) {
        textView.setTextColor(Color.parseColor("#B1B2BC"));
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setStrokeEnabled(false);
      }
    }
    if (textView != null) {
      // Requests a redraw after the color, size and stroke changes.
      textView.invalidate();
    }
  }

  @Override
  public final HomeFragmentBinding createBinding() {
    return HomeFragmentBinding.inflate(getLayoutInflater());
  }
}
