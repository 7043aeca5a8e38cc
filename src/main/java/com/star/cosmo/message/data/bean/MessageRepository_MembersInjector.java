/*
 * Fills MessageRepository's api field after construction. The factory leaves the field null, so a
 * repository is usable only once injectApi has run on it.
 */
package com.star.cosmo.message.data.bean;

import message.MessageApiService;

/**
 * Sets the injected members of MessageRepository (the field part of its injection).
 */
public final class MessageRepository_MembersInjector {
    private MessageRepository_MembersInjector() {
    }

    public static void injectApi(MessageRepository instance, MessageApiService api) {
        instance.api = api;
    }
}
