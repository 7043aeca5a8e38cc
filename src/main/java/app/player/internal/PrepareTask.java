/*
 * Runnable that resets the owner's repository and then prepares it with the stored source frame
 * and callback.
 */
package app.player.internal;

import decoder.Callback;

import player.VideoFrame;

import util.Trace;

public final class PrepareTask implements Runnable {
    public final ApiRepository.Owner owner;
    public final Callback request;
    public final VideoFrame source;

    public PrepareTask(ApiRepository.Owner owner, VideoFrame source, Callback callback) {
        this.owner = owner;
        this.source = source;
        this.request = callback;
    }

    @Override
    public final void run() {
        ApiRepository.Owner owner = this.owner;
        owner.getClass();
        int sdkInt = Trace.sdkInt;
        // Both calls go to the same repository instance, and reset is called before prepare.
        ApiRepository repository = owner.repository;
        repository.reset();
        Callback callback = this.request;
        repository.prepare(this.source, callback);
    }
}
