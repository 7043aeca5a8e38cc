package com.star.cosmo.mine.ui.guild;

import app.guild.requests.GuildRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class GuildViewModel extends BaseViewModel {
    public final GuildRepository repository;

    public GuildViewModel(GuildRepository repository) {
        super();
        this.repository = repository;
    }
}
