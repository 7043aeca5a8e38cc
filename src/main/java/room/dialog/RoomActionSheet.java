/*
 * Bottom sheet of seat actions for a room. onCreate sets the sheet style and builds the request
 * helper, and onCreateView inflates the binding. onViewCreated sets the mic label from type and
 * shows or hides the countdown and recount rows from showRecount and the room's model type. It
 * then attaches a listener, each built around this sheet, to each of the five action views.
 */
package room.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.RoomInfoBean;

import top.hbsfes.tali.R;

import binding.RoomDialogSeftBinding;
import ext.ViewExtensions;
import binding.BindingInflater;
import app.dialog.DialogActionListener;
import app.dialog.OptionClickListener;
import app.dialog.QuantityClickListener;
import app.dialog.StepperClickListener;

public final class RoomActionSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Set only in onCreateView; every access below throws UninitializedPropertyAccessException if
     * it is still null.
     */
    public RoomDialogSeftBinding binding;
    /**
     * Built in onCreate, so it exists before the view is inflated.
     */
    public ApiClient helper;
    /**
     * Supplies model_type, which decides whether the countdown and recount rows are hidden.
     */
    public final RoomInfoBean roomInfo;
    /**
     * A value of 2 selects the second mic label; every other value, DEFAULT_TYPE 0 included, shows
     * the first.
     */
    public final int type;
    public final int position;
    /**
     * When true, onViewCreated shows the recount and countdown rows; the four-argument constructor
     * passes false.
     */
    public final boolean showRecount;
    /**
     * Called with a result string, for example "open_mic" from MicPermissionCallback; it may be
     * null.
     */
    public final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onSelected;
    /** The same callback under the name the leave-seat button's listener reads it by. */
    public final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onAction;
    /** The seat's grid position (0 for seat 1), as the countdown button's listener reads it. */
    public final int seatIndex;

    public RoomActionSheet(RoomInfoBean roomInfoBean, int type, int position, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onSelected) {
        // Passes showRecount as false, so the recount and countdown rows keep their layout-defined
        // visibility unless model type 2 hides them.
        this(roomInfoBean, type, position, false, onSelected);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, used with the room bottom-sheet theme.
        setStyle(0, R.style.room_emoji_AppBottomSheet);
        Context requireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // requireContext throws when the fragment is not yet attached.
        this.helper = new ApiClient(requireContext);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // binding is assigned here and its root returned; onViewCreated reads every view through
        // this same binding.
        this.binding = (RoomDialogSeftBinding) BindingInflater.inflate(layoutInflater, "inflater", layoutInflater, R.layout.room_dialog_seft, viewGroup, "inflate(inflater, R.layo\u2026g_seft, container, false)");
        return this.binding.root;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Dismissing the sheet reports nothing through onSelected.
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The first mic label, used for every type except 2.
        String str = "开麦";
        if (this.type == 2) {
            RoomDialogSeftBinding roomDialogSelfBinding = this.binding;
            if (roomDialogSelfBinding != null) {
                roomDialogSelfBinding.tvMic.setText("闭麦");
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            RoomDialogSeftBinding roomDialogSelfBinding2 = this.binding;
            if (roomDialogSelfBinding2 != null) {
                roomDialogSelfBinding2.tvMic.setText(str);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        // Shows the recount text and its view, then the countdown text and its view. A missing
        // binding at any step throws and leaves the later rows unchanged.
        if (this.showRecount) {
            RoomDialogSeftBinding roomDialogSelfBinding3 = this.binding;
            if (roomDialogSelfBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = roomDialogSelfBinding3.tvRecount;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.tvRecount");
            ViewExtensions.setVisible(textView, true);
            RoomDialogSeftBinding roomDialogSelfBinding4 = this.binding;
            if (roomDialogSelfBinding4 != null) {
                View view2 = roomDialogSelfBinding4.vRecount;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.vRecount");
                ViewExtensions.setVisible(view2, true);
                RoomDialogSeftBinding roomDialogSelfBinding5 = this.binding;
                if (roomDialogSelfBinding5 != null) {
                    TextView textView2 = roomDialogSelfBinding5.tvCountDown;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvCountDown");
                    ViewExtensions.setVisible(textView2, true);
                    RoomDialogSeftBinding roomDialogSelfBinding6 = this.binding;
                    if (roomDialogSelfBinding6 != null) {
                        View view3 = roomDialogSelfBinding6.vCountDown;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "binding.vCountDown");
                        ViewExtensions.setVisible(view3, true);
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

        // Runs after the showRecount block, so model type 2 hides the countdown text, its view and
        // the recount text even when showRecount made them visible. vRecount is not touched here.
        if (this.roomInfo.getModel_type() == 2) {
            RoomDialogSeftBinding roomDialogSelfBinding7 = this.binding;
            if (roomDialogSelfBinding7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView3 = roomDialogSelfBinding7.tvCountDown;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvCountDown");
            ViewExtensions.setVisible(textView3, false);
            RoomDialogSeftBinding roomDialogSelfBinding8 = this.binding;
            if (roomDialogSelfBinding8 != null) {
                View view4 = roomDialogSelfBinding8.vCountDown;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "binding.vCountDown");
                ViewExtensions.setVisible(view4, false);
                RoomDialogSeftBinding roomDialogSelfBinding9 = this.binding;
                if (roomDialogSelfBinding9 != null) {
                    TextView textView4 = roomDialogSelfBinding9.tvRecount;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvRecount");
                    ViewExtensions.setVisible(textView4, false);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        RoomDialogSeftBinding roomDialogSelfBinding10 = this.binding;
        if (roomDialogSelfBinding10 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each action view gets its own listener, built from this sheet and an integer argument
        // passed to the listener's constructor.
        roomDialogSelfBinding10.tvMic.setOnClickListener(new DialogClickListener(this, 1));
        RoomDialogSeftBinding roomDialogSelfBinding11 = this.binding;
        if (roomDialogSelfBinding11 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        roomDialogSelfBinding11.tvKick.setOnClickListener(new DialogActionListener(this, 3));
        RoomDialogSeftBinding roomDialogSelfBinding12 = this.binding;
        if (roomDialogSelfBinding12 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        roomDialogSelfBinding12.tvOption.setOnClickListener(new OptionClickListener(this, 2));
        RoomDialogSeftBinding roomDialogSelfBinding13 = this.binding;
        if (roomDialogSelfBinding13 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The countdown view gets its listener even when the model-type check has hidden it.
        roomDialogSelfBinding13.tvCountDown.setOnClickListener(new QuantityClickListener(this, 3));
        RoomDialogSeftBinding roomDialogSelfBinding14 = this.binding;
        if (roomDialogSelfBinding14 != null) {
            // tvRecount is given its listener whether or not showRecount made it visible.
            roomDialogSelfBinding14.tvRecount.setOnClickListener(new StepperClickListener(this, 3));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Main constructor: onAction copies onSelected and seatIndex copies position, so each pair
     * always holds the same value.
     */
    public RoomActionSheet(RoomInfoBean roomInfoBean, int type, int position, boolean showRecount, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onSelected) {
        this.roomInfo = roomInfoBean;
        this.type = type;
        this.position = position;
        this.showRecount = showRecount;
        this.onSelected = onSelected;
        this.onAction = onSelected;
        this.seatIndex = position;
    }
}
