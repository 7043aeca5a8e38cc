/*
 * Carries the chat repository for the room message screen and keeps no state of its own, so
 * callers reach the repository through the public field.
 */
package com.star.cosmo.room.ui.message;

import room.message.ChatRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class RoomMessageViewModel extends BaseViewModel {
    public final ChatRepository repository;

    public RoomMessageViewModel(ChatRepository repository) {
        super();
        this.repository = repository;
    }
}
