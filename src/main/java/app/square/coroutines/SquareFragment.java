/*
 * Square screen fragment with a tab strip bound to a ViewPager2, one tab per page of
 * SquarePagerAdapter, plus custom tab views restyled on selection and a publish button that runs
 * PublishClickAction. The SquareViewModel comes from a lazy chain built in the constructor, where
 * one shared lazy store owner feeds the store, extras and factory providers. createBinding builds
 * the binding and onBindingReady wires tabs, pager and button. updateTabStyle serves both the
 * initial setup and TabSelectionListener.
 */
package app.square.coroutines;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.room.binding.TabsBinding;
import app.main.LambdaObserver;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.common.view.StrokeTextView;
import com.star.cosmo.square.ui.SquareViewModel;
import mf.CommonDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBinding;
import ext.ViewExtensions;
import state.LoadState;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.ArrayList;

@Route(path = "/module_square/SquareFragment")
public final class SquareFragment extends HiltSquareFragment {
    /**
     * Tab titles by position. The setup loop indexes this list with each tab position, so it needs
     * an entry for every tab the pager adapter yields.
     */
    public static final ArrayList<String> TAB_TITLES = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"推荐", "关注"});
    /**
     * Holds the last real-name dialog created by PublishClickAction.
     */
    public CommonDialog dialog;

    /**
     * SquareViewModel created on the first getValue and scoped to this fragment through the
     * provider chain.
     */
    public final Lazy viewModel;

    public SquareFragment() {
        FragmentOwnerProvider owner = new FragmentOwnerProvider(this);
        // NONE skips locking. The store, extras and factory providers below all read this one
        // lazy, so the owner is resolved a single time.
        Lazy lazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(owner));
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SquareViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(lazy),
                new ViewModelFactoryProvider(this, lazy));
    }

    @Override
    public final void lazyLoad() {
    }

    @Override
    public final void onBindingReady(ViewBinding binding) {
        Intrinsics.checkNotNullParameter((TabsBinding) binding, "<this>");

        FragmentActivity activity = getActivity();
        // The adapter is built from the host activity; with no activity attached it is null.
        SquarePagerAdapter adapter = activity != null ? new SquarePagerAdapter(activity) : null;

        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((TabsBinding) viewBinding).viewPager.setAdapter(adapter);

        // 将 TabLayout 与 ViewPager2 关联
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        TabsBinding appTabBinding = (TabsBinding) binding2;
        ViewBinding viewBinding1 = this.binding;
        Intrinsics.checkNotNull(viewBinding1);
        TabsBinding binding1 = (TabsBinding) viewBinding1;
        // attach must come after setAdapter because it rejects a pager without an adapter. It
        // fills the tab strip from the adapter, which the loop below relies on for tabCount.
        new TabLayoutMediator(appTabBinding.tabs, binding1.viewPager, new SquareTabStrategy()).attach();


        // 循环创建每个 Tab 的自定义视图
        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        int tabCount = ((TabsBinding) binding3).tabs.getTabCount();
        // Each tab gets an inflated square_tab_view showing its title in the unselected grey. Tab
        // 0 is then given the selected style by hand, because the selection listener is only added
        // after this loop.
        for (int i = 0; i < tabCount; i++) {
            ViewBinding viewBinding2 = this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            TabLayout.Tab tab = ((TabsBinding) viewBinding2).tabs.getTabAt(i);
            if (tab != null) {
                TextView tabText;
                ImageView tabImageText;
                // 为 Tab 创建自定义视图
                View customView = LayoutInflater.from(requireActivity()).inflate(top.hbsfes.tali.R.layout.square_tab_view, null);
                tabText = (TextView) customView.findViewById(top.hbsfes.tali.R.id.tabtext);
                tabImageText = (ImageView) customView.findViewById(top.hbsfes.tali.R.id.tab_img_text);
                // Titles come from TAB_TITLES by position, so tab 1 shows the second entry. A
                // position past the end of the list throws IndexOutOfBoundsException.
                tabText.setText(TAB_TITLES.get(i));
                tabText.setTextColor(Color.parseColor("#B1B2BC"));
                tab.setCustomView(customView);
            }
            // This sits outside the null check, so a missing first tab reaches updateTabStyle with
            // null and fails on tab.getCustomView().
            if (i == 0) {
                updateTabStyle(tab, true); // 第一个 Tab 初始为选中样式
            }
        }

        // Registered after the initial styling, so from here on each selection change restyles
        // both the old tab and the new one.
        ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((TabsBinding) binding4).tabs.addOnTabSelectedListener(new TabSelectionListener(this));

        ViewBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        // The publish button is the binding's titleView, which createBinding fills from the
        // tvPublish view.
        TextView tvPublish = ((TabsBinding) binding5).titleView;
        Intrinsics.checkNotNullExpressionValue(tvPublish, "mBinding.tvPublish");
        ViewExtensions.setClickAction(
                tvPublish,
                new PublishClickAction(this)
        );
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated with no parent, and its root is cast to FrameLayout when the
        // binding is built.
        View layoutInflater = getLayoutInflater().inflate(top.hbsfes.tali.R.layout.square_fragment, null, false);
        // generatedId always holds the id being looked up, so a failed lookup's exception names
        // that view; a missing viewPager yields its resource name.
        int generatedId = top.hbsfes.tali.R.id.tabLayout;
        TabLayout generatedId2 = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(layoutInflater, top.hbsfes.tali.R.id.tabLayout);
        if (generatedId2 != null) {
            generatedId = top.hbsfes.tali.R.id.tvPublish;
            TextView generatedId3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(layoutInflater, top.hbsfes.tali.R.id.tvPublish);
            if (generatedId3 != null) {
                generatedId = top.hbsfes.tali.R.id.viewPager;
                ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(layoutInflater, top.hbsfes.tali.R.id.viewPager);
                if (viewPager2 != null) {
                    return new TabsBinding((FrameLayout) layoutInflater, generatedId2, generatedId3, viewPager2);
                }
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(layoutInflater.getResources().getResourceName(generatedId)));
    }

    @Override
    public final void observeData() {
        // Reading the lazy here creates the SquareViewModel on first use.
        SquareViewModel viewModel = (SquareViewModel) this.viewModel.getValue();
        LiveData<LoadState> stateLiveData = viewModel.loadState;


        final class StateObserver extends Lambda implements Function1 {
            public StateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                LoadState state = (LoadState) obj;
                if (state != null) {  // 检查状态是否非空
                }

                return Unit.INSTANCE;
            }
        }
        // Observing with this fragment as lifecycle owner stops delivery once that lifecycle is
        // destroyed.
        stateLiveData.observe(this, new LambdaObserver(1, new StateObserver()));
    }
    /**
     * Restyles a tab's custom view for the selected or unselected state. The tab must be non-null.
     * A tab without a custom view finds neither child, so nothing changes.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        ImageView tabImgText;
        StrokeTextView tabText;
        View customView = tab.getCustomView();
        tabImgText = customView != null ? (ImageView) customView.findViewById(top.hbsfes.tali.R.id.tab_img_text) : null;
        View customView1 = tab.getCustomView();
        tabText = customView1 != null ? (StrokeTextView) customView1.findViewById(top.hbsfes.tali.R.id.tabtext) : null;

        // The unselected grey is the same color the tabs start with in onBindingReady, so both
        // paths agree.
        if (selected) {
            // 选中状态：显示背景并设置为白色加粗大字
            if (tabImgText != null) {
                tabImgText.setVisibility(View.VISIBLE);
                tabImgText.setBackgroundResource(top.hbsfes.tali.R.mipmap.square_tab_select_bg);
            }
            if (tabText != null) {
                tabText.setTextColor(Color.parseColor("#ffffff"));
                tabText.setTypeface(null, Typeface.BOLD); // 加粗
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24); // 大字
                tabText.setStrokeEnabled(true); // 启用描边
            }
        } else {
            // 未选中状态：隐藏背景，灰色普通字体
            if (tabImgText != null) {
                // GONE also removes the image from layout, unlike INVISIBLE.
                tabImgText.setVisibility(View.GONE);
            }
            if (tabText != null) {
                tabText.setTextColor(Color.parseColor("#B1B2BC"));
                tabText.setTypeface(null, Typeface.NORMAL); // 普通
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20); // 小字
                tabText.setStrokeEnabled(false); // 取消描边
            }
        }
    }
}
