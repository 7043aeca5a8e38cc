package app.account.ui;

/**
 * Hilt entry point used by the account logoff screen to inject itself.
 */
public interface LogoffEntryPoint {
  void inject();
}
