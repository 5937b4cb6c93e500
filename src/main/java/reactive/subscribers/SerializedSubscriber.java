/*
 * Wraps a downstream Subscriber so that it sees at most one onSubscribe, only positive request
 * amounts, and terminal signals serialized against onNext. The AtomicInteger counter acts as a
 * gate: onNext runs only while it can move the counter from 0 to 1, and a terminal signal is
 * delivered either by the caller that finds the counter at 0 or, when onNext holds it, by onNext
 * on its way out. Requests made before the upstream arrives are gathered in requested and sent on
 * subscription.
 */
package reactive.subscribers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import app.plugins.RxPlugins;
import io.reactivex.internal.util.BackpressureHelper;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class SerializedSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

    private static final long serialVersionUID = -4945028590049415624L;
    public final Subscriber<? super T> downstream;
    /**
     * Holds the pending error; terminate takes it out once and leaves a marker, so later additions
     * fail.
     */
    public final AtomicThrowable queue;
    public final AtomicLong requested;
    public final AtomicReference<Subscription> upstream;
    public final AtomicBoolean once;
    /**
     * Set by any terminal signal; cancel checks it, so cancellation after termination does
     * nothing.
     */
    public volatile boolean done;

    public SerializedSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
        this.queue = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference<>();
        this.once = new AtomicBoolean();
    }

    @Override
    public final void onNext(T t) {
        Subscriber<? super T> actual = downstream;
        AtomicThrowable queue = this.queue;

        // If a terminal signal already holds the counter, the item is not delivered.
        if (get() == 0 && compareAndSet(0, 1)) {
            actual.onNext(t);
            // Example: onError arrives on another thread while this onNext runs; its
            // getAndIncrement sees 1 and delivers nothing, so decrementAndGet here returns 1 and
            // this thread sends the stored error.
            if (decrementAndGet() != 0) {
                Throwable e = ExceptionHelper.terminate(queue);
                if (e != null) {
                    actual.onError(e);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

    @Override
    public final void request(long n) {
        // Zero or negative amounts cancel upstream and signal an IllegalArgumentException
        // downstream instead of reaching upstream.
        if (n <= 0L) {
            cancel();
            onError(new IllegalArgumentException("\u00a73.9 violated: positive request amount required but it was " + n));
            return;
        }

        AtomicReference<Subscription> upstream = this.upstream;
        AtomicLong requested = this.requested;

        Subscription current = upstream.get();
        if (current != null) {
            current.request(n);
        } else if (SubscriptionHelper.validate(n)) {
            // BackpressureHelper.add caps the sum at Long.MAX_VALUE; the re-read below catches an
            // upstream that onSubscribe set between the first read and this add.
            BackpressureHelper.add(requested, n);
            current = upstream.get();
            if (current != null) {
                // getAndSet(0) makes sure the gathered amount is sent exactly once, whether this
                // thread or onSubscribe takes it.
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    current.request(r);
                }
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        done = true;
        Subscriber<? super T> actual = downstream;
        AtomicThrowable queue = this.queue;
        if (ExceptionHelper.addThrowable(queue, e)) {
            // Only the caller that moves the counter from 0 delivers; otherwise a running onNext
            // delivers the error when it leaves.
            if (getAndIncrement() == 0) {
                actual.onError(ExceptionHelper.terminate(queue));
            }
        } else {
            // An error after termination cannot reach downstream, so it goes to RxPlugins.
            RxPlugins.onError(e);
        }
    }

    @Override
    public final void onComplete() {
        done = true;
        Subscriber<? super T> actual = downstream;
        AtomicThrowable queue = this.queue;
        if (getAndIncrement() == 0) {
            Throwable e = ExceptionHelper.terminate(queue);
            if (e != null) {
                actual.onError(e);
            } else {
                actual.onComplete();
            }
        }
    }

    @Override
    public final void cancel() {
        if (!done) {
            SubscriptionHelper.cancel(upstream);
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (once.compareAndSet(false, true)) {
            // Downstream is told before the upstream is stored, so requests it makes inside
            // onSubscribe are gathered in requested and flushed just below.
            downstream.onSubscribe(this);

            AtomicReference<Subscription> upstream = this.upstream;
            AtomicLong requested = this.requested;

            if (SubscriptionHelper.setOnce(upstream, subscription)) {
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    subscription.request(r);
                }
            }
        } else {
            // A second subscription is cancelled along with the first upstream, and downstream
            // gets an IllegalStateException.
            subscription.cancel();
            cancel();
            onError(new IllegalStateException("\u00a72.12 violated: onSubscribe must be called at most once"));
        }
    }

}
