package app.retrofit.rx;

import disposable.Disposable;

import reactive.Closeable;
import reactive.FeedbackObservable;

import java.util.Objects;

import player.sample.ChunkSampleStream;

import http.Response;

import app.plugins.RxPlugins;

import exceptions.CheckedException;

/**
 * Turns every call outcome into a value. A response or an upstream error is wrapped in
 * ServiceProvider and emitted with onNext.
 */
public final class ResultObservable<T> extends FeedbackObservable<ServiceProvider> {
    public final FeedbackObservable<Response<T>> upstream;

    public ResultObservable(FeedbackObservable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void subscribeActual(Closeable<? super ServiceProvider> observer) {
        upstream.subscribe(new ResultObserver<>(observer));
    }

    public static final class ResultObserver<R> implements Closeable {
        public final Closeable<? super ServiceProvider> observer;

        public ResultObserver(Closeable<? super ServiceProvider> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            observer.onSubscribe(disposable);
        }

        @Override
        public void onNext(Object value) {
            Response response = (Response) value;
            Objects.requireNonNull(response, "response == null");
            // The response goes in the first slot and the error slot stays null.
            observer.onNext(new ServiceProvider(response, null));
        }

        @Override
        public void onError(Throwable throwable) {
            // An upstream error becomes a value followed by onComplete. Only a null throwable or a
            // throw from downstream onNext reaches onError.
            try {
                Objects.requireNonNull(throwable, "error == null");
                observer.onNext(new ServiceProvider(null, throwable));
            } catch (Throwable t) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    // If the downstream onError also throws, both errors go to RxPlugins together.
                    ChunkSampleStream.rethrowFatal(inner);
                    RxPlugins.onError(new CheckedException(t, inner));
                }
                // Returning here skips onComplete, so the downstream never gets onError followed
                // by onComplete.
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
