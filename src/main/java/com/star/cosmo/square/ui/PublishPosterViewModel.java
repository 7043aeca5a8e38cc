/*
 * Holds the square repository and a publishResult LiveData typed as Object, which
 * PublishPosterActivity observes and reads as a BaseResponse when the value is one.
 */
package com.star.cosmo.square.ui;

import androidx.lifecycle.MutableLiveData;

import app.square.coroutines.SquareViewModel2;

import square.api.SquareApi;

import app.base.BaseViewModel;

public final class PublishPosterViewModel extends BaseViewModel {
    public SquareApi draftData;
    public final SquareViewModel2 repository;
    public final MutableLiveData<Object> publishResult = new MutableLiveData();

    public PublishPosterViewModel(SquareViewModel2 repository) {
        super();
        this.repository = repository;
    }
}
