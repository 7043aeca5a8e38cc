package com.star.cosmo.search.ui;

import androidx.lifecycle.k0;

import com.star.cosmo.search.bean.ResultEntity;

import java.util.List;

import app.base.BaseViewModel;

import searchdata.SearchRepository;

/**
 * Exposes search results in an observable holder. The repository comes from the constructor and is
 * never reassigned.
 */
public final class SearchViewModel extends BaseViewModel {
    public final SearchRepository repository;
    public final k0<List<ResultEntity>> searchResults = new k0();

    public SearchViewModel(SearchRepository repository) {
        super();
        this.repository = repository;
    }
}
