/*
 * Holds the repository and the LiveData that the business screens observe. The request functions
 * in BusinessRequests write these fields from viewModelScope, and the screens read them. Each
 * request sets its own data field on success, and errorMessage on a refusal or failure.
 */
package com.star.cosmo.business.ui;

import androidx.lifecycle.MutableLiveData;

import bf.BusinessRepository;

import com.star.cosmo.business.data.NobleGrade;
import com.star.cosmo.business.data.PrettyNumberData;

import java.util.List;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository. The pretty number page's requests are in BusinessRequests.
 */
public final class BusinessViewModel extends BaseViewModel {
    /**
     * Its api is what every request function calls.
     */
    public final BusinessRepository repository;
    /** The pretty numbers on sale that the page lists. */
    public final MutableLiveData<List<PrettyNumberData>> prettyNumbers = new MutableLiveData<>();
    /** The id of the pretty number just bought. */
    public final MutableLiveData<Integer> boughtNumber = new MutableLiveData<>();
    /** The noble tiers and the user's own noble state that the noble page shows. */
    public final MutableLiveData<NobleGrade> nobleGrade = new MutableLiveData<>();
    /** The message of a request the server refused or that failed. */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public BusinessViewModel(BusinessRepository repository) {
        super();
        this.repository = repository;
    }
}
