package app.wallet;

import wallet.WalletApiService;

/**
 * Repository of the wallet screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class WalletRepository {
    public WalletApiService api;
}
