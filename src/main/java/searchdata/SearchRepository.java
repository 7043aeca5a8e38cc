package searchdata;

import search.SearchApiService;

/**
 * Repository of the search screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class SearchRepository {
    public SearchApiService api;
}
