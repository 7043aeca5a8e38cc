package com.star.cosmo.room.ui.message;

import room.message.ChatRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class RoomSeatViewModel extends BaseViewModel {
    public final ChatRepository repository;

    public RoomSeatViewModel(ChatRepository repository) {
        super();
        this.repository = repository;
    }
}
