package com.star.cosmo.splash.ui;

import androidx.lifecycle.k0;

import com.star.cosmo.common.bean.ThirdPartyConfig;

import splashdata.SplashRepository;

import app.base.BaseViewModel;

/**
 * Holds the third-party config and a message text for observers. The repository is fixed at
 * construction.
 */
public final class SplashViewModel extends BaseViewModel {
    public final SplashRepository repository;
    public final k0<ThirdPartyConfig> thirdPartyConfig = new k0();
    public final k0<String> message = new k0();

    public SplashViewModel(SplashRepository repository) {
        super();
        this.repository = repository;
    }
}
