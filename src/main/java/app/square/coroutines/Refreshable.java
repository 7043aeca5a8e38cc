/*
 * Contract for anything that can be told to reload through refresh.
 */
package app.square.coroutines;

public interface Refreshable {
    void refresh();
}
