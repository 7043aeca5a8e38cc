/*
 * Callback contract for receiving a Reactive Streams subscription, items, an error or completion.
 */
package app.observer;

import org.reactivestreams.Subscription;

public interface Observer<T> {
    void onError(Throwable e);

    void onNext(T t);

    void onSubscribe(Subscription subscription);

    void onComplete();
}
