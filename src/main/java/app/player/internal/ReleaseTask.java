/*
 * Runnable that passes the stored request to the owner's repository for release.
 */
package app.player.internal;

import decoder.Request;

import util.Trace;

public final class ReleaseTask implements Runnable {
    public final Request request;
    public final ApiRepository.Owner owner;

    public ReleaseTask(ApiRepository.Owner owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        ApiRepository.Owner owner = this.owner;
        Request request = this.request;
        // A null owner throws NullPointerException here, before the request's monitor is taken.
        owner.getClass();
        // Takes the request's monitor once so its latest state is visible here.
        synchronized (request) {
        }
        ApiRepository repository = owner.repository;
        int sdkInt = Trace.sdkInt;
        // Release runs only after the monitor step above.
        repository.release(request);
    }
}
