package com.star.cosmo.room.ui.roombase;

import app.room.manager.RoomRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class RoomBaseViewModel extends BaseViewModel {
    public final RoomRepository repository;

    public RoomBaseViewModel(RoomRepository repository) {
        super();
        this.repository = repository;
    }
}
