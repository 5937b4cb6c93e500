package app.retrofit.rx;

import disposable.Disposable;

import reactive.Closeable;
import reactive.FeedbackObservable;

import player.sample.ChunkSampleStream;

import http.Response;

import app.plugins.RxPlugins;

import exceptions.CheckedException;

/**
 * Unwraps successful responses to their body. A non-successful response becomes a
 * ResponseException error.
 */
public final class BodyObservable<T> extends FeedbackObservable<T> {
    public final FeedbackObservable<Response<T>> upstream;

    public BodyObservable(FeedbackObservable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override public final void subscribeActual(Closeable<? super T> observer) {
        // The wrapper is not a disposable. The upstream's own disposable goes straight downstream,
        // so disposing downstream disposes upstream.
        upstream.subscribe(new BodyObserver<>(observer));
    }

    public static final class BodyObserver<R> implements Closeable<Response<R>> {
        public final Closeable<? super R> observer;
        /**
         * Set once onNext has sent an error. After that, later upstream onComplete or onError
         * calls are not forwarded, which keeps a single terminal event.
         */
        public boolean terminated;

        public BodyObserver(Closeable<? super R> observer) {
            this.observer = observer;
        }

        @Override public void onSubscribe(Disposable disposable) {
            observer.onSubscribe(disposable);
        }

        @Override public void onNext(Response<R> response) {
            if (response.raw.successful) {
                observer.onNext(response.body);
            } else {
                terminated = true;
                Throwable t = new ResponseException(response);
                try {
                    // The downstream has already terminated here, so if its onError throws, both
                    // errors are combined and reported to RxPlugins.
                    observer.onError(t);
                } catch (Throwable inner) {
                    ChunkSampleStream.rethrowFatal(inner);
                    RxPlugins.onError(new CheckedException(t, inner));
                }
            }
        }

        @Override public void onComplete() {
            if (!terminated) {
                observer.onComplete();
            }
        }

        @Override public void onError(Throwable throwable) {
            // An upstream error that arrives after onNext already errored is reported to RxPlugins
            // as an AssertionError, with the upstream error as its cause.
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
