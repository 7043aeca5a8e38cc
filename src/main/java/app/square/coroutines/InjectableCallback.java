/*
 * Hook on the generated component that CommentActivityInjector calls to inject.
 */
package app.square.coroutines;

public interface InjectableCallback {
    void onReady();
}
