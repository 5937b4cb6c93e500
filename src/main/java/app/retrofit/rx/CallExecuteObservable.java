/*
 * Runs a Retrofit call synchronously when subscribed, on the subscribing thread, emitting its
 * single Response and then completing, or emitting the failure as an error. CallDisposable is
 * handed to the observer first so disposal can cancel the in-flight call, and each delivery to the
 * observer is guarded by its disposed flag.
 */
package app.retrofit.rx;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.exceptions.Exceptions;

import retrofit2.Call;
import retrofit2.Response;

import app.plugins.RxPlugins;

import io.reactivex.exceptions.CompositeException;

public final class CallExecuteObservable<T> extends Observable<Response<T>> {
    public final Call<T> call;

    public CallExecuteObservable(Call<T> call) {
        this.call = call;
    }

    @Override public final void subscribeActual(Observer<? super Response<T>> observer) {
        // A Retrofit Call executes only once, so each subscription runs its own clone and the
        // stored call is never executed.
        Call<T> call = this.call.clone();
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        if (disposable.disposed) {
            return;
        }

        // Set before onComplete so that an exception thrown from it goes to RxPlugins instead of
        // producing a second terminal onError.
        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            if (!disposable.disposed) {
                observer.onNext(response);
            }
            if (!disposable.disposed) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxPlugins.onError(t);
            } else if (!disposable.disposed) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    public static final class CallDisposable implements Disposable {
        public final Call<?> call;
        /**
         * volatile because dispose may run on another thread while execute blocks.
         */
        public volatile boolean disposed;

        public CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }
}
