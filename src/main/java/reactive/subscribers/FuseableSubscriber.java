package reactive.subscribers;

import app.observer.Observer;
import app.observer.Subscription;
import app.plugins.RxPlugins;
import player.sample.ChunkSampleStream;
import reactive.core.FlowableSubscriber;
import reactive.core.Queue;
import reactive.core.QueueFuseable;
import reactive.internal.SubscriptionHelper;

/**
 * Same contract as ConditionalFuseableSubscriber, but the downstream is an Observer and this class
 * is a FlowableSubscriber.
 */
public abstract class FuseableSubscriber<T, R> implements FlowableSubscriber<T>, Queue<R> {

    public final Observer<? super R> downstream;
    public Subscription subscription;
    public Queue<T> queueSubscription;
    public boolean done;
    public int sourceMode;

    public FuseableSubscriber(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        // Completion after an earlier terminal signal is ignored.
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    public final void cancelOnError(Throwable e) {
        // Fatal errors escape at once; for others upstream is cancelled before the error is
        // delivered.
        ChunkSampleStream.rethrowFatal(e);
        subscription.cancel();
        onError(e);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // A repeated onSubscribe fails validate and is not stored.
        if (SubscriptionHelper.validate(subscription, s)) {
            subscription = s;

            // Without a Queue upstream, fusion is refused and clear and isEmpty have nothing to
            // act on.
            if (s instanceof Queue) {
                queueSubscription = (Queue<T>) s;
            }

            downstream.onSubscribe(this);
        }
    }

    // Passes a fusion request on to the upstream queue unless a boundary (4) is requested.
    public final int transitiveBoundaryFusion(int requestedMode) {
        QueueFuseable qs = queueSubscription;
        if ((qs != null) && ((requestedMode & 4) == 0)) {
            int m = qs.requestFusion(requestedMode);
            // sourceMode only changes when upstream grants a nonzero mode.
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }

        return 0;
    }

    @Override
    public void onError(Throwable e) {
        // Errors arriving after termination go to RxPlugins, never downstream.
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
