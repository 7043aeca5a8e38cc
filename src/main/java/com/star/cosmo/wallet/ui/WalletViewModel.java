package com.star.cosmo.wallet.ui;

import app.wallet.WalletRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class WalletViewModel extends BaseViewModel {
    public final WalletRepository repository;

    public WalletViewModel(WalletRepository repository) {
        super();
        this.repository = repository;
    }
}
