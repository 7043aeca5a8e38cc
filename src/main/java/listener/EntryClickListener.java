package listener;

import android.view.View;

import home.HeaderProvider;

import kotlin.jvm.functions.Function1;

/**
 * Click on an entry of the home list's header row; kind 1 is the dating entry, which tells the
 * header's callback 1 (the other two entries tell 2 and 3).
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
            HeaderProvider headerProvider = (HeaderProvider) target;
            Function1 onAction = headerProvider.onAction;
            if (onAction != null) {
                onAction.invoke(1);
            }
        }
    }
}
