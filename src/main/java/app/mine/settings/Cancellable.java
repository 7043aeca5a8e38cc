/*
 * Contract with one cancel method that takes no argument and returns nothing.
 */
package app.mine.settings;

public interface Cancellable {

  void cancel();
}
