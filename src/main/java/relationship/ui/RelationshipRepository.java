package relationship.ui;

import app.mine.api.UserApi;

/**
 * Repository of the relationship screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class RelationshipRepository {
    public UserApi api;
}
