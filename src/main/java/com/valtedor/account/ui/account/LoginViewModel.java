/*
 * View model for a login flow, holding an AccountRepository and LiveData. The response field is
 * the same object as responseLiveData, exposed without its type parameter, and messageLiveData
 * carries text. mobile and smsCode start empty and are plain fields for callers to fill.
 */
package com.valtedor.account.ui.account;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.common.bean.BaseResponse;

import data.AccountRepository;

import app.base.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {
    public final AccountRepository repository;
    public final MutableLiveData<BaseResponse<String>> responseLiveData;
    public final MutableLiveData response;
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public String mobile = "";
    public String smsCode = "";

    public LoginViewModel(AccountRepository accountRepository) {
        this.repository = accountRepository;
        this.responseLiveData = new MutableLiveData<>();
        this.response = this.responseLiveData;
    }
}
