/*
 * Subscribes to a Flowable with plain callbacks and keeps the upstream Subscription as its own
 * AtomicReference value. After onComplete, onError, cancel or dispose, that value is
 * SubscriptionHelper.CANCELLED, which isDisposed checks and which stops further callbacks.
 * Failures thrown by callbacks are routed to onError or to RxPlugins.
 */
package reactive.subscribers;

import org.reactivestreams.Subscription;
import app.plugins.RxPlugins;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class LambdaSubscriber<T> extends AtomicReference<Subscription> implements FlowableSubscriber<T>, Subscription, Disposable {

    private static final long serialVersionUID = -7251123623727029452L;
    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    /**
     * Runs once, with this object, after the upstream is stored; RequestMax requests an unbounded
     * amount.
     */
    public final Consumer<? super Subscription> onSubscribe;

    /**
     * Only onNext is given; errors go to Functions.ERROR_CONSUMER and completion runs an empty
     * action.
     */
    public LambdaSubscriber(Consumer<? super T> onNext) {
        this.onNext = onNext;
        this.onError = Functions.ERROR_CONSUMER;
        this.onComplete = Functions.EMPTY_ACTION;
        this.onSubscribe = FlowableInternalHelper.RequestMax.INSTANCE;
    }

    @Override
    public final void onComplete() {
        // Swaps in CANCELLED before running the callback, so any later onError or onComplete is
        // treated as arriving after termination.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A failing onComplete callback has nowhere to report, so its error goes to
                // RxPlugins.
                RxPlugins.onError(e);
            }
        }
    }

    @Override
    public final void onNext(T t) {
        // Items arriving after dispose or after a terminal signal are ignored.
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                // A throwing onNext consumer cancels upstream and then routes the failure to
                // onError, which marks this subscriber CANCELLED.
                Exceptions.throwIfFatal(e);
                get().cancel();
                onError(e);
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce stores s only if no subscription is present; otherwise s is cancelled and the
        // first one stays.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // If the onSubscribe consumer throws, the new subscription is cancelled and the
                // error goes through onError.
                s.cancel();
                onError(e);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onError.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // CompositeException keeps both the original error and the one thrown by the
                // onError consumer.
                RxPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            // An error after termination or dispose has no consumer left, so RxPlugins receives
            // it.
            RxPlugins.onError(e);
        }
    }

    public final boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this);
    }

    /**
     * dispose and cancel do the same thing: they cancel the stored upstream and leave CANCELLED in
     * its place.
     */
    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void request(long n) {
        get().request(n);
    }

}
