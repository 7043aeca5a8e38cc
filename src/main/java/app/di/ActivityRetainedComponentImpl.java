package app.di;

public final class ActivityRetainedComponentImpl extends ActivityComponentBase {

    public final AppComponent applicationModule;

    public final ActivityRetainedComponentImpl self = this;

    /**
     * Not final, so it can be replaced after construction.
     */
    public xl.a_2<qk.a_2> retainedProvider;

    public ActivityRetainedComponentImpl(AppComponent applicationModule) {
        this.applicationModule = applicationModule;
        // Each get on the inner provider creates a new uk.e_2 object.
        retainedProvider = xk.a_2.a(new RetainedObjectProvider<qk.a_2>());
    }

    @Override
    public qk.a_2 a() {
        return retainedProvider.get();
    }

    /**
     * Each call returns a new holder around the same two components.
     */
    @Override
    public ActivityRetainedComponentHolder b() {
        return new ActivityRetainedComponentHolder(applicationModule, self);
    }

    /**
     * The cast is unchecked. If T is not a supertype of uk.e_2, callers get a ClassCastException
     * at the point of use, not here.
     */
    public static final class RetainedObjectProvider<T> implements xl.a_2<T> {
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) (new uk.e_2());
        }
    }
}
