package mf;

import android.view.View;

/**
 * Click listener of the relation dialog's "申请解除" row (relation type 3): closes the dialog, then
 * tells its listener, which sends the request to dissolve the relation.
 */
public final class ApiRepository implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ApiRepository(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any other action ignores the click.
        if (this.action == 0) {
            RelationDialog relationDialog = (RelationDialog) this.target;
            // Dismissed first; the listener is still read from the dialog object, whose fields
            // stay set after dismiss.
            relationDialog.dismiss();
            RelationDialog.RelationDialogListener listener = relationDialog.listener;
            if (listener != null) {
                listener.positiveClick();
            }
        }
    }
}
