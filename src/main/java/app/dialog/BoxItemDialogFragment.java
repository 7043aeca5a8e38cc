/*
 * Shows a dialog for trading a boxed item for its exchange item. The user picks how many exchanges
 * to make, and the dialog reports that number through a callback. onCreateView inflates the layout
 * into binding and strips the dialog window's title and background. onViewCreated fills the item
 * images and labels, wires five buttons to listener classes, and installs a text watcher on the
 * count field. After construction only that watcher writes quantity: each button edits the text,
 * and the watcher parses it back and redraws both count labels. A delayed runnable sets the text
 * to 1 so the counts appear at first.
 */
package app.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.star.cosmo.mine.bean.BoxItemBean;

import app.decoration.ui.ComposeCallback;

import coil.Coil;
import coil.ImageLoader;

import coil.request.ImageRequest;

import imageview.ImageViewRequests;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listener.IndexedClickListener;

import mine.databinding.MineDialogBoxComposesBinding;

import top.hbsfes.tali.R;

import windows.WindowUtils;

public final class BoxItemDialogFragment extends DialogFragment {
    public static final int DEFAULT_COUNT = 0;

    /**
     * Receives the confirmed quantity from the confirm button; ViewClickListener calls it only
     * when quantity is above zero.
     */
    public final Function1<Integer, Unit> onQuantityChanged;

    /**
     * May be null; each read below then falls back to an item count of 0 and to null names and
     * images.
     */
    public final BoxItemBean.Item item;

    /**
     * Set in onCreateView; the listener classes throw UninitializedPropertyAccessException if they
     * find it null.
     */
    public MineDialogBoxComposesBinding binding;

    /**
     * The last number parsed from etInputNum: 1 for an empty field, 0 when parsing fails. The
     * minus, plus and confirm handlers read this value rather than the text.
     */
    public int quantity;

    public BoxItemDialogFragment(BoxItemBean.Item item, Function1<Integer, Unit> composeCallback) {
        this.item = item;
        this.onQuantityChanged = composeCallback;
        this.quantity = 1;
    }

