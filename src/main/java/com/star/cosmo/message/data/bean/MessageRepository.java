/*
 * Carries the message API for the message screens. api stays null from construction until the
 * members injector sets it, so it must not be read before injection.
 */
package com.star.cosmo.message.data.bean;

import app.repository.BaseRepository;
import message.MessageApiService;

/**
 * Repository of the message screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api. The request blocks of the screens build their bodies with body() and run through
 * request().
 */
public final class MessageRepository extends BaseRepository {
    public MessageApiService api;
}
