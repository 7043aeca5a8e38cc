package com.star.cosmo.common.event;

/**
 * Posted on the EventBus when the user signs out; the IM and TRTC sign-out waits for it.
 */
public final class LogoutEvent {
}