    /**
     * getDialog() is null when the fragment is not shown as a dialog, so both window changes below
     * are skipped in that case.
     */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        android.app.Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
        }
        android.app.Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            android.view.Window window = dialog2.getWindow();
            if (window != null) {
                WindowUtils.setBackgroundColor(0, window);
            }
        }
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.mine_dialog_box_composes, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo\u2026mposes, container, false)");
        binding = (MineDialogBoxComposesBinding) viewDataBinding;
        android.view.View view = binding.d;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ImageView imageView = binding.ivClose;
        imageView.setOnClickListener(new IndexedClickListener(this, 1));
        ImageView imageView2 = binding.tvConfirm;
        // Each listener class switches on its second argument, and type 0 selects this dialog's
        // branch: confirm here, then minus, plus and max below.
        imageView2.setOnClickListener(new ViewClickListener(this, 0));
        ImageView imageView3 = binding.ivMinus;
        imageView3.setOnClickListener(new FragmentClickListener(this, 0));
        ImageView imageView4 = binding.ivPlus;
        imageView4.setOnClickListener(new ObjectClickListener(this, 0));
        TextView textView = binding.tvMax;
        textView.setOnClickListener(new ExchangeClickListener(this, 0));
        ImageView ivGoodsLeft = binding.ivGoodsLeft;
        Intrinsics.checkNotNullExpressionValue(ivGoodsLeft, "binding.ivGoodsLeft");
        BoxItemBean.Item item2 = item;
        String item_img = item2 == null ? null : item2.getItem_img();
        ImageLoader loader = coil.Coil.imageLoader(ivGoodsLeft.getContext());
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(ivGoodsLeft.getContext());
        builder.data(item_img);
        // Queued asynchronously on Coil's loader for the view's context; a null image path from a
        // missing item is still passed as the request data.
        ImageViewRequests.enqueueInto(builder, ivGoodsLeft, loader);
        ImageView ivGoodsRight = binding.ivGoodsRight;
        Intrinsics.checkNotNullExpressionValue(ivGoodsRight, "binding.ivGoodsRight");
        String exchange_img = null;
        if (item2 != null) {
            BoxItemBean.Item.ItemMergeCfg item_merge_cfg = item2.getItem_merge_cfg();
            if (item_merge_cfg != null) {
                exchange_img = item_merge_cfg.getExchange_img();
            }
        }
        ImageLoader loader2 = coil.Coil.imageLoader(ivGoodsRight.getContext());
        coil.request.ImageRequest.Builder builder2 = new coil.request.ImageRequest.Builder(ivGoodsRight.getContext());
        builder2.data(exchange_img);
        ImageViewRequests.enqueueInto(builder2, ivGoodsRight, loader2);
        TextView textView2 = binding.tvItemNum;
        // With no item, String.valueOf receives a null Integer and the label shows the text null;
        // both price labels behave the same way.
        String itemNumText = String.valueOf(item2 == null ? null : Integer.valueOf(item2.getItem_num()));
        textView2.setText(itemNumText);
        // Visibility 4 is View.INVISIBLE, so the hint is hidden but keeps its layout space.
        binding.tvHint.setVisibility(4);
        TextView textView3 = binding.tvGoodsLeftName;
        String item_name = item2 != null ? item2.getItem_name() : null;
        textView3.setText(item_name);
        TextView textView4 = binding.tvGoodsLeftPrice;
        String item_price = String.valueOf(item2 == null ? null : Integer.valueOf(item2.getItem_price()));
        textView4.setText(item_price);
        TextView textView5 = binding.tvGoodsRightName;
        String exchange_name = null;
        if (item2 != null) {
            BoxItemBean.Item.ItemMergeCfg item_merge_cfg2 = item2.getItem_merge_cfg();
            if (item_merge_cfg2 != null) {
                exchange_name = item_merge_cfg2.getExchange_name();
            }
        }
        textView5.setText(exchange_name);
        TextView textView6 = binding.tvGoodsRightPrice;
        Integer exchange_price = null;
        if (item2 != null) {
            BoxItemBean.Item.ItemMergeCfg item_merge_cfg3 = item2.getItem_merge_cfg();
            if (item_merge_cfg3 != null) {
                exchange_price = item_merge_cfg3.getExchange_price();
            }
        }
        textView6.setText(String.valueOf(exchange_price));
        TextView textView7 = binding.etInputNum;
        Intrinsics.checkNotNullExpressionValue(textView7, "binding.etInputNum");
        // Runs after every edit, whether typed or set by the buttons or ResetInputRunnable, and
        // recomputes quantity and both count labels.
        textView7.addTextChangedListener(new android.text.TextWatcher() {


            @Override
            public void afterTextChanged(android.text.Editable editable) {
                int inputNumber;
                int rightCount;
                // An empty field counts as 1 and is not parsed. A number too long for an int counts
                // as 0, which the confirm button refuses.
                int emptyFlag = (editable == null || editable.length() == 0) ? 1 : 0;
                int count = emptyFlag ^ 1;
                if (count != 0) {
                    try {
                        inputNumber = Integer.parseInt(editable.toString());
                    } catch (NumberFormatException e) {
                        inputNumber = 0;
                    }
                } else {
                    inputNumber = 1;
                }
                BoxItemDialogFragment fragment = BoxItemDialogFragment.this;
                fragment.quantity = inputNumber;
                BoxItemBean.Item item2 = fragment.item;
                // The exchange_number multiplies quantity to give the left count; it is 0 when the
                // item or its merge config is missing.
                int mergeCfg = 0;
                if (item2 != null) {
                    BoxItemBean.Item.ItemMergeCfg item_merge_cfg = item2.getItem_merge_cfg();
                    if (item_merge_cfg != null) {
                        mergeCfg = item_merge_cfg.getExchange_number();
                    }
                }
                // Example: exchange_number 3, item_num 10 and input 2 give product 6, so the left
                // shows x6, and since 6 <= 10 the right shows x2. Input 4 gives 12 > 10, so the
                // left shows x12 and the right x0. A product of 0 or less shows item_num on the
                // left instead.
                int product = mergeCfg * fragment.quantity;
                if (product > 0) {
                    count = mergeCfg*fragment.quantity;
                } else {
                    item2 = fragment.item;
                    int itemNum = item2 != null ? item2.getItem_num() : 0;
                    count = itemNum;
                }
                item2 = fragment.item;
                // rightCount drops to 0 whenever the left count exceeds item_num, while quantity
                // keeps the typed value.
                if (count <= (item2 != null ? item2.getItem_num() : 0)) {
                    fragment = BoxItemDialogFragment.this;
                    rightCount = fragment.quantity;
                } else {
                    rightCount = 0;
                }
                android.widget.TextView textView = fragment.binding.tvGoodsLeftNum;
                String leftText = "x" + count;
                textView.setText(leftText);
                fragment.binding.tvGoodsRightNum.setText("x" + rightCount);
            }


            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
        });
        // Posted to run after 50 ms; setting the text to 1 fires the watcher, which sets quantity
        // to 1 and writes the first count labels.
        binding.etInputNum.postDelayed(new ResetInputRunnable(this), 50L);
    }



}
