package com.star.cosmo.message.ui.interaction;

import com.star.cosmo.message.data.bean.MessageRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class SystemMessageViewModel extends BaseViewModel {
    public final MessageRepository repository;

    public SystemMessageViewModel(MessageRepository repository) {
        super();
        this.repository = repository;
    }
}
