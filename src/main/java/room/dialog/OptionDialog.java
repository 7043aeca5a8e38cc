/*
 * Holds the option callback: a public field set by whoever shows the sheet, null until then.
 */
package room.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A bottom sheet of numbered options: the number of the option taken goes to onOptionClick. */
public class OptionDialog extends BottomSheetDialogFragment {
    public static final int $stable = 0;

    /**
     * A function type as Java sees it: invoke takes the option number boxed as an Integer and
     * returns Unit.
     */
    public Function1<? super Integer, Unit> onOptionClick;
}
