/*
 * ResultObserver sits between the upstream response stream and the downstream, so on an upstream
 * error it emits Result.error and then completes rather than failing. The downstream receives
 * onError only if forwarding that error value itself throws.
 */
package app.retrofit.rx;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Objects;

import io.reactivex.exceptions.Exceptions;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

import app.plugins.RxPlugins;

import io.reactivex.exceptions.CompositeException;

/**
 * Turns every call outcome into a value. A response or an upstream error is wrapped in a
 * Result and emitted with onNext.
 */
public final class ResultObservable<T> extends Observable<Result<T>> {
    public final Observable<Response<T>> upstream;

    public ResultObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void subscribeActual(Observer<? super Result<T>> observer) {
        upstream.subscribe(new ResultObserver<>(observer));
    }

    public static final class ResultObserver<R> implements Observer<Response<R>> {
        public final Observer<? super Result<R>> observer;

        public ResultObserver(Observer<? super Result<R>> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            observer.onSubscribe(disposable);
        }

        @Override
        public void onNext(Response<R> value) {
            Response<R> response = value;
            // A null response throws here, back into the upstream's onNext caller; with
            // CallExecuteObservable as upstream, that exception returns through onError and is
            // emitted as Result.error.
            Objects.requireNonNull(response, "response == null");
            observer.onNext(Result.response(response));
        }

        @Override
        public void onError(Throwable throwable) {
            try {
                Objects.requireNonNull(throwable, "error == null");
                observer.onNext(Result.<R>error(throwable));
            } catch (Throwable t) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxPlugins.onError(new CompositeException(t, inner));
                }
                return;
            }
            observer.onComplete();
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }
}
