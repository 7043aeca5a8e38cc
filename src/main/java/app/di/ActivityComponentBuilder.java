/*
 * Builds one ActivityComponentImpl for each fragment. The caller hands over the fragment with
 * fragment(), then build() pairs it with the stored SingletonComponentImpl, which then supplies
 * the new component's ViewModel factory.
 */
package app.di;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    public final SingletonComponentImpl singletonComponent;

    // The fragment the component is built for; set once by fragment() before build().
    public androidx.fragment.app.Fragment fragment;

    public ActivityComponentBuilder(
            AppComponent applicationModule,
            ActivityRetainedComponentImpl retainedModule,
            SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
        this.fragment = java.util.Objects.requireNonNull(fragment);
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        // Throws NullPointerException with this message when fragment() was never called.
        java.util.Objects.requireNonNull(fragment, "fragment must be set");
        return new ActivityComponentImpl(singletonComponent, fragment);
    }
}
