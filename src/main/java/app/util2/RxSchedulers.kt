/*
 * Rx helpers that run work on the io scheduler and deliver results on the Android main thread.
 * They also debounce or throttle streams on the computation scheduler before moving back to the
 * main thread. View clicks become throttled subscriptions that report analytics events before
 * running a handler.
 */
package app.util2

import android.view.View

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

fun <T : Any> Maybe<T>.asyncMaybe(): Maybe<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Observable<T>.asyncObservable(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Single<T>.asyncSingle(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun Completable.asyncCompletable(): Completable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Emits a value only after 150 ms pass with no newer value; each new value restarts the wait.
 */
fun <T : Any> Observable<T>.debounceInput(): Observable<T> = debounce(150L, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
/**
 * Passes the first value, then drops the rest for the window. With 300 ms, clicks at 0, 100 and
 * 350 ms let those at 0 and 350 through.
 */
fun <T : Any> Observable<T>.throttleFirstWithDefaults(duration: Long = 300, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Observable<T> = throttleFirst(duration, timeUnit, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())

/**
 * The caller owns the returned Disposable and disposes it to stop listening. goal and cross choose
 * which events ButtonClickLambda reports before block runs on this view.
 */
fun View.subscribeClicks(debounceDuration: Long = 300, timeUnit: TimeUnit = TimeUnit.MILLISECONDS, goal: Boolean? = null, cross: Boolean? = null, block: (View) -> Unit): Disposable =
    clicks().throttleFirstWithDefaults(debounceDuration, timeUnit).subscribeBy(onNext = ButtonClickLambda(goal, cross, block, this))
