/*
 * Holds the search repository and a LiveData list of result entities for observers; nothing here
 * posts to it, so it has no value until other code sets one.
 */
package com.star.cosmo.search.ui;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.search.bean.ResultEntity;

import java.util.List;

import app.base.BaseViewModel;

import searchdata.SearchRepository;

public final class SearchViewModel extends BaseViewModel {
    public final SearchRepository repository;
    public final MutableLiveData<List<ResultEntity>> searchResults = new MutableLiveData();

    public SearchViewModel(SearchRepository repository) {
        super();
        this.repository = repository;
    }
}
