package business;

/**
 * Retrofit service of the business (noble) endpoints, created from the application's Retrofit by
 * app.di.AppComponent and handed to the repositories of the ViewModel factory.
 */
public interface BusinessApiService {
}
