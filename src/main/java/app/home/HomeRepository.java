package app.home;

import app.home.api.HomeApi;

/**
 * Repository of the home screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class HomeRepository {
    public HomeApi api;
}
