package com.star.cosmo.room.ui.rank;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.room.bean.ContributionBean;

import ji.RankRepository;

import app.ktx.ViewModelLauncher;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class RankViewModel extends BaseViewModel {
    public final RankRepository repository;
    /** The last rank page loaded, and the message of a failed load. */
    public final MutableLiveData<ContributionBean> rank = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();

    public RankViewModel(RankRepository repository) {
        super();
        this.repository = repository;
    }

    /** Loads page [page] of the rank of [type]. */
    public final void loadRank(int type, int page) {
        ViewModelLauncher.launch(this, new RankLoadCoroutine(this, type, page));
    }
}
