/*
 * Contract with one reload method that takes no parameters and returns nothing.
 */
package app.mine.settings;

public interface Reloadable {

  void reload();
}
