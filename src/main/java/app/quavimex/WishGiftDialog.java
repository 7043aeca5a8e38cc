/*
 * Bottom sheet dialog for choosing a wish gift. onCreate builds a helper from the context and
 * applies the bottom sheet theme. onCreateView inflates and stores the binding. onViewCreated then
 * wires the close and confirm buttons, attaches an initially empty gift adapter and starts a gift
 * load tied to the fragment's lifecycle.
 */
package app.quavimex;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.image.GlideImageLoader;
import app.room.create.CreateRoomPage;
import app.room.seat.WishGiftAdapter;

import bindings.RoomSelectWishGiftDialogBinding;

import binding.BindingInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.GiftListBean;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import roomclicks.DialogClickListener;
import mf.MemberRoleClickListener;

import room.dialog.ApiClient;

import top.hbsfes.tali.R;

import java.util.ArrayList;

public final class WishGiftDialog extends BottomSheetDialogFragment {
    /**
     * Passed as the style argument of setStyle, together with the bottom sheet theme.
     */
    public static final int STYLE;

    static {
        STYLE = 0;
    }

    /**
     * Kotlin function that takes a gift item. The constructor stores the creating page's callback
     * here.
     */
    public final Function1<? super GiftListBean.GiftListBeanItem, Unit> onGiftSelected;
    public RoomSelectWishGiftDialogBinding binding;
    public WishGiftAdapter adapter;
    public ApiClient loadingDialog;
    public GiftListBean.GiftListBeanItem selectedGift;

    public WishGiftDialog(CreateRoomPage.GiftSelectedCallback callback) {
        onGiftSelected = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
        // requireContext needs the fragment to be attached, which is true in onCreate, so the
        // helper is built here and not in the constructor.
        loadingDialog = new ApiClient(ctx);
        setStyle(STYLE, R.style.room_emoji_AppBottomSheet);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be set here because onViewCreated reads its views right afterwards.
        binding = (RoomSelectWishGiftDialogBinding) BindingInflater.inflate(inflater, "inflater", inflater, R.layout.room_select_wish_gift_dialog, container, "inflate(inflater, R.layo\u2026dialog, container, false)");
        return binding.d;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        binding.closeView.setOnClickListener(new MemberRoleClickListener(this, 2));
        binding.confirmView.setOnClickListener(new DialogClickListener(this, 1));
        adapter = new WishGiftAdapter(new ArrayList<>());
        RecyclerView rv = binding.rvList;
        Intrinsics.checkNotNullExpressionValue(rv, "binding.rvList");
        rv.setAdapter(adapter);
        // Item clicks go to a listener that holds this dialog, so it can reach the dialog's state.
        adapter.setOnItemClickListener(new GiftItemClickListener(this));
        // The job runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, 0, new GiftLoadCoroutine(this, null), 3);
    }
}
