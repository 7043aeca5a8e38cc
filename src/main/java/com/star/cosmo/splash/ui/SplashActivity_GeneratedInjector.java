/*
 * Declares the single injection call that the launch screen's Hilt base casts its component to.
 */
package com.star.cosmo.splash.ui;

/**
 * Hilt injector of SplashActivity, implemented by its component (app.di); called once when the
 * screen gets its context.
 */
public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity();
}
