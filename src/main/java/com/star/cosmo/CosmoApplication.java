package com.star.cosmo;

import app.di.ComponentApplication;

import data.LocalRepository;

/**
 * The application named by the manifest. Its component (app.di.AppComponent) is built in
 * ComponentApplication.onCreate, which injects localRepository before the modules are created.
 */
public final class CosmoApplication extends ComponentApplication {
    public LocalRepository localRepository;
}
