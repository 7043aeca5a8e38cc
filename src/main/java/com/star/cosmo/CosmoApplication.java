package com.star.cosmo;

import app.di.ComponentApplication;

import factory.CommonViewModelFactory;

/**
 * The application named by the manifest. Its component (app.di.AppComponent) is built in
 * ComponentApplication.onCreate, which injects localRepository before the modules are created.
 */
public final class CosmoApplication extends ComponentApplication {
    // The factory of the application's CommonViewModel (also set as commonViewModelFactory).
    public CommonViewModelFactory localRepository;
}
