/*
 * Its one no-argument method, onReady, is the whole injection step.
 */
package app.square.coroutines;

/**
 * Hilt injector of PublishPosterActivity, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface PosterInjectableCallback {
    void onReady();
}
