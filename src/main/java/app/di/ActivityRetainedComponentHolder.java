package app.di;

/**
 * Pairs the singleton and retained components so they can be passed on together. Both fields are
 * fixed once it is built.
 */
public final class ActivityRetainedComponentHolder {

    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityRetainedComponentHolder(
            AppComponent singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
