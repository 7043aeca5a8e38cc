package com.star.cosmo.room.ui.music;

import ii.MusicRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class RoomMusicViewModel extends BaseViewModel {
    public final MusicRepository repository;

    public RoomMusicViewModel(MusicRepository repository) {
        super();
        this.repository = repository;
    }
}
