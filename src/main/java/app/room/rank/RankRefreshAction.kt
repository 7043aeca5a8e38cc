/*
 * Sets period before calling load, because load reads period when it is called.
 */
package app.room.rank

/** The gift rank page's day tab: today's rank (period 2), loaded again. */
class RankRefreshAction(private val fragment: GiftRankFragment) : () -> Unit {
    override fun invoke() {
        fragment.period = 2
        fragment.load()
    }
}
