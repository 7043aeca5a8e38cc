/*
 * Shows a dialog without a title or window background that reports a finished compose, filled from
 * the first entry of the bean's exchange list. onCreateView strips the window and inflates the
 * data-binding layout, then stores the binding. The fragment framework runs onViewCreated after
 * that, and it uses the stored binding to load the goods image with Coil, fill in the name, count
 * and price, and wire the close button. The close button hands this dialog to DialogActionListener
 * with id 0, which dismisses it.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import text.Strings;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import minebinding.MineDialogBoxComposesSuccessBinding;

import com.star.cosmo.mine.bean.ComposesBean;

import coil.Coil;

import top.hbsfes.tali.R;

import windows.WindowUtils;

public final class ComposesSuccessDialog extends DialogFragment {
    /**
     * Set in onCreateView and read in onViewCreated. It stays null until the view is created, and
     * every read in onViewCreated throws Kotlin's uninitialized-property error if it is still
     * null.
     */
    public MineDialogBoxComposesSuccessBinding binding;
    /**
     * Given at construction and never replaced. Its exchange list must hold at least one entry,
     * because every field shown reads index 0.
     */
    public final ComposesBean bean;

    public ComposesSuccessDialog(ComposesBean composesBean) {
        this.bean = composesBean;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Window features must be requested before the dialog's content is set, so this runs
            // first, ahead of inflating the layout.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (!(dialog2 == null || (window = dialog2.getWindow()) == null)) {
            WindowUtils.setBackgroundColor(0, window);
        }
        // attachToParent is false because the fragment attaches the returned view itself, and
        // attaching it here too would give the view a second parent.
        ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.mine_dialog_box_composes_success, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo…uccess, container, false)");
        MineDialogBoxComposesSuccessBinding inflated = (MineDialogBoxComposesSuccessBinding) viewDataBinding;
        this.binding = inflated;
        View root = inflated.d;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        MineDialogBoxComposesSuccessBinding binding1 = this.binding;
        if (binding1 != null) {
            ImageView imageView = binding1.ivGoods;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivGoods");
            // Coil's enqueue is asynchronous. The request is queued and the image reaches ivGoods
            // later, while the text fields below are filled at once.
            String exchange_img = this.bean.getExchange_list().get(0).getExchange_img();
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(imageView.getContext());
            builder.data(exchange_img);
            imageLoader.enqueue(builder.target(imageView).build());
            MineDialogBoxComposesSuccessBinding binding2 = this.binding;
            if (binding2 != null) {
                String exchange_name = this.bean.getExchange_list().get(0).getExchange_name();
                binding2.tvGoodsName.setText(exchange_name);
                MineDialogBoxComposesSuccessBinding binding3 = this.binding;
                if (binding3 != null) {
                    // Builds the count label from the literal "x" and the first entry's exchange
                    // number.
                    String countText = text.Strings.concat("x", this.bean.getExchange_list().get(0).getExchange_num());
                    binding3.tvGoodsNum.setText(countText);
                    MineDialogBoxComposesSuccessBinding binding4 = this.binding;
                    if (binding4 != null) {
                        // The price is shown as plain text, with no currency formatting.
                        String valueOf = String.valueOf(this.bean.getExchange_list().get(0).getExchange_price());
                        binding4.tvGoodsPrice.setText(valueOf);
                        MineDialogBoxComposesSuccessBinding binding5 = this.binding;
                        if (binding5 != null) {
                            // Id 0 selects the branch of DialogActionListener that dismisses this
                            // dialog.
                            binding5.btnClose.setOnClickListener(new DialogActionListener(this, 0));
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
