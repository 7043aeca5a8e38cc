package app.di;

/**
 * Holds the component together with a UserLoader and passes both to whatever uses it.
 */
public final class ComponentHolder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent component;
    public final ActivityRetainedComponentImpl delegate;

    public  ComponentHolder(
            AppComponent component,
            ActivityRetainedComponentImpl delegate
    ) {
        this.component = component;
        this.delegate = delegate;
    }

    // The ViewModels of the map take neither the saved state nor the lifecycle: both are accepted
    // and not kept.
    @Override
    public ComponentHolder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
        java.util.Objects.requireNonNull(handle);
        return this;
    }

    @Override
    public ComponentHolder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
        java.util.Objects.requireNonNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelFactory build() {
        return new ViewModelFactory(component, delegate);
    }
}
