/*
 * Carries the sign-in outcome; code 0 means success and msg explains otherwise.
 */
package com.star.cosmo.common.event;

/** Posted on the EventBus with the result of the IM and TRTC sign-in: code 0 is success. */
public final class LoginCallbackEvent {
    public final int code;
    public final String msg;

    public LoginCallbackEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
