package app.guild.requests;

import app.mine.api.GuildApi;

/**
 * Repository of the guild screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class GuildRepository {
    public GuildApi api;
}
