package data;

import account.AccountApiService;

/**
 * Repository of the login and SMS screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class AccountRepository {
    public AccountApiService api;
}
