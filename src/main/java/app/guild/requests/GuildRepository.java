/*
 * Holds the GuildApi that the guild request files call; the field is public and unset until
 * assigned, and api() returns it as it stands, null included.
 */
package app.guild.requests;

import app.mine.api.GuildApi;
import app.repository.BaseRepository;

/**
 * Repository of the guild screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api. The request files reach the api both as the field and through api().
 */
public final class GuildRepository extends BaseRepository {
    public GuildApi api;

    public GuildApi api() {
        return api;
    }
}
