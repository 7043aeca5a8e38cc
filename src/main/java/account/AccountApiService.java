package account;

/**
 * Retrofit service of the account (login, SMS) endpoints, created from the application's Retrofit by
 * app.di.AppComponent and handed to the repositories of the ViewModel factory.
 */
public interface AccountApiService {
}
