/*
 * Keeps the RoomRepository passed to its constructor in a public final field for its screen to
 * read, and holds no other state.
 */
package com.star.cosmo.room.ui.roombase;

import app.room.manager.RoomRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class RoomCommonViewModel extends BaseViewModel {
    public final RoomRepository repository;

    public RoomCommonViewModel(RoomRepository repository) {
        super();
        this.repository = repository;
    }
}
