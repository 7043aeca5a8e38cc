package com.valtedor.account.ui.verify;

import data.AccountRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class SmsViewModel extends BaseViewModel {
    public final AccountRepository repository;

    public SmsViewModel(AccountRepository repository) {
        super();
        this.repository = repository;
    }
}
