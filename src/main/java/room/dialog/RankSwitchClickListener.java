/*
 * A single listener class serves several targets: type picks the branch and decides how target is
 * cast. Type 2 requires a WishDialog, and other types do nothing.
 */
package room.dialog;

import android.view.View;

/** The wish box's billboard switch (type 2): hides the user in the billboard or shows them again. */
public final class RankSwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public RankSwitchClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 2) {
            room.dialog.WishDialog dialog = (room.dialog.WishDialog) target;
            // Starts WishRankJob on IO in the view lifecycle's scope, so the job is cancelled when
            // the dialog's view is destroyed.
            app.image.GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dialog.getViewLifecycleOwner()),
                    kotlinx.coroutines.Dispatchers.getIO(), 0, new WishRankJob(dialog, null), 2);
        }
    }
}
