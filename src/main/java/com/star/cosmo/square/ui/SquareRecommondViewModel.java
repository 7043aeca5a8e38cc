package com.star.cosmo.square.ui;

import app.square.coroutines.SquareViewModel2;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class SquareRecommondViewModel extends BaseViewModel {
    public final SquareViewModel2 repository;

    public SquareRecommondViewModel(SquareViewModel2 repository) {
        super();
        this.repository = repository;
    }
}
