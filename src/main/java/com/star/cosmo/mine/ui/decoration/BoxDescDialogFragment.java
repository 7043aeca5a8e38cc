/*
 * Shows a dialog for one box config, with its background image, its name and a price line that
 * reads "price x quantity", plus several clickable views whose listeners each receive this
 * fragment. The box config is fixed by the constructor, and quantity starts at 1. onCreateView
 * prepares a title-less window and inflates the layout. onViewCreated then looks up the views,
 * wires their listeners and writes the first price text. onResume launches a coroutine in the
 * fragment's lifecycle scope on every resume. The public view fields and helper stay unset until
 * onViewCreated runs, so any code that reads them must run after it.
 */
package com.star.cosmo.mine.ui.decoration;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.async.ClickActionListener;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import binding.MineDialogBoxDescBinding;

import com.star.cosmo.mine.bean.ConfigsByCategoryBean;

import app.decoration.ui.ApiServiceHolder;
import app.decoration.ui.BackpackClickListener;
import app.decoration.ui.BalanceCoroutine;
import app.decoration.ui.DialogClickListener;
import app.decoration.ui.MineClickListener;

import coil.ImageLoader;

import kotlin.jvm.functions.Function3;

import app.noble.ActionClickListener;
import app.noble.RoomActionClickListener;

import top.hbsfes.tali.R;

import coil.request.ImageRequest;

import kotlin.Unit;

public final class BoxDescDialogFragment extends DialogFragment {

    /**
     * The box being shown; set once in the constructor and read for the background image, the name
     * and the price.
     */
    public final ConfigsByCategoryBean.BoxConfig boxConfig;
    /**
     * Callback that takes two integers and the box config; code outside this class assigns it, and
     * this class never calls it itself.
     */
    public Function3<? super Integer, ? super Integer, ? super ConfigsByCategoryBean.BoxConfig, Unit> onPurchaseListener;
    /**
     * Built from the fragment's context in onViewCreated; null until then.
     */
    public ApiServiceHolder helper;
    /** Read by the shared click listeners before they open the wallet (app.noble ActionClickListener, RoomActionClickListener). */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Number of boxes shown in the price line; starts at 1. It is public, so code holding this
     * fragment can change it, and updatePriceText must be called afterwards because that method
     * alone rewrites the label.
     */
    public int quantity;
    /**
     * Set in onViewCreated; reading any of these view fields earlier fails the
     * uninitialized-property checks below.
     */
    public TextView tvDiamond;
    public TextView tvDiamond2;
    public TextView tvPrice;
    public ImageView ivPurchase;
    public ImageView ivGift;
    public ImageView ivClose;
    public TextView tvGift;

    /**
     * Quantity begins at 1, so the first price text reads "price x 1".
     */
    public BoxDescDialogFragment(ConfigsByCategoryBean.BoxConfig boxConfig) {
        this.boxConfig = boxConfig;
        this.quantity = 1;
    }

    /**
     * Both window steps are skipped when getDialog() returns null. The no-title request has to be
     * made before the dialog receives its content view, which is why it runs here, ahead of
     * returning the inflated view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Window.FEATURE_NO_TITLE
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                windows.WindowUtils.setBackground(0, window);
            }
        }
        // attachToParent is false because the dialog adds the returned root view itself.
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.mine_dialog_box_desc, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo\u2026x_desc, container, false)");
        return ((MineDialogBoxDescBinding) binding).d;
    }

    /**
     * Runs on every resume, so the BalanceCoroutine work repeats each time the dialog comes back
     * to the foreground, and the lifecycle scope cancels it when the fragment is destroyed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BalanceCoroutine(this, null));
    }

    /**
     * Runs after onCreateView. It builds the helper, binds all seven view fields by id, then
     * attaches listeners and content. A layout missing any of these ids throws at its non-null
     * check.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context requireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.helper = new ApiServiceHolder(requireContext);
        View findViewById = view.findViewById(R.id.tv_diamond);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_diamond)");
        this.tvDiamond = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_diamond_2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_diamond_2)");
        this.tvDiamond2 = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_price);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_price)");
        this.tvPrice = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_purchase);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.iv_purchase)");
        this.ivPurchase = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.iv_gift);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.iv_gift)");
        this.ivGift = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.iv_close);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.iv_close)");
        this.ivClose = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tv_gift);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.tv_gift)");
        this.tvGift = (TextView) findViewById7;
        // The root frame layout is not stored; it only receives a click listener.
        View findViewById8 = view.findViewById(R.id.fl_root);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.fl_root)");
        ((FrameLayout) findViewById8).setOnClickListener(new BackpackClickListener(this, 0));
        // These null checks cannot trip here, because each field was assigned just above.
        ImageView imageView = this.ivClose;
        if (imageView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ivClose");
            throw null;
        }
        imageView.setOnClickListener(new DialogClickListener(this, 0));
        ImageView imageView2 = this.ivGift;
        if (imageView2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ivGift");
            throw null;
        }
        // Loads the box background into ivGift through Coil's shared ImageLoader. enqueue is
        // asynchronous, so the image may appear after this method returns.
        String background = this.boxConfig.getBackground();
        ImageLoader imageLoader = coil.Coil.imageLoader(imageView2.getContext());
        Context context = imageView2.getContext();
        coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(context);
        imageRequestBuilder.data(background);
        imageLoader.enqueue(imageRequestBuilder.target(imageView2).build());
        TextView textView = this.tvGift;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvGift");
            throw null;
        }
        textView.setText(this.boxConfig.getName());
        ImageView imageView3 = this.ivPurchase;
        if (imageView3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ivPurchase");
            throw null;
        }
        // The purchase, price and two diamond views each get their own listener, and all of them
        // receive this fragment, which gives them its public fields such as quantity, helper and
        // onPurchaseListener.
        imageView3.setOnClickListener(new MineClickListener(this, 0));
        TextView textView2 = this.tvPrice;
        if (textView2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
            throw null;
        }
        textView2.setOnClickListener(new ClickActionListener(this, 1));
        TextView textView3 = this.tvDiamond;
        if (textView3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvDiamond");
            throw null;
        }
        textView3.setOnClickListener(new ActionClickListener(this, 1));
        TextView textView4 = this.tvDiamond2;
        if (textView4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvDiamond2");
            throw null;
        }
        textView4.setOnClickListener(new RoomActionClickListener(this, 2));
        // Must come after tvPrice has been looked up above.
        updatePriceText();
    }

    /**
     * Builds the label by concatenating the price, " x " and the quantity, so a price of 100 with
     * a quantity of 3 gives "100 x 3". It throws if called before onViewCreated has assigned
     * tvPrice.
     */
    public final void updatePriceText() {
        TextView textView = this.tvPrice;
        if (textView != null) {
            textView.setText(this.boxConfig.getPrice() + " x " + this.quantity);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
            throw null;
        }
    }
}
