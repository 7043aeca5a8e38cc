/*
 * Posted by CredentialContinuation; each run requests a credential and passes a fresh continuation
 * bound to the same manager, which schedules the next run.
 */
package app.renvarex;

public final class CredentialRequestTask implements Runnable {
    public final CredentialContinuation continuation;

    public CredentialRequestTask(CredentialContinuation credentialContinuation) {
        this.continuation = credentialContinuation;
    }

    @Override
    public final void run() {
        this.continuation.manager.api.getCosCredential(new CredentialContinuation(this.continuation.manager));
    }
}
