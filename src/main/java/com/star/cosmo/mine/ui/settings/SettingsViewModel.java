package com.star.cosmo.mine.ui.settings;

import app.mine.ui.MineApiHolder;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class SettingsViewModel extends BaseViewModel {
    public final MineApiHolder repository;

    public SettingsViewModel(MineApiHolder repository) {
        super();
        this.repository = repository;
    }
}
