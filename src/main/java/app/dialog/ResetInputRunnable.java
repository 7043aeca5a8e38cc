/*
 * Runnable that sets BoxItemDialogFragment's count field to 1, posted once from onViewCreated. The
 * text change fires the field's watcher, which fills in quantity and the count labels.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

import mine.databinding.MineDialogBoxComposesBinding;

public final class ResetInputRunnable implements Runnable {
    public final BoxItemDialogFragment dialogFragment;

    public ResetInputRunnable(BoxItemDialogFragment boxItemDialog) {
        this.dialogFragment = boxItemDialog;
    }

    @Override
    public void run() {
        BoxItemDialogFragment boxItemDialog = dialogFragment;
        Intrinsics.checkNotNullParameter(boxItemDialog, "this$0");
        MineDialogBoxComposesBinding binding = boxItemDialog.binding;
        if (binding != null) {
            binding.etInputNum.setText("1");
        } else {
            // Reached only if binding was never set.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
