/*
 * Callback interface with a single no-argument hook, onDone2.
 */
package app.account.ui;

public interface SmsTimeoutListener {
    void onDone2();
}
