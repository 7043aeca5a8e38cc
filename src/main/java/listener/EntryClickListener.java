/*
 * A click listener that, for kind 1, reads a public onAction field from the target by reflection
 * and calls it with 1; every other kind does nothing.
 */
package listener;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click on an entry of the home list's header row (home.HeaderProvider); kind 1 is the dating
 * entry, which tells the header's callback 1 (the other two entries tell 2 and 3). The header's
 * callback is read from its onAction field, so that this listener builds whether or not the header
 * row (whose other listeners belong to the room screens) is in the build.
 */
public final class EntryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EntryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            Function1 onAction;
            try {
                // getField finds only public fields, inherited ones included; a target without
                // onAction ends in an IllegalStateException carrying the cause.
                onAction = (Function1) target.getClass().getField("onAction").get(target);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("not a header row: " + target, e);
            }
            // A null callback means nothing is listening, so the click is dropped.
            if (onAction != null) {
                onAction.invoke(1);
            }
        }
    }
}
