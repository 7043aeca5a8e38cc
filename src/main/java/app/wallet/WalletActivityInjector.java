/*
 * Declares the one no-argument inject call that the wallet screen's component supplies.
 */
package app.wallet;

/**
 * Hilt injector of WalletActivity, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface WalletActivityInjector {
    void inject();
}
