/*
 * Interface the settings component is cast to so that the host activity can be injected.
 */
package app.account.ui;

public interface SettingPasswordEntryPoint {
  void inject();
}
