package app.observer;

/**
 * Callbacks for a stream of T: a DialogDispatcherInterface handle, each value, a failure, or
 * completion.
 */
public interface Observer<T> {
    void onSubscribe(DialogDispatcherInterface subscription);
    void onNext(T value);
    void onError(Throwable e);
    void onComplete();
}
