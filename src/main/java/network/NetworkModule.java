package network;

/**
 * Hilt module installed in the application component (the HTTP client, Retrofit and the API services). It holds no state: the bindings it
 * declares are built by app.di.AppComponent, which receives one instance of it.
 */
public final class NetworkModule {
}
