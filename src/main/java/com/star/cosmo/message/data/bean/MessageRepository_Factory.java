/*
 * Supplies new MessageRepository instances with api still null. MessageRepository_MembersInjector
 * sets that field afterwards.
 */
package com.star.cosmo.message.data.bean;

/**
 * Creates MessageRepository for the ViewModel factory (the constructor part of its injection).
 */
public final class MessageRepository_Factory {
    private MessageRepository_Factory() {
    }

    public static MessageRepository newInstance() {
        return new MessageRepository();
    }
}
