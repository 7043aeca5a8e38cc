/*
 * Shows a two-tab pager dialog for sending loud-speaker broadcasts. onCreateView inflates the
 * layout and caches its views in fields. onViewCreated then builds a request helper, launches two
 * loading coroutines, sizes and fills the pager, links the tab strip and wires the cancel, send
 * and diamond buttons. LoudSpeakerPageCallback is registered on the pager there and unregistered
 * in onDestroy; it rewrites the free-count label from freeBean on every page change. The pager's
 * pages report their tab text back into currentTab.
 */
package room.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.room.bean.LoudSpeakerFreeBean;

import java.util.ArrayList;

import action.RechargeClickListener;
import action.SendClickListener;
import app.room.seat.TabPagerAdapter;
import click.DismissClickListener;
import windows.WindowUtils;
import pager.TabTitleStrategy;
import com.blankj.utilcode.util.ScreenUtils;
import top.hbsfes.tali.R;

public final class LoudSpeakerDialog extends DialogFragment {
    /**
     * Two tab labels, one per pager page.
     */
    public static final ArrayList<String> TAB_NAMES = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"\u5c0f\u5e7f\u64ad", "\u5927\u5e7f\u64ad"});
    public ApiClient helper;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TextView tvCancel;
    public TextView tvSend;
    public TextView tvFree;
    public TextView tvDiamond;
    /**
     * Read by LoudSpeakerPageCallback; while it is null, page changes leave tvFree untouched.
     */
    public LoudSpeakerFreeBean freeBean;
    public final int type;
    /**
     * Starts empty and is cleared again on every page selection. A pager page then sets it to the
     * text it reports.
     */
    public String currentTab;
    public final kotlin.Lazy tabTitles$delegate;
    /**
     * A single instance is kept for the dialog's life, so onDestroy unregisters the same object
     * that onViewCreated registered.
     */
    public final LoudSpeakerPageCallback pageListener;

    public LoudSpeakerDialog(int type) {
        this.type = type;
        this.currentTab = "";
        this.tabTitles$delegate = kotlin.LazyKt.lazy(new TabTitlesProvider(this));
        this.pageListener = new LoudSpeakerPageCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE, requested here while the dialog's content is
            // not yet set.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (!(dialog2 == null || (window = dialog2.getWindow()) == null)) {
            WindowUtils.setBackground(0, window);
        }
        // Inflated with no parent, so the root's XML layout parameters are not applied.
        View inflate = layoutInflater.inflate(R.layout.room_dialog_loud_speaker, (ViewGroup) null, false);
        // The pager and tab strip may stay null and are null-checked wherever they are used. The
        // four text views below must exist, because checkNotNullExpressionValue throws otherwise.
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager2) inflate.findViewById(R.id.viewPager);
        View findViewById = inflate.findViewById(R.id.tv_cancel);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_cancel)");
        this.tvCancel = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.tv_send);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_send)");
        this.tvSend = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.tv_free);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_free)");
        this.tvFree = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.tv_diamond);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tv_diamond)");
        this.tvDiamond = (TextView) findViewById4;
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            // The null check covers a dialog whose view was never created, so nothing was
            // registered.
            viewPager2.unregisterOnPageChangeCallback(this.pageListener);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // requireContext throws if the fragment is detached. The helper is in place before either
        // coroutine is launched.
        this.helper = new ApiClient(requireContext);
        // Both loads run on the lifecycle scope, so they are cancelled when the dialog's lifecycle
        // is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadFreeBeanCoroutine(this, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadLoudSpeakerCoroutine(this, null));
        ViewPager2 viewPager2 = this.viewPager;
        ViewGroup.LayoutParams layoutParams = null;
        ViewGroup.LayoutParams layoutParams2 = viewPager2 != null ? viewPager2.getLayoutParams() : null;
        if (layoutParams2 != null) {
            layoutParams = layoutParams2;
        }
        if (layoutParams != null) {
            // The pager width becomes the screen width minus 150 pixels; for example, a 1080-pixel
            // screen gives 930.
            layoutParams.width = ScreenUtils.getScreenWidth() - 150;
        }
        ViewPager2 viewPager22 = this.viewPager;
        if (viewPager22 != null) {
            viewPager22.registerOnPageChangeCallback(this.pageListener);
        }
        FragmentActivity activity = getActivity();

        // Remembers the tab text reported by the pager pages
        final class CurrentTabListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            CurrentTabListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // The page passes a non-null string, which replaces currentTab until the next page
                // selection clears it.
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "str");
                LoudSpeakerDialog.this.currentTab = str;
                return kotlin.Unit.INSTANCE;
            }
        }

        // The adapter needs an activity; when getActivity returns null, the pager is given a null
        // adapter.
        TabPagerAdapter tabPagerAdapter = activity == null ? null : new TabPagerAdapter(activity, new CurrentTabListener());
        ViewPager2 viewPager23 = this.viewPager;
        if (viewPager23 != null) {
            viewPager23.setAdapter(tabPagerAdapter);
        }
        ViewPager2 viewPager24 = this.viewPager;
        if (viewPager24 != null) {
            TabLayout tabLayout2 = this.tabLayout;
            if (tabLayout2 != null) {
                // attach requires the pager to have an adapter already, so it must follow
                // setAdapter; a null adapter here makes attach throw IllegalStateException.
                new TabLayoutMediator(tabLayout2, viewPager24, new TabTitleStrategy()).attach();
            }
        }
        // Each button is wired only after the one before it is found non-null. A null view throws
        // UninitializedPropertyAccessException naming it and leaves the later buttons without
        // listeners.
        TextView textView = this.tvCancel;
        if (textView != null) {
            textView.setOnClickListener(new DismissClickListener(this, 2));
            TextView textView3 = this.tvSend;
            if (textView3 != null) {
                textView3.setOnClickListener(new SendClickListener(this, 2));
                TextView textView4 = this.tvDiamond;
                if (textView4 != null) {
                    textView4.setOnClickListener(new RechargeClickListener(this, 1));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvDiamond");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvSend");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
            throw null;
        }
    }
}
