/*
 * Handles clicks with an action code fixed at construction; only code 0 has an effect, stopping
 * the activity's vapView while it plays.
 */
package app.decoration.ui;

import android.view.View;

import app.databinding.DecorationBinding;

import com.star.cosmo.mine.ui.decoration.DecorationActivity;

/**
 * Click on the decoration store's VAP preview (an entrance car, DecorationClickListener): action 0
 * stops the running animation; a click while none runs does nothing.
 */
public final class DecorationActivityClickListener implements View.OnClickListener {
    public final DecorationActivity activity;
    public final int action;

    public DecorationActivityClickListener(DecorationActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Any other action code leaves the click without effect.
        if (action == 0) {
            DecorationBinding binding = DecorationActivity.bindingOf(activity);
            // Checked first so that a click on an idle player never reaches stopPlay.
            if (binding.vapView.isRunning()) {
                binding.vapView.stopPlay();
            }
        }
    }
}
