/*
 * Dialog fragment that shows a raffle result: a three-column grid of the won gifts and a
 * total-value line built from the raffle's diamond count. onCreateView removes the title and sets
 * the window background before inflating the binding. onViewCreated fills the views from that
 * binding, and onDestroy reports back through the stored onDismiss callback. The confirm and close
 * buttons use shared listener classes, each given this dialog and action code 2.
 */
package app.decoration.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.star.cosmo.common.view.GridSpacingItemDecoration;
import com.star.cosmo.mine.bean.RaffleBean;

import windows.WindowUtils;
import app.util.DimensionUtils;
import app.noble.DialogClickListener;
import app.common.async.ClickHandler;
import mine.databinding.BoxObtainBinding;
import mine.guild.RaffleGiftAdapter;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import top.hbsfes.tali.R;

public final class BoxObtainDialog extends DialogFragment {
    /**
     * Set to 0 in the static initializer; EmptyClickListener reads it.
     */
    public static final int DEFAULT_CODE;
    /** The same constant under the names the shared click listeners read (app.noble.DialogClickListener, ClickHandler). */
    public static final int DEFAULT_VALUE = 0;
    public static final int INITIAL_VALUE = 0;
    /**
     * Assigned in onCreateView. Each use in onViewCreated re-checks it and throws Kotlin's
     * uninitialized-property exception if it is still null.
     */
    public BoxObtainBinding binding;
    /**
     * Supplies the gift list and the diamond total. onViewCreated dereferences it without a null
     * check, so it must not be null.
     */
    public final RaffleBean raffle;
    /**
     * Typed as Function1, but the constructor only accepts a LoadDataCallback, which reloads the
     * gift bag fragment's data.
     */
    public final Function1<Boolean, Unit> onDismiss;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * onDismiss may be null; onDestroy checks it before invoking.
     */
    public BoxObtainDialog(RaffleBean raffle, LoadDataCallback onDismiss) {
        this.raffle = raffle;
        this.onDismiss = onDismiss;
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature id 1 is Window.FEATURE_NO_TITLE, which removes the title bar; it has to be
            // requested before the content view is set.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                WindowUtils.setBackground(0, window);
            }
        }
        // attachToParent is false because the fragment manager adds the returned root itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.mine_dialog_box_obtain, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…obtain, container, false)");
        BoxObtainBinding binding2 = (BoxObtainBinding) inflate;
        this.binding = binding2;
        View root = binding2.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final void onDestroy() {
        super.onDestroy();
        Function1<Boolean, Unit> function1 = this.onDismiss;
        if (function1 != null) {
            // The flag is always TRUE, and LoadDataCallback ignores it. The reload fires on
            // destroy, so it runs however the dialog goes away.
            function1.invoke(Boolean.TRUE);
        }
    }

    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RaffleBean raffle2 = this.raffle;
        // The adapter gets its own mutable copy, so later changes to the raffle's list do not
        // reach it.
        RaffleGiftAdapter rewardAdapter = new RaffleGiftAdapter(CollectionsKt.toMutableList((Collection) raffle2.getGift_list()));
        BoxObtainBinding boxObtainBinding = this.binding;
        if (boxObtainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // A spacing of 19 dp is converted to pixels for both gaps of the three-column grid.
        boxObtainBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtils.dpToPx(19.0f), DimensionUtils.dpToPx(19.0f), 0));
        BoxObtainBinding boxObtainBinding2 = this.binding;
        if (boxObtainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        boxObtainBinding2.recyclerView.setAdapter(rewardAdapter);
        BoxObtainBinding boxObtainBinding3 = this.binding;
        if (boxObtainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // A listener that does nothing makes the list view clickable, so taps on it are consumed
        // there.
        boxObtainBinding3.recyclerView.setOnClickListener(new EmptyClickListener());
        BoxObtainBinding boxObtainBinding4 = this.binding;
        if (boxObtainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Action code 2 selects this dialog's handler inside the shared listener classes.
        boxObtainBinding4.confirmButton.setOnClickListener(new DialogClickListener(this, 2));
        BoxObtainBinding boxObtainBinding5 = this.binding;
        if (boxObtainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        boxObtainBinding5.closeButton.setOnClickListener(new ClickHandler(this, 2));
        BoxObtainBinding boxObtainBinding6 = this.binding;
        if (boxObtainBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The label places the raffle's diamond value between the fixed "total value" prefix and
        // the "diamonds" unit text.
        boxObtainBinding6.tvTotal.setText(text.Strings.concat("总价值:", raffle2.getDiamond(), "钻石"));
    }
}
