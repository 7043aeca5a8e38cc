/*
 * Action-sheet listener that forwards the chosen index to the relationship detail screen.
 */
package app.relationship;

import com.star.cosmo.main.user.RelationshipDetailActivity;

import java.util.List;

import app.base.ActionSheetDialog;

/** Takes the choice of the relationship detail's menu ("申请解除", "强制解除") to its screen. */
public final class RelationshipMenuListener implements ActionSheetDialog.OnActionClickListener {
    public final RelationshipDetailActivity activity;

    public RelationshipMenuListener(RelationshipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(int index, List<String> items) {
        // Only the index is passed and items is ignored, so the screen maps index 0 and 1 to its
        // own options.
        activity.endChoice.setValue(index);
    }
}
