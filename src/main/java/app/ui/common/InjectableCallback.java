package app.ui.common;

/**
 * Generated component that injects the host activity.
 */
public interface InjectableCallback {
  /**
   * Called once when the host activity is injected.
   */
  void onInjected();
}
