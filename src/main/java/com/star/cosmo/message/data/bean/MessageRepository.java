package com.star.cosmo.message.data.bean;

import message.MessageApiService;

/**
 * Repository of the message screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class MessageRepository {
    public MessageApiService api;
}
