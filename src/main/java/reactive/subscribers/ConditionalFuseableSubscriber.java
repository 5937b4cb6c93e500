/*
 * Base for a fusable operator stage whose downstream is a ConditionalSubscriber. It takes the
 * upstream Subscription in onSubscribe, keeps its queue form when the upstream offers one, and
 * then presents itself downstream as a QueueSubscription. Requests and cancellation go straight
 * upstream, and clear and isEmpty act on the upstream queue. The done flag lets only the first
 * terminal signal through and sends later errors to RxPlugins. Concrete subclasses supply onNext,
 * tryOnNext, poll and requestFusion, and can build on transitiveBoundaryFusion and sourceMode.
 */
package reactive.subscribers;

import org.reactivestreams.Subscription;
import app.plugins.RxPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public abstract class ConditionalFuseableSubscriber<T, R> implements ConditionalSubscriber<T>, QueueSubscription<R> {

    public QueueSubscription<T> queueSubscription;
    public final ConditionalSubscriber<? super R> downstream;
    public Subscription subscription;
    public boolean done;
    public int sourceMode;

    @Override
    public void onComplete() {
        if (done) return;
        done = true;
        downstream.onComplete();
    }

    /**
     * Rethrows fatal errors; otherwise it cancels upstream first, so no more items are pushed, and
     * then reports through onError so the done guard still applies.
     */
    public final void cancelOnError(Throwable throwable) {
        Exceptions.throwIfFatal(throwable);
        subscription.cancel();
        onError(throwable);
    }

    public ConditionalFuseableSubscriber(ConditionalSubscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // validate refuses a second subscription and leaves the first one in place.
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            // queueSubscription stays null for a non-QueueSubscription upstream; transitiveBoundaryFusion then
            // returns 0, and clear and isEmpty must not be called.
            if (subscription instanceof QueueSubscription) {
                this.queueSubscription = (QueueSubscription<T>) subscription;
            }
            // Downstream is told only after subscription and queueSubscription are set, because it
            // may request or ask for fusion inside its onSubscribe.
            this.downstream.onSubscribe(this);
        }
    }

    // Passes a fusion request on to the upstream queue unless a boundary (4) is requested.
    public final int transitiveBoundaryFusion(int requestedMode) {
        QueueSubscription qs = queueSubscription;
        // Example: requestedMode 3 is passed to the upstream queue, while 6 has bit 4 set and
        // returns 0 without asking upstream.
        if (qs != null && (requestedMode & 4) == 0) {
            int mode = qs.requestFusion(requestedMode);
            // sourceMode changes only when the upstream accepts, so a refusal keeps the previous
            // value.
            if (mode != 0) {
                sourceMode = mode;
            }
            return mode;
        } else {
            return 0;
        }
    }

    @Override
    public void onError(Throwable e) {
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
    public final boolean offer(R r) {
        throw new UnsupportedOperationException("Should not be called!");
    }

}
