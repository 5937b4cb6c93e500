package app.rx.single;

import disposable.Disposable;

import function.Function4;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import helper.DisposableHelper;

import mapper.DefaultMapper;

import reactive.Closeable;
import reactive.FeedbackObservable;
import reactive.ObservableSource;
import reactive.SingleObserver;
import reactive.SingleSource;

import player.sample.ChunkSampleStream;

/**
 * Subscribes to a single source, maps its one value to an observable, and relays that observable's
 * events downstream.
 */
public final class SingleFlatMap<T, R> extends FeedbackObservable<R> {
    public final SingleSource<T> source;

    public final Function4<? super T, ? extends ObservableSource<? extends R>> mapper;

    public SingleFlatMap(SingleSource<T> source) {
        this.source = source;
        this.mapper = DefaultMapper.INSTANCE;
    }

    @Override
    public final void subscribeActual(Closeable<? super R> t) {
        // The parent is handed downstream before the source is subscribed, so the downstream can
        // dispose before any value arrives.
        FlatMapObserver<T, R> parent = new FlatMapObserver<>(t, mapper);
        t.onSubscribe(parent);
        source.subscribe(parent);
    }

    /**
     * The observer is also the disposable the downstream holds. The reference holds the current
     * upstream: first the single, then the mapped observable.
     */
    public static final class FlatMapObserver<T, R>
            extends AtomicReference<Disposable>
            implements Closeable<R>, SingleObserver<T>, Disposable {

        private static final long serialVersionUID = -8948264376121066672L;

        public final Closeable<? super R> downstream;

        public final Function4<? super T, ? extends ObservableSource<? extends R>> mapper;

        public FlatMapObserver(Closeable<? super R> actual, Function4<? super T, ? extends ObservableSource<? extends R>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // This runs twice: once for the single source and once for the mapped observable. Both
            // go through this one reference, so dispose reaches whichever is current.
            DisposableHelper.set(this, d);
        }

        @Override
        public void onSuccess(T value) {
            ObservableSource<? extends R> p;
            try {
                // A null from the mapper becomes a NullPointerException, which goes to onError.
                p = (ObservableSource<? extends R>) Objects.requireNonNull(mapper.apply(value), "The mapper returned a null Publisher");
            } catch (Throwable e) {
                ChunkSampleStream.rethrowFatal(e);
                // When the mapper fails, nothing is subscribed and the error is the only terminal
                // event.
                downstream.onError(e);
                return;
            }
            // Subscribing with this object routes the inner onSubscribe back to this observer, so
            // it swaps in the inner disposable.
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
    }

}
