/*
 * A click listener that sends the loudspeaker message by launching SendLoudSpeakerCoroutine for
 * the dialog.
 */
package action;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import room.dialog.LoudSpeakerDialog;
import room.dialog.SendLoudSpeakerCoroutine;

/** The send button of the loudspeaker dialog (type 2): sends what was typed on its current tab. */
public final class SendClickListener implements View.OnClickListener {
    public final LoudSpeakerDialog dialog;
    public final int type;

    public SendClickListener(LoudSpeakerDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The coroutine runs in the dialog's lifecycle scope with no extra context and starts at
        // once, so it is cancelled when the dialog is destroyed; each tap launches a separate
        // send.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new SendLoudSpeakerCoroutine(dialog));
    }
}
