/*
 * Hilt's builder for the activity-retained component. Each build() call makes a new
 * ActivityRetainedComponentImpl over the stored AppComponent.
 */
package app.di;

public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    public final AppComponent applicationModule;

    public ActivityRetainedComponentBuilder(AppComponent applicationModule) {
        this.applicationModule = applicationModule;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(applicationModule);
    }
}
