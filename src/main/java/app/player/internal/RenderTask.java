/*
 * Runnable that asks the owner's repository to render the stored request.
 */
package app.player.internal;

import decoder.Request;

import util.Trace;

public final class RenderTask implements Runnable {
    public final Request request;
    public final ApiRepository.Owner owner;

    public RenderTask(ApiRepository.Owner owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        ApiRepository.Owner owner = this.owner;
        // Fails fast with NullPointerException on a null owner.
        owner.getClass();
        int sdkInt = Trace.sdkInt;
        owner.repository.render(this.request);
    }
}
