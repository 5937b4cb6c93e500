/*
 * Routes errors that no RxJava stream can deliver to one shared handler, and builds schedulers
 * from factories. setErrorHandler stores the handler here and in RxJavaPlugins. onError reads it,
 * normalizes the error and falls back to the current thread's uncaught-exception handler when no
 * handler is set or the handler itself throws.
 */
package app.plugins;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.internal.util.ExceptionHelper;

public final class RxPlugins {

    /**
     * volatile so a handler set on one thread is seen by onError on another; null means no handler
     * is set.
     */
    public static volatile Consumer<? super Throwable> errorHandler;

    /**
     * Sets the handler for errors that no stream can deliver, here and in RxJava's own plugins,
     * so errors of both reach the same handler.
     */
    public static void setErrorHandler(Consumer<? super Throwable> handler) {
        errorHandler = handler;
        RxJavaPlugins.setErrorHandler(handler);
    }

    /**
     * Calls the factory once; a null result becomes a NullPointerException, and any throwable is
     * rethrown through ExceptionHelper.wrapOrThrow, so the method declares no checked exception.
     */
    public static Scheduler createScheduler(Callable<Scheduler> scheduler) {
        try {
            return (Scheduler) Objects.requireNonNull(scheduler.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static void onError(Throwable error) {
        // Copied to a local so a concurrent setErrorHandler cannot swap or clear it between the
        // null check and the call.
        Consumer<? super Throwable> errorHandler = RxPlugins.errorHandler;
        Throwable e = error;
        // A null error is replaced by a NullPointerException, so the handler never receives null.
        if (error == null) {
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(e instanceof OnErrorNotImplementedException) && !(e instanceof MissingBackpressureException) && !(e instanceof IllegalStateException) && !(e instanceof NullPointerException) && !(e instanceof IllegalArgumentException) && !(e instanceof CompositeException)) {
            // Any other exception type is wrapped before it is delivered
            e = new UndeliverableException(e);
        }
        // On success the method returns at once; the fallback below runs only without a handler or
        // when the handler throws.
        if (errorHandler != null) {
            try {
                errorHandler.accept(e);
                return;
            } catch (Throwable handlerError) {
                // The handler's own failure is reported first, then execution falls through and
                // the original error is reported as well.
                handlerError.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, handlerError);
            }
        }
        e.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
    }
}
