package app.di;

/**
 * Takes all three components but stores only the singleton component.
 */
public final class ActivityComponentBuilder {

    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentBuilder(
            AppComponent applicationModule,
            ActivityRetainedComponentImpl retainedModule,
            SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
