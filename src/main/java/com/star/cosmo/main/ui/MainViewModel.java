package com.star.cosmo.main.ui;

import moduleinit.LateApiHolder;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class MainViewModel extends BaseViewModel {
    public final LateApiHolder repository;

    public MainViewModel(LateApiHolder repository) {
        super();
        this.repository = repository;
    }
}
