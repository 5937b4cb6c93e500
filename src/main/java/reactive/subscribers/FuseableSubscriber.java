/*
 * Forms the base of a fusable stage between an upstream Subscription and a plain Subscriber.
 * onSubscribe records the upstream and its queue form, then registers this object downstream.
 * request, cancel, clear and isEmpty delegate upward, and the done flag admits one terminal
 * signal. Subclasses implement onNext, poll and requestFusion.
 */
package reactive.subscribers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import app.plugins.RxPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Same contract as ConditionalFuseableSubscriber, but the downstream is an Subscriber and this class
 * is a FlowableSubscriber.
 */
public abstract class FuseableSubscriber<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {

    public final Subscriber<? super R> downstream;
    public Subscription subscription;
    public QueueSubscription<T> queueSubscription;
    public boolean done;
    public int sourceMode;

    public FuseableSubscriber(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    /**
     * Cancels upstream before onError, so an item that failed in a subclass stops the flow; fatal
     * errors are rethrown instead.
     */
    public final void cancelOnError(Throwable e) {
        Exceptions.throwIfFatal(e);
        subscription.cancel();
        onError(e);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // A second onSubscribe fails validate and does not replace the stored subscription.
        if (SubscriptionHelper.validate(subscription, s)) {
            subscription = s;

            // Without a QueueSubscription upstream, fusion is refused and clear and isEmpty have nothing to
            // act on.
            if (s instanceof QueueSubscription) {
                queueSubscription = (QueueSubscription<T>) s;
            }

            downstream.onSubscribe(this);
        }
    }

    // Passes a fusion request on to the upstream queue unless a boundary (4) is requested.
    public final int transitiveBoundaryFusion(int requestedMode) {
        QueueSubscription qs = queueSubscription;
        // Example: a request of 1 reaches upstream and, if accepted as 1, sets sourceMode to 1; a
        // request of 5 includes bit 4 and yields 0.
        if ((qs != null) && ((requestedMode & 4) == 0)) {
            int m = qs.requestFusion(requestedMode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }

        return 0;
    }

    @Override
    public void onError(Throwable e) {
        // A second terminal signal, or an error after completion, goes to RxPlugins instead of
        // downstream.
        if (done) {
            RxPlugins.onError(e);
            return;
        }
        done = true;
        downstream.onError(e);
    }

    @Override
    public final void cancel() {
        subscription.cancel();
    }

    @Override
    public final void clear() {
        queueSubscription.clear();
    }

    @Override
    public final boolean isEmpty() {
        return queueSubscription.isEmpty();
    }

    @Override
    public final void request(long n) {
        subscription.request(n);
    }

    @Override
    public final boolean offer(R v) {
        throw new UnsupportedOperationException("Should not be called!");
    }

}
