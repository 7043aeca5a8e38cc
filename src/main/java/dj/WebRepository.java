/*
 * Holds only the api field, which stays null until something assigns it.
 */
package dj;

import web.WebApiService;

/**
 * Repository of the web page screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class WebRepository {
    public WebApiService api;
}
