package api;

/**
 * Retrofit service of the main screen and user endpoints, created from the application's Retrofit by
 * app.di.AppComponent and handed to the repositories of the ViewModel factory.
 */
public interface ApiService {
}
