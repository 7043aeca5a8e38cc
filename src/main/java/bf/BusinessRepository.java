/*
 * Only holds the business API service in a public field, null until assigned.
 */
package bf;

import business.BusinessApiService;

/**
 * Repository of the business (noble) screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class BusinessRepository {
    public BusinessApiService api;
}
