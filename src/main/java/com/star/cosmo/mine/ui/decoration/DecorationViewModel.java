package com.star.cosmo.mine.ui.decoration;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.star.cosmo.mine.bean.DecorationItem;

import app.decoration.ui.ApiHolderBase;

import java.util.List;

/**
 * Holds observable screen state: a list of decoration items and a message string.
 */
public final class DecorationViewModel extends BaseViewModel {
    public final ApiHolderBase repository;
    /**
     * Starts with no value, so observers receive nothing until a list is set.
     */
    public final MutableLiveData<List<DecorationItem>> decorationList = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();

    public DecorationViewModel(ApiHolderBase apiHolderBase) {
        this.repository = apiHolderBase;
        // A third live data is created but not kept.
        new MutableLiveData<>();
    }
}
