/*
 * Adapts onPermissionResult to ActionSheetDialog's listener: the default onActionClick passes the
 * tapped position through as type with the same list, and the private constructor keeps the class
 * a holder only.
 */
package app.common.async;

import java.util.List;

/**
 * The replace-avatar sheet's pick, as the profile editor takes it: the chosen position (0, the
 * only row, "替换") and the listed rows. The sheet is ActionSheetDialog, which hands its pick on
 * as this.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public interface PermissionCallback extends ActionSheetDialog.OnActionClickListener {
        void onPermissionResult(int type, List<String> items);

        @Override
        default void onActionClick(int position, List<String> items) {
            onPermissionResult(position, items);
        }
    }
}
