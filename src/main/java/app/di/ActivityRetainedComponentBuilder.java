package app.di;

/**
 * Keeps only the application component that a retained component is built from.
 */
public final class ActivityRetainedComponentBuilder {

    public final AppComponent applicationModule;

    public ActivityRetainedComponentBuilder(AppComponent applicationModule) {
        this.applicationModule = applicationModule;
    }
}
