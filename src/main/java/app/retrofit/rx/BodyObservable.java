/*
 * Turns a stream of Retrofit responses into a stream of bodies: successful responses emit
 * response.body(), and an unsuccessful one becomes a ResponseException error. BodyObserver wraps
 * the downstream observer, and its terminated flag links onNext to the terminal callbacks. Once it
 * has sent an error for a bad response, the upstream's own completion or error is not forwarded a
 * second time.
 */
package app.retrofit.rx;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.exceptions.Exceptions;

import retrofit2.Response;

import app.plugins.RxPlugins;

import io.reactivex.exceptions.CompositeException;

public final class BodyObservable<T> extends Observable<T> {
    public final Observable<Response<T>> upstream;

    public BodyObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override public final void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(new BodyObserver<>(observer));
    }

    public static final class BodyObserver<R> implements Observer<Response<R>> {
        public final Observer<? super R> observer;
        /**
         * Set only when onNext converts a failed response to an error; read by onComplete and
         * onError.
         */
        public boolean terminated;

        public BodyObserver(Observer<? super R> observer) {
            this.observer = observer;
        }

        @Override public void onSubscribe(Disposable disposable) {
            observer.onSubscribe(disposable);
        }

        @Override public void onNext(Response<R> response) {
            if (response.isSuccessful()) {
                observer.onNext(response.body());
            } else {
                terminated = true;
                Throwable t = new ResponseException(response);
                // If the downstream onError itself throws, fatal errors are rethrown and anything
                // else is reported together with the original error through RxPlugins.onError.
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxPlugins.onError(new CompositeException(t, inner));
                }
            }
        }

        @Override public void onComplete() {
            if (!terminated) {
                observer.onComplete();
            }
        }

        @Override public void onError(Throwable throwable) {
            if (!terminated) {
                observer.onError(throwable);
            } else {
                // This should never happen! onNext handles and forwards errors automatically.
                Throwable broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(throwable);
                RxPlugins.onError(broken);
            }
        }
    }
}
