/*
 * Lets the user pick how many of one box item to decompose and passes that number to a callback.
 * onCreateView inflates the layout without a title or window background and stores the binding.
 * onViewCreated fills in the image, price, name and count from the item, then wires the buttons to
 * shared listener classes using id 0, and those listeners edit one shared input field. A
 * TextWatcher on that field keeps quantity in step with its text, and the confirm listener reads
 * quantity to decide whether to call onQuantityChange.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import minebinding.MineDialogBoxDecomposesBinding;

import com.star.cosmo.mine.bean.BoxItemBean;

import app.decoration.ui.DecomposeCallback;

import click.ClickActionListener;

import coil.Coil;

import top.hbsfes.tali.R;

import touch.TouchAreaHelper;

import windows.WindowUtils;

public final class DecomposesDialog extends DialogFragment {
    public static final int ZERO_VALUE = 0;
    public MineDialogBoxDecomposesBinding binding;
    /**
     * May be null, and every read below guards against that.
     */
    public final BoxItemBean.Item item;
    /**
     * OptionClickListener (id 0) invokes this with the chosen quantity, and only when that
     * quantity is above 0. This dialog never calls it itself.
     */
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onQuantityChange;
    /**
     * Starts at 1 to match an empty field, which the watcher also reads as 1. The watcher changes
     * it only when the text changes, so until then it stays 1 whatever the field first shows.
     */
    public int quantity = 1;

    public DecomposesDialog(BoxItemBean.Item item2, DecomposeCallback callback) {
        this.item = item2;
        this.onQuantityChange = callback;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (!(dialog2 == null || (window = dialog2.getWindow()) == null)) {
            WindowUtils.setBackgroundColor(0, window);
        }
        ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.mine_dialog_box_decomposes, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo…mposes, container, false)");
        MineDialogBoxDecomposesBinding inflated = (MineDialogBoxDecomposesBinding) viewDataBinding;
        this.binding = inflated;
        View root = inflated.d;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // binding is set in onCreateView, which runs before onViewCreated, so the throws in this
        // method are reached only if the view was never created.
        MineDialogBoxDecomposesBinding binding1 = this.binding;
        if (binding1 != null) {
            // Confirm goes to OptionClickListener id 0, which checks quantity before calling
            // onQuantityChange.
            binding1.tvConfirm.setOnClickListener(new OptionClickListener(this, 0));
            MineDialogBoxDecomposesBinding binding2 = this.binding;
            if (binding2 != null) {
                TouchAreaHelper.expand(app.util.DimensionUtils.dpToPx(30.0f), binding2.ivMinus);
                MineDialogBoxDecomposesBinding binding3 = this.binding;
                if (binding3 != null) {
                    TouchAreaHelper.expand(app.util.DimensionUtils.dpToPx(30.0f), binding3.ivPlus);
                    MineDialogBoxDecomposesBinding binding4 = this.binding;
                    if (binding4 != null) {
                        // Minus, plus and max are each bound with id 0, which is the branch for
                        // this dialog in every listener class. They rewrite etInputNum rather than
                        // quantity, and the watcher then updates quantity from the new text.
                        binding4.ivMinus.setOnClickListener(new QuantityClickListener(this, 0));
                        MineDialogBoxDecomposesBinding binding5 = this.binding;
                        if (binding5 != null) {
                            binding5.ivPlus.setOnClickListener(new StepperClickListener(this, 0));
                            MineDialogBoxDecomposesBinding binding6 = this.binding;
                            if (binding6 != null) {
                                binding6.tvMax.setOnClickListener(new ToggleClickListener(this, 0));
                                MineDialogBoxDecomposesBinding binding7 = this.binding;
                                if (binding7 != null) {
                                    binding7.tvCancel.setOnClickListener(new ClickActionListener(this, 1));
                                    MineDialogBoxDecomposesBinding binding8 = this.binding;
                                    if (binding8 != null) {
                                        ImageView imageView = binding8.ivGoodsLeft;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivGoodsLeft");
                                        BoxItemBean.Item item2 = this.item;
                                        // A null item gives the image request a null data source.
                                        String item_img = item2 != null ? item2.getItem_img() : null;
                                        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
                                        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(imageView.getContext());
                                        builder.data(item_img);
                                        imageLoader.enqueue(builder.target(imageView).build());
                                        MineDialogBoxDecomposesBinding binding9 = this.binding;
                                        if (binding9 != null) {
                                            // String.valueOf on a null Integer gives the text
                                            // "null", so a missing item shows "null" for both
                                            // price and count.
                                            binding9.tvPrice.setText(String.valueOf(item2 != null ? Integer.valueOf(item2.getItem_price()) : null));
                                            MineDialogBoxDecomposesBinding binding10 = this.binding;
                                            if (binding10 != null) {
                                                binding10.tvName.setText(item2 != null ? item2.getItem_name() : null);
                                                MineDialogBoxDecomposesBinding binding11 = this.binding;
                                                if (binding11 != null) {
                                                    // The item_num shown here is also the upper bound
                                                    // the plus listener uses for quantity.
                                                    binding11.tvNum.setText(String.valueOf(item2 != null ? Integer.valueOf(item2.getItem_num()) : null));
                                                    MineDialogBoxDecomposesBinding binding12 = this.binding;
                                                    if (binding12 == null) {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Declared as a TextView, but this is the field the
                                                    // watcher listens to and the buttons write into.
                                                    TextView editText = binding12.etInputNum;
                                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "binding.etInputNum");
                                                    // The watcher is added after the views are filled
                                                    // in. When a button later calls setText, the watcher
                                                    // runs synchronously, so quantity is already current
                                                    // when that setText call returns.
                                                    editText.addTextChangedListener(new TextWatcher() {

                                                        // Only afterTextChanged does any work; the other two
                                                        // callbacks are empty.
                                                        @Override
                                                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                                        }

                                                        @Override
                                                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                                        }

                                                        @Override
                                                        public void afterTextChanged(Editable editable) {
                                                            // an empty input counts as one, a number too long for an int as 0 (refused)
                                                            int i = 1;
                                                            // Example: "12" gives 12 and "" gives 1. "-3" parses
                                                            // to -3, which the confirm listener later refuses,
                                                            // just as it refuses 0.
                                                            if (!(editable == null || editable.length() == 0)) {
                                                                try {
                                                                    i = Integer.parseInt(editable.toString());
                                                                } catch (NumberFormatException e) {
                                                                    i = 0;
                                                                }
                                                            }
                                                            // Written on every change, even when the value is 0
                                                            // or negative. Range checks happen in the listeners,
                                                            // not here.
                                                            DecomposesDialog.this.quantity = i;
                                                        }
                                                    });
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
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
