/*
 * Hilt's activity component builder, made fresh by each
 * ActivityRetainedComponentImpl.activityComponentBuilder() call, so one holder's activity is not
 * seen by another. The caller passes the activity to activity(), then build() returns a
 * SingletonComponentImpl tied to that activity, the AppComponent and the retained component.
 */
package app.di;

public final class ActivityRetainedComponentHolder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    // The activity the component is built for; set once by activity() before build().
    public android.app.Activity activity;

    public ActivityRetainedComponentHolder(
            AppComponent singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityRetainedComponentHolder activity(android.app.Activity activity) {
        this.activity = java.util.Objects.requireNonNull(activity);
        return this;
    }

    @Override
    public SingletonComponentImpl build() {
        // Fails when activity() was skipped, so a component built here always has an activity.
        java.util.Objects.requireNonNull(activity, "activity must be set");
        return new SingletonComponentImpl(singletonComponent, activityRetainedComponent, activity);
    }
}
