package com.star.cosmo.common.event;

/**
 * Posted on the EventBus once a user has signed in; the IM and TRTC sign-in waits for it.
 */
public final class LoginEvent {
}
