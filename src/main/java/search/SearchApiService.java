package search;

/**
 * Retrofit service of the search endpoints, created from the application's Retrofit by
 * app.di.AppComponent and handed to the repositories of the ViewModel factory.
 */
public interface SearchApiService {
}
