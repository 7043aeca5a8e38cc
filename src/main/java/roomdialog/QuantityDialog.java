/*
 * Declares only the confirm callback, a public mutable field that stays null until a caller
 * assigns it; no view code lives in this class.
 */
package roomdialog;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The room's quantity chooser: a picked quantity goes to onConfirm and the dialog closes
 * (app.mine.settings.MultiActionClickListener kind 3 picks 10).
 */
public final class QuantityDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;

    /** Takes the quantity picked; may be left unset. */
    public Function1<Integer, Unit> onConfirm;
}
