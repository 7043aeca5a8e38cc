package com.star.cosmo.room.ui.manager;

import app.room.manager.ManagerSettingRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class ManagerSettingViewModel extends BaseViewModel {
    public final ManagerSettingRepository repository;

    public ManagerSettingViewModel(ManagerSettingRepository repository) {
        super();
        this.repository = repository;
    }
}
