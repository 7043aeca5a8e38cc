package com.star.cosmo.mine.ui;

import app.mine.ui.MineApiHolder;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class MineViewModel extends BaseViewModel {
    public final MineApiHolder repository;

    public MineViewModel(MineApiHolder repository) {
        super();
        this.repository = repository;
    }
}
