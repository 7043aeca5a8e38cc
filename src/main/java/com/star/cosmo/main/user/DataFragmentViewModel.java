/*
 * Keeps the repository the ViewModel factory passes in, so the screen using this ViewModel reaches
 * the API through it. It adds no state of its own.
 */
package com.star.cosmo.main.user;

import moduleinit.LateApiHolder;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class DataFragmentViewModel extends BaseViewModel {
    public final LateApiHolder repository;

    public DataFragmentViewModel(LateApiHolder repository) {
        super();
        this.repository = repository;
    }
}
