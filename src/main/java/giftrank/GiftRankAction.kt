/*
 * A no-argument callback that sets the rank fragment's period and then reloads that fragment.
 */
package giftrank

import app.room.rank.GiftRankFragment

/** The gift rank page's week tab: this week's rank (period 3), loaded. */
class GiftRankAction(private val fragment: GiftRankFragment) : () -> Unit {
    override fun invoke() {
        fragment.period = 3
        fragment.load()
    }
}
