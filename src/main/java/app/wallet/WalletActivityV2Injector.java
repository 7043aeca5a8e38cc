/*
 * The same single inject contract, for the second wallet screen.
 */
package app.wallet;

/**
 * Hilt injector of WalletActivityV2, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface WalletActivityV2Injector {
    void inject();
}
