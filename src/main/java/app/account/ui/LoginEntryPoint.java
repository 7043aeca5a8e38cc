/*
 * Interface the login component is cast to so that the host activity can be injected.
 */
package app.account.ui;

public interface LoginEntryPoint {
  void inject();
}
