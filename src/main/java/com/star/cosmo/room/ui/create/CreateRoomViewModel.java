package com.star.cosmo.room.ui.create;

import app.room.create.CreateRoomRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class CreateRoomViewModel extends BaseViewModel {
    public final CreateRoomRepository repository;

    public CreateRoomViewModel(CreateRoomRepository repository) {
        super();
        this.repository = repository;
    }
}
