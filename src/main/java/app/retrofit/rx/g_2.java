/*
 * Picks an adapter from the declared return type in steps: Completable is handled at once, any
 * other non-Rx type gets null so that Retrofit tries its next factory, and Observable, Flowable,
 * Single and Maybe must have a type argument. The upper bound of that argument is unwrapped once
 * more when it is Response or Result. The flags passed on record which Rx type matched and whether
 * the raw response, a Result or the body is delivered.
 */
package app.retrofit.rx;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;

/**
 * The call adapter factory the Retrofit builder gets: for a method that returns an Rx type it
 * builds an ObservableCallAdapter with the flags of that type. The call runs synchronously on the
 * subscribing thread. A type argument of Response gives the raw response, Result gives the response
 * or the error as a value, any other type the body (a failed response then ends in ResponseException).
 */
public final class g_2 extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == Completable.class) {
            // A Completable has no type argument; its body, if any, is dropped.
            return new ObservableCallAdapter<>(Void.class, false, true, true, false, false, false);
        }
        boolean isFlowable = rawType == Flowable.class;
        boolean isSingle = rawType == Single.class;
        boolean isMaybe = rawType == Maybe.class;
        // Observable has no flag of its own; it is the case where isFlowable, isSingle and isMaybe
        // are all false.
        if (rawType != Observable.class && !isFlowable && !isSingle && !isMaybe) {
            return null;
        }
        // A raw Single with no type argument fails here with an IllegalStateException instead of
        // defaulting to Object.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized as "
                    + rawType.getSimpleName() + "<Foo> or " + rawType.getSimpleName() + "<? extends Foo>");
        }
        // The upper bound is taken, so Single<? extends User> gives User as the observable type.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type responseType;
        boolean isBody = false;
        boolean isResult = false;
        Class<?> rawObservableType = getRawType(observableType);
        if (rawObservableType == Response.class || rawObservableType == Result.class) {
            if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalStateException(rawObservableType.getSimpleName() + " must be parameterized as "
                        + rawObservableType.getSimpleName() + "<Foo> or " + rawObservableType.getSimpleName() + "<? extends Foo>");
            }
            // Single<Response<User>> gives responseType User with isBody and isResult both false,
            // while Single<Result<User>> gives User with isResult true.
            responseType = getParameterUpperBound(0, (ParameterizedType) observableType);
            isResult = rawObservableType == Result.class;
        } else {
            // Maybe<User> keeps User itself as responseType and is marked as a body.
            responseType = observableType;
            isBody = true;
        }
        return new ObservableCallAdapter<>(responseType, isResult, isBody, false, isFlowable, isSingle, isMaybe);
    }
}
