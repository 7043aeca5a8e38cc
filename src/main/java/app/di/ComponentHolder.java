package app.di;

/**
 * Holds the component together with a UserLoader and passes both to whatever uses it.
 */
public final class ComponentHolder implements tk.a_2 {
    public final AppComponent component;
    public final UserLoader delegate;

    public  ComponentHolder(
            AppComponent component,
            UserLoader delegate
    ) {
        this.component = component;
        this.delegate = delegate;
    }
}
