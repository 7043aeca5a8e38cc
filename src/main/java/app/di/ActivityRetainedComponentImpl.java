package app.di;

public final class ActivityRetainedComponentImpl extends ActivityComponentBase {

    public final AppComponent applicationModule;

    public final ActivityRetainedComponentImpl self = this;

    /**
     * Not final, so it can be replaced after construction.
     */
    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> retainedProvider;

    public ActivityRetainedComponentImpl(AppComponent applicationModule) {
        this.applicationModule = applicationModule;
        // Each get on the inner provider creates a new RetainedLifecycleImpl object.
        retainedProvider = dagger.internal.DoubleCheck.provider(new RetainedObjectProvider<dagger.hilt.android.ActivityRetainedLifecycle>());
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedProvider.get();
    }

    /**
     * Each call returns a new holder around the same two components.
     */
    @Override
    public ActivityRetainedComponentHolder activityComponentBuilder() {
        return new ActivityRetainedComponentHolder(applicationModule, self);
    }

    /**
     * The cast is unchecked. If T is not a supertype of RetainedLifecycleImpl, callers get a ClassCastException
     * at the point of use, not here.
     */
    public static final class RetainedObjectProvider<T> implements javax.inject.Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) (new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl());
        }
    }
}
