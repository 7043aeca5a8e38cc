/*
 * Keeps the wallet API service in a public field assigned from outside; api() returns that field
 * as it is, so it is null until assigned.
 */
package app.wallet;

import app.repository.BaseRepository;
import wallet.WalletApiService;

/**
 * Repository of the wallet screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api. The request classes of app.wallet build their bodies with body() and run through
 * request().
 */
public final class WalletRepository extends BaseRepository {
    public WalletApiService api;

    public WalletApiService api() {
        return api;
    }
}
