/*
 * Declares one no-argument refresh callback for implementers.
 */
package app.room.rank;

public interface RankRefreshable {
    void refresh3();
}
