package com.star.cosmo.mine.ui.decoration;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.star.cosmo.mine.bean.DecorationItem;

import app.decoration.ui.ApiHolderBase;
import app.decoration.ui.BagFetchCoroutine;
import app.decoration.ui.ConfigByCategoryCoroutine;
import app.ktx.ViewModelLauncher;

import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.mine.bean.ConfigsByCategoryBean;
import com.star.cosmo.mine.bean.GiftListBean;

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
    /** The goods list under the names the store reads (goods) and the request writes (decorations). */
    public final MutableLiveData<List<DecorationItem>> goods = decorationList;
    public final MutableLiveData<List<DecorationItem>> decorations = decorationList;
    /** The failure message under the names the store reads (state) and the request writes (errorMessage). */
    public final MutableLiveData<String> state = message;
    public final MutableLiveData<String> errorMessage = message;

    public DecorationViewModel(ApiHolderBase apiHolderBase) {
        this.repository = apiHolderBase;
        // A third live data is created but not kept.
        new MutableLiveData<>();
    }

    /** Loads the box configurations of a category into the callback. */
    public final void boxConfigsRequest(int category, LiveRequestCallback<ConfigsByCategoryBean> callback) {
        ViewModelLauncher.launch(this, new ConfigByCategoryCoroutine(this, category, callback));
    }

    /** Loads a page (20 gifts) of the user's gift bag into the callback. */
    public final void giftListRequest(int page, LiveRequestCallback<GiftListBean> callback) {
        ViewModelLauncher.launch(this, new BagFetchCoroutine(this, page, callback));
    }
}
