/*
 * Waits for every single-value source to succeed, then calls the zipper once with their values in
 * source order and emits its result. A single source takes a shortcut through SingleMap; otherwise
 * a ZipCoordinator, whose atomic counter starts at the source count, hands one ZipInnerObserver to
 * each source. Each success stores its value and decrements the counter, and the one reaching zero
 * runs the zipper. The first error or a dispose zeroes the counter and disposes the other inner
 * observers.
 */
package operators.zip;

import app.plugins.RxPlugins;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Combines a fixed set of single-value sources through a zipper function into a single result.
 */
public final class ZipArray<T, R> extends Single<R> {

    /**
     * Read by index; a null entry is reported as an error only when the loop reaches it.
     */
    public final SingleSource<? extends T>[] sources;

    /**
     * Receives an Object[] laid out by source index and must return a non-null result.
     */
    public final Function<? super Object[], ? extends R> zipper;


    public ZipArray(SingleSource<? extends T>[] sources, Function<? super Object[], ? extends R> zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }


    @Override
    public final void subscribeActual(SingleObserver<? super R> observer) {
        SingleSource<? extends T>[] sources = this.sources;
        int count = sources.length;

        // With one source no coordination is needed; ZipFunction wraps the value in a one-element
        // array.
        if (count == 1) {
            new SingleMap<T, R>(sources[0], new ZipFunction()).subscribe(observer);
            return;
        }

        ZipCoordinator<T, R> parent = new ZipCoordinator<>(observer, count, zipper);

        // onSubscribe comes before any source subscription so the downstream can dispose while
        // later sources are still being subscribed.
        observer.onSubscribe(parent);

        for (int i = 0; i < count; i++) {
            // Stops subscribing once an earlier source failed synchronously or the downstream
            // disposed.
            if (parent.isDisposed()) {
                return;
            }

            SingleSource<? extends T> source = sources[i];

            if (source == null) {
                // Routed through innerError so sources already subscribed at lower indexes are
                // disposed as well.
                parent.innerError(new NullPointerException("One of the sources is null"), i);
                return;
            }

            source.subscribe(parent.observers[i]);
        }

    }

    /** Applies the zipper to a one-element array when there is only a single source. */
    public final class ZipFunction implements Function<T, R> {

        @Override
        public final R apply(T t) throws Exception {
            R r = Objects.requireNonNull(zipper.apply(new Object[]{t}), "The zipper returned a null value");
            return r;
        }
    }

    /**
     * The inherited int counts sources still pending; zero or below means finished, failed or
     * disposed.
     */
    public static final class ZipCoordinator<T, R> extends AtomicInteger implements Disposable {


        private static final long serialVersionUID = -5556924161382950569L;

        public final SingleObserver<? super R> downstream;

        public final Function<? super Object[], ? extends R> zipper;

        public final ZipInnerObserver<T>[] observers;

        public final Object[] values;

        public ZipCoordinator(SingleObserver<? super R> downstream, int n, Function<? super Object[], ? extends R> zipper) {
            super(n);
            this.downstream = downstream;
            this.zipper = zipper;
            @SuppressWarnings("unchecked") ZipInnerObserver<T>[] s = new ZipInnerObserver[n];
            for (int i = 0; i < n; i++) {
                s[i] = new ZipInnerObserver<T>(this, i);
            }
            this.observers = s;
            this.values = new Object[n];
        }

        public final void innerError(Throwable ex, int index) {
            // getAndSet(0) lets only the first terminal event through; with 3 sources, an error at
            // index 1 disposes observers 0 and 2 and notifies downstream once, while any later
            // error sees 0 and goes to RxPlugins.onError.
            if (getAndSet(0) > 0) {
                ZipInnerObserver<T>[] observers = this.observers;
                int n = observers.length;
                for (int i = 0; i < index; i++) {
                    DisposableHelper.dispose(observers[i]);
                }
                for (int i = index + 1; i < n; i++) {
                    DisposableHelper.dispose(observers[i]);
                }
                downstream.onError(ex);
            } else {
                RxPlugins.onError(ex);
            }
        }

        @Override
        public final void dispose() {
            // Disposes the inner observers only if no error or earlier dispose already zeroed the
            // counter.
            if (getAndSet(0) > 0) {
                for (ZipInnerObserver<T> d : this.observers) {
                    DisposableHelper.dispose(d);
                }
            }
        }

        public final boolean isDisposed() {
            return get() <= 0;
        }
    }

    /**
     * Holds its upstream Disposable in the AtomicReference so the coordinator can dispose it
     * through DisposableHelper.
     */
    public static final class ZipInnerObserver<T>
            extends AtomicReference<Disposable>
            implements SingleObserver<T> {


        private static final long serialVersionUID = 3323743579927613702L;
        public final ZipCoordinator<T, ?> parent;
        public final int                  index;

        public ZipInnerObserver(ZipCoordinator<T, ?> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public final void onSuccess(T value) {
            ZipCoordinator<T, ?> p = parent;
            // The value is written before the decrement so the array is complete when the counter
            // hits zero.
            p.values[index] = value;
            // With 3 sources the counter goes from 3 to 2, 1 and 0, and only the success reaching
            // 0 runs the zipper; a success after an error or dispose drives it below zero, so
            // nothing is emitted.
            if (p.decrementAndGet() == 0) {
                Object r;
                try {
                    r = Objects.requireNonNull(p.zipper.apply(p.values), "The zipper returned a null value");
                } catch (Throwable ex) {
                    // Fatal throwables are rethrown; any other zipper failure, including a null
                    // result, goes to downstream onError.
                    Exceptions.throwIfFatal(ex);
                    p.downstream.onError(ex);
                    return;
                }
                ((SingleObserver<Object>) p.downstream).onSuccess(r);
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public final void onError(Throwable ex) {
            // Passes its own index so the coordinator disposes every source except this already
            // failed one.
            parent.innerError(ex, index);
        }
    }
}
