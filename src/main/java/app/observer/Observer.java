package app.observer;

import org.reactivestreams.Subscription;

/**
 * Callbacks for a stream of T: a Subscription handle, each value, a failure, or
 * completion.
 */
public interface Observer<T> {
    void onSubscribe(Subscription subscription);
    void onNext(T value);
    void onError(Throwable e);
    void onComplete();
}
