package listener;

import android.content.Intent;
import android.view.View;

import com.star.cosmo.message.ui.global.GlobalMessageActivity;

/**
 * Click on a home list view; kind 1 is the global message ticker, whose tap opens the global
 * message screen.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any other kind ignores the click, and target is cast to a View only for kind 1, so other
        // kinds may hold any object.
        if (kind == 1) {
            View ticker = (View) target;
            // The view's own context starts the activity, so no activity reference is stored here.
            ticker.getContext().startActivity(new Intent(ticker.getContext(), GlobalMessageActivity.class));
        }
    }
}
