/*
 * Adapts a SingleSource whose success value is itself an ObservableSource into an Observable of
 * that inner source's items. FlatMapObserver observes both the Single and the inner source and is
 * also the Disposable given downstream; its AtomicReference holds whichever upstream is current.
 * The downstream receives the parent before the Single is subscribed, so it can dispose before any
 * work starts.
 */
package app.rx.single;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.functions.Functions;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.exceptions.Exceptions;

public final class SingleFlatMap<T, R> extends Observable<R> {
    public final SingleSource<T> source;

    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

    public SingleFlatMap(SingleSource<T> source) {
        this.source = source;
        // With the identity mapper, onSuccess casts the Single's value itself to ObservableSource;
        // a value of another type raises ClassCastException inside the try and reaches downstream
        // as onError.
        this.mapper = (Function) Functions.identity();
    }

    @Override
    public final void subscribeActual(Observer<? super R> t) {
        FlatMapObserver<T, R> parent = new FlatMapObserver<>(t, mapper);
        t.onSubscribe(parent);
        source.subscribe(parent);
    }

    public static final class FlatMapObserver<T, R>
            extends AtomicReference<Disposable>
            implements Observer<R>, SingleObserver<T>, Disposable {

        private static final long serialVersionUID = -8948264376121066672L;

        public final Observer<? super R> downstream;

        public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

        public FlatMapObserver(Observer<? super R> actual, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.set disposes the Disposable it replaces, and disposes d at once if
            // this observer was already disposed; by the time the inner source subscribes, the
            // Single has already succeeded.
            DisposableHelper.set(this, d);
        }

        @Override
        public void onSuccess(T value) {
            ObservableSource<? extends R> p;
            try {
                p = (ObservableSource<? extends R>) Objects.requireNonNull(mapper.apply(value), "The mapper returned a null Publisher");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            // Example: a Single succeeding with Observable.just(1, 2) makes the downstream receive
            // 1, 2 and then onComplete through the methods below.
            p.subscribe(this);
        }

        @Override
        public void onNext(R value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }

}
