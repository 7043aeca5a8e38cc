package com.star.cosmo.home.ui;

import app.home.HomeRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class HomeViewModel extends BaseViewModel {
    public final HomeRepository repository;

    public HomeViewModel(HomeRepository repository) {
        super();
        this.repository = repository;
    }
}
