/*
 * Lets code written against onTypeSelected serve as an ActionSheetDialog listener: the default
 * onActionClick forwards the position and list unchanged, and the private constructor leaves the
 * class only as a holder for the interface.
 */
package app.common.async;

import java.util.List;

/**
 * The option sheet's pick, as the profile editor's gender choice takes it: the chosen position and
 * the listed options. The sheet itself is ActionSheetDialog, which hands its pick on as this.
 */
public final class OptionDialog {
    private OptionDialog() {
    }

    public interface OnOptionSelectedListener extends ActionSheetDialog.OnActionClickListener {
        void onTypeSelected(int position, List<String> options);

        @Override
        default void onActionClick(int position, List<String> items) {
            onTypeSelected(position, items);
        }
    }
}
