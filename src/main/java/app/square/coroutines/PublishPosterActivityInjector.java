/*
 * Runs the one-time injection for a HiltSquareActivity once its context is available, guarded by
 * the owner's injected flag.
 */
package app.square.coroutines;

import android.content.Context;

import com.star.cosmo.square.ui.PublishPosterActivity;

public final class PublishPosterActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltSquareActivity owner;

    public PublishPosterActivityInjector(HiltSquareActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltSquareActivity owner = this.owner;
        if (!owner.injected) {
            owner.injected = true;
            // Later context events skip this block. The component must implement
            // PosterInjectableCallback and the owner must be a PublishPosterActivity, or the casts
            // throw ClassCastException.
            PosterInjectableCallback callback = (PosterInjectableCallback) owner.generatedComponent();
            PublishPosterActivity activity = (PublishPosterActivity) owner;
            callback.onReady();
        }
    }
}
