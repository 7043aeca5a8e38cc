/*
 * Callback that tells a view its data has changed.
 */
package app.room.rank;

public interface RankListView {
    public void onDataUpdated();

}
