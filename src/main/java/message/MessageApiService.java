package message;

/**
 * Retrofit service of the message endpoints, created from the application's Retrofit by
 * app.di.AppComponent and handed to the repositories of the ViewModel factory.
 */
public interface MessageApiService {
}
