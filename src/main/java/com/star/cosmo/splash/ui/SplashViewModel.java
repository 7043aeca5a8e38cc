/*
 * Holds the splash repository plus two LiveData holders, one for the third-party configuration and
 * one for a message string, which start with no value and are there for the splash screen to
 * observe.
 */
package com.star.cosmo.splash.ui;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.common.bean.ThirdPartyConfig;

import splashdata.SplashRepository;

import app.base.BaseViewModel;

public final class SplashViewModel extends BaseViewModel {
    public final SplashRepository repository;
    public final MutableLiveData<ThirdPartyConfig> thirdPartyConfig = new MutableLiveData();
    public final MutableLiveData<String> message = new MutableLiveData();

    public SplashViewModel(SplashRepository repository) {
        super();
        this.repository = repository;
    }
}
