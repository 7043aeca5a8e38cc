package app.mine.ui;

import app.mine.api.UserApi;

/**
 * Repository of the mine (profile, settings) screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
public final class MineApiHolder {
    public UserApi api;
}
