package com.star.cosmo.business.ui;

import bf.BusinessRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class BusinessViewModel extends BaseViewModel {
    public final BusinessRepository repository;

    public BusinessViewModel(BusinessRepository repository) {
        super();
        this.repository = repository;
    }
}
