package com.star.cosmo.room.ui.rank;

import ji.RankRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class RankViewModel extends BaseViewModel {
    public final RankRepository repository;

    public RankViewModel(RankRepository repository) {
        super();
        this.repository = repository;
    }
}
