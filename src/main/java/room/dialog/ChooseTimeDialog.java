/*
 * Bottom-sheet dialog that wires a dismiss button and four option views to click listeners and
 * turns a chosen number string into a ChooseHourCoroutine. That coroutine runs on the fragment's
 * lifecycle scope together with the stored type. The room info and type are fixed at construction.
 * The ApiClient is built in onCreate and the binding in onCreateView, so the binding is usable
 * only from onViewCreated onward.
 */
package room.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import binding.BindingInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.RoomInfoBean;

import databinding.RoomDialogChooseTimeBinding;
import click.DismissClickListener;
import app.image.GlideImageLoader;
import kotlin.jvm.internal.Intrinsics;
import app.room.rank2.RankItemClickListener;
import app.mine.settings.MultiActionClickListener;

import top.hbsfes.tali.R;

public final class ChooseTimeDialog extends BottomSheetDialogFragment {

    public static final int STYLE = 0;
    public static final int flag = 0;

    public final RoomInfoBean roomInfo;
    public final int type;
    /**
     * Null until onCreateView runs; every later read checks it and throws
     * UninitializedPropertyAccessException if it was never set.
     */
    public RoomDialogChooseTimeBinding binding;
    public ApiClient apiClient;

    /**
     * A null room info is rejected at once with an exception naming mRoomInfoBean.
     */
    public ChooseTimeDialog(RoomInfoBean mRoomInfoBean, int type) {
        Intrinsics.checkNotNullParameter(mRoomInfoBean, "mRoomInfoBean");
        this.roomInfo = mRoomInfoBean;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog itself is created, which is why it sits in
        // onCreate.
        setStyle(0, R.style.CommonAppBottomSheetDialogTheme);

        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // client is built only once the fragment has a context.
        this.apiClient = new ApiClient(requireContext);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned here, before onViewCreated wires any listener through it.
        this.binding = (RoomDialogChooseTimeBinding) BindingInflater.inflate(layoutInflater, "inflater", layoutInflater, R.layout.room_dialog_choose_time, container,
                "inflate(inflater, R.layo\u2026e_time, container, false)");
        return this.binding.d;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RoomDialogChooseTimeBinding roomDialogChooseTimeBinding = this.binding;
        if (roomDialogChooseTimeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each option view gets a listener built from this dialog and an action index, and the
        // listener class decides what the click does. The wiring order has no effect on behaviour.
        roomDialogChooseTimeBinding.dismissButton.setOnClickListener(new DismissClickListener(this, 1));
        RoomDialogChooseTimeBinding roomDialogChooseTimeBinding2 = this.binding;
        if (roomDialogChooseTimeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        roomDialogChooseTimeBinding2.option1.setOnClickListener(new ChooseTimeClickListener(this, 0));
        RoomDialogChooseTimeBinding roomDialogChooseTimeBinding3 = this.binding;
        if (roomDialogChooseTimeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        roomDialogChooseTimeBinding3.option2.setOnClickListener(new BottomSheetClickListener(this, 0));
        RoomDialogChooseTimeBinding roomDialogChooseTimeBinding4 = this.binding;
        if (roomDialogChooseTimeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        roomDialogChooseTimeBinding4.option3.setOnClickListener(new RankItemClickListener(this, 1));
        RoomDialogChooseTimeBinding roomDialogChooseTimeBinding5 = this.binding;
        if (roomDialogChooseTimeBinding5 != null) {
            roomDialogChooseTimeBinding5.option4.setOnClickListener(new MultiActionClickListener(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Expects a decimal integer string. "2" parses to 2, but "2h" makes Integer.parseInt throw
     * NumberFormatException before any coroutine is started.
     */
    public final void chooseHour(String str) {
        int parseInt = Integer.parseInt(str);
        // The coroutine receives the dialog's type and the parsed number and is started through
        // the fragment's lifecycle scope.
        GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ChooseHourCoroutine(this, this.type, parseInt, null), 3);
    }
}
