/*
 * Runs the one-time injection for a BaseHiltActivity when its context becomes available, with the
 * owner's injected flag as the guard.
 */
package app.square.coroutines;

import android.content.Context;

import com.star.cosmo.square.ui.CommentActivity;

public final class CommentActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseHiltActivity owner;

    public CommentActivityInjector(BaseHiltActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseHiltActivity owner = this.owner;
        if (!owner.injected) {
            // Setting the flag first means later context events do nothing. The component must
            // implement InjectableCallback and the owner must be a CommentActivity, or the casts
            // throw ClassCastException.
            owner.injected = true;
            InjectableCallback callback = (InjectableCallback) owner.generatedComponent();
            CommentActivity activity = (CommentActivity) owner;
            callback.onReady();
        }
    }
}
