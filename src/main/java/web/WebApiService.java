package web;

/**
 * Retrofit service of the web page endpoints, created from the application's Retrofit by
 * app.di.AppComponent and handed to the repositories of the ViewModel factory.
 */
public interface WebApiService {
}
