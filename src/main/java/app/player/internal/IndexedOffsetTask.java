/*
 * Runnable that asks the owner's repository to seek to the stored index and microsecond offset.
 */
package app.player.internal;

import util.Trace;

public final class IndexedOffsetTask implements Runnable {
    public final int index;
    public final ApiRepository.Owner owner;
    public final long offsetUs;

    public IndexedOffsetTask(int index, long offsetUs, ApiRepository.Owner owner) {
        this.owner = owner;
        this.offsetUs = offsetUs;
        this.index = index;
    }

    @Override
    public final void run() {
        ApiRepository.Owner owner = this.owner;
        // getClass() throws NullPointerException for a null owner before the repository is
        // touched.
        owner.getClass();
        int sdkInt = Trace.sdkInt;
        owner.repository.seek(index, this.offsetUs);
    }
}
