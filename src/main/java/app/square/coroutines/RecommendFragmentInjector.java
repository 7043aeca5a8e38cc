/*
 * The single no-argument method injectRecommendFragment performs the whole injection.
 */
package app.square.coroutines;

/**
 * Hilt injector of RecommendFragment, implemented by its component (app.di); called once when the screen
 * gets its context.
 */
public interface RecommendFragmentInjector {
    void injectRecommendFragment();
}
