package square.api;

/**
 * Retrofit service of the square (posts, comments) endpoints, created from the application's Retrofit by
 * app.di.AppComponent and handed to the repositories of the ViewModel factory.
 */
public interface SquareApi {
}
