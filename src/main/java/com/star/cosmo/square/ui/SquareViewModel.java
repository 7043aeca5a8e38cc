/*
 * Holds the repository given to its constructor and one LoadState holder for the square host. It
 * has no methods of its own, so loadState changes only when some other class posts to it.
 */
package com.star.cosmo.square.ui;

import androidx.lifecycle.MutableLiveData;

import app.square.coroutines.SquareViewModel2;

import app.base.BaseViewModel;
import state.LoadState;

/**
 * ViewModel of the square tab host, built by the Hilt ViewModel factory (app.di.ViewModelFactory)
 * with its repository; the host only watches its load state.
 */
public final class SquareViewModel extends BaseViewModel {
    public final SquareViewModel2 repository;
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();

    public SquareViewModel(SquareViewModel2 repository) {
        super();
        this.repository = repository;
    }
}
