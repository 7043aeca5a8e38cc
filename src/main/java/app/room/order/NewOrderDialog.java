/*
 * Bottom sheet for creating an order in a room. onCreate builds the ApiClient helper and applies
 * the sheet style, and onCreateDialog makes the sheet non-draggable through ExpandSheetListener.
 * onCreateView inflates and keeps the binding, and onViewCreated attaches a listener to each of
 * three clickable views. Those listeners receive this dialog, so they can read room, roomInfo,
 * helper and refreshCallback from it.
 */
package app.room.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.async.ClickHandler;
import binding.BindingInflater;
import app.decoration.ui.ActionClickListener;
import app.noble.DialogClickListener;
import app.room.databinding.RoomDialogNewOrderBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.RoomInfoBean;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import room.dialog.ApiClient;

import top.hbsfes.tali.R;

import kotlin.Unit;

public final class NewOrderDialog extends BottomSheetDialogFragment {
    public RoomDialogNewOrderBinding binding;
    public ApiClient helper;
    public final RoomInfoBean room;
    /**
     * Not checked for null, unlike room.
     */
    public final Function0<Unit> refreshCallback;
    /**
     * 0 is DialogFragment.STYLE_NORMAL, passed to setStyle together with the sheet theme.
     */
    public static final int defaultStyle = 0;
    public static final int DEFAULT_VALUE = 0;
    /** The room, under the name the publish button reads. */
    public final RoomInfoBean roomInfo;

    public NewOrderDialog(RoomInfoBean room, Function0<Unit> refreshCallback) {
        Intrinsics.checkNotNullParameter(room, "room");
        this.room = room;
        this.roomInfo = room;
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The helper needs a context, so it is built here, once the fragment is attached, rather
        // than in the constructor.
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        this.helper = new ApiClient(contextRequireContext);
        setStyle(defaultStyle, R.style.room_emoji_AppBottomSheet);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog. The show
        // listener is set before the dialog is returned, so it runs on the first show.
        Dialog dialogOnCreateDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        dialogOnCreateDialog.setOnShowListener(new ExpandSheetListener());
        return dialogOnCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        RoomDialogNewOrderBinding newBinding = (RoomDialogNewOrderBinding) BindingInflater.inflate(inflater, "inflater", inflater, R.layout.room_dialog_new_order, viewGroup, "inflate(inflater, R.layo…_order, container, false)");
        // Stored for onViewCreated, which throws UninitializedPropertyAccessException if this
        // field is still unset.
        this.binding = newBinding;
        return newBinding.d;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RoomDialogNewOrderBinding roomDialogNewOrderBinding = this.binding;
        if (roomDialogNewOrderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The binding is re-read and null-checked before each use, and each check throws rather
        // than continuing with a missing view.
        roomDialogNewOrderBinding.dialogClickView.setOnClickListener(new DialogClickListener(this, 5));
        RoomDialogNewOrderBinding roomDialogNewOrderBinding2 = this.binding;
        if (roomDialogNewOrderBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        roomDialogNewOrderBinding2.clickHandlerView.setOnClickListener(new ClickHandler(this, 6));
        RoomDialogNewOrderBinding roomDialogNewOrderBinding3 = this.binding;
        if (roomDialogNewOrderBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        roomDialogNewOrderBinding3.actionClickView.setOnClickListener(new ActionClickListener(this, 3));
    }
}
