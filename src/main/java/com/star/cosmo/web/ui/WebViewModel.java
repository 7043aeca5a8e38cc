/*
 * Keeps the WebRepository given to its constructor for the web screen; it has no state or methods
 * of its own.
 */
package com.star.cosmo.web.ui;

import dj.WebRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class WebViewModel extends BaseViewModel {
    public final WebRepository repository;

    public WebViewModel(WebRepository repository) {
        super();
        this.repository = repository;
    }
}
