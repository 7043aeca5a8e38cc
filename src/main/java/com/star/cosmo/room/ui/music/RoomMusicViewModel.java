/*
 * Holds the music repository and the two outputs of the music room. The load itself lives in the
 * fetchMusicList extension, which reads repository and writes these fields.
 */
package com.star.cosmo.room.ui.music;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.room.bean.MusicBean;

import ii.MusicRepository;

import java.util.List;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class RoomMusicViewModel extends BaseViewModel {
    /**
     * Public so that the Kotlin extension can reach repository.api.
     */
    public final MusicRepository repository;
    /** The music list of the music room (RoomMusicRequests.fetchMusicList fills it). */
    public final MutableLiveData<List<MusicBean.Music>> musicList = new MutableLiveData<>();
    /** The message of a failed load. */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public RoomMusicViewModel(MusicRepository repository) {
        super();
        this.repository = repository;
    }
}
