/*
 * Contract with one no-argument hook, onRefresh, for refresh requests.
 */
package app.mine.settings;

public interface RefreshCallback {
    void onRefresh();
}
