/*
 * RealNameInjectCallback casts the component to this type and calls inject2 once.
 */
package app.mine.settings;

public interface RealNameInjector {

  void inject2();
}
