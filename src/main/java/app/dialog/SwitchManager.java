/*
 * On click, launches a GameSingingJob for the sheet as a coroutine on the IO dispatcher; every
 * type value takes that path.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import room.dialog.GameSingingDialog;
import room.dialog.GameSingingJob;

/** The treasure-hunt sheet's ranking switch (type 2): hides or shows the user in the activity's ranking (GameSingingJob). */
public final class SwitchManager implements View.OnClickListener {
    public final DialogFragment target;
    public final int type;

    public SwitchManager(DialogFragment target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 2:
            default:
                GameSingingDialog dialog = (GameSingingDialog) target;
                // A new scope is built for each click and is not tied to the sheet's lifecycle, so
                // the launched job does not depend on the sheet staying open;
                // EmptyCoroutineContext and CoroutineStart.DEFAULT add nothing to that scope.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GameSingingJob(dialog, null));
        }
    }
}
