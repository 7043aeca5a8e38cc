package app.util;

/**
 * Hilt module installed in the application component. It holds no state: the bindings it declares
 * are built by app.di.AppComponent, which receives one instance of it.
 */
public final class EntryModule {
}
