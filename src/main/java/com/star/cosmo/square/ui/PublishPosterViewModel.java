package com.star.cosmo.square.ui;

import androidx.lifecycle.MutableLiveData;

import squarekit.SquareRepository;

import squareapi.SquareApi;

import base.BaseViewModel;

/**
 * publishResult is typed Object because the observer accepts either a BaseResponse or any other
 * non-null value as a failure.
 */
public final class PublishPosterViewModel extends BaseViewModel {
    public SquareApi draftData;
    public final SquareRepository repository;
    public final MutableLiveData<Object> publishResult = new MutableLiveData();

    public PublishPosterViewModel(SquareRepository repository) {
        super();
        this.repository = repository;
    }
}
