/*
 * Dialog that shows the gifts of a DecomposesBean as a grid. onCreateView adjusts the dialog
 * window, inflates the data-binding layout and stores the binding in a field. onViewCreated then
 * uses that stored binding to attach the confirm button's listener and to build the grid. The grid
 * gets a layout manager, a spacing decoration and an adapter only when the bean's gift list is
 * non-empty, and its column count follows the number of gifts.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.star.cosmo.common.view.GridSpacingItemDecoration;
import com.star.cosmo.mine.bean.DecomposesBean;

import listener.DialogClickListener;

import mine.guild.DecomposesAdapter;

import minebinding.DecomposesBinding;

import java.util.Collection;
import java.util.List;

import top.hbsfes.tali.R;

public final class DecomposesSuccessDialog extends DialogFragment {
    public DecomposesBinding binding;
    /**
     * Supplied through the constructor and read only in onViewCreated.
     */
    public final DecomposesBean bean;

    /**
     * @param bean
     */
    public DecomposesSuccessDialog(DecomposesBean bean) {
        this.bean = bean;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog can return null when the fragment is not shown as a dialog, so each window
        // change is guarded and skipped in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                windows.WindowUtils.setBackground(0, window);
            }
        }
        // attachToParent is false because the fragment manager adds the returned root view itself;
        // attaching it here as well would add it twice.
        ViewDataBinding inflate = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.mine_dialog_box_decomposes_success, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…uccess, container, false)");
        this.binding = (DecomposesBinding) inflate;
        View root = inflate.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // binding is assigned in onCreateView, which runs before this method. A null here throws
        // Kotlin's uninitialized-property exception, so the throw null after it is never reached.
        DecomposesBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DialogClickListener onClickListener = new DialogClickListener(this, 1);
        binding.btnConfirm.setOnClickListener(onClickListener);
        List<DecomposesBean.Gift> gift_list = this.bean.getGift_list();
        Collection<DecomposesBean.Gift> gifts = gift_list;
        // A null or empty gift list leaves the RecyclerView with no layout manager, decoration or
        // adapter, so it shows nothing.
        if (gifts != null && !gifts.isEmpty()) {
            // At most three columns
            int count_span = 3;
            // The column count is min(size, 3): one gift gives one column, two gifts give two, and
            // five gifts give three columns over two rows.
            if (gift_list.size() < 3) {
                count_span = gift_list.size();
            }
            DecomposesBinding binding2 = this.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            GridLayoutManager manager = new GridLayoutManager(getContext(), count_span);
            binding2.recyclerView.setLayoutManager(manager);
            // The decoration gets the same column count as the layout manager, plus 15dp, 15dp and
            // 4dp, each converted to pixels for the current screen density.
            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(count_span, com.blankj.utilcode.util.SizeUtils.dp2px(15.0f), com.blankj.utilcode.util.SizeUtils.dp2px(15.0f), com.blankj.utilcode.util.SizeUtils.dp2px(4.0f));
            DecomposesBinding binding3 = this.binding;
            if (binding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.recyclerView.addItemDecoration(decoration);
            DecomposesBinding binding4 = this.binding;
            if (binding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The adapter gets a converted copy of the list built by kotlin.collections.CollectionsKt.F, not the bean's list
            // itself.
            DecomposesAdapter adapter = new DecomposesAdapter(kotlin.collections.CollectionsKt.toMutableList(gift_list));
            binding4.recyclerView.setAdapter(adapter);
        }
    }
}
