/*
 * Retrofit CallAdapter that wraps each call in CallExecuteObservable, optionally reshapes the
 * emission, and converts the result to the requested reactive type. Flags are tested in a fixed
 * order and the first true one wins, so isResult beats isBody, and isCompletable beats isFlowable,
 * isSingle and isMaybe.
 */
package app.retrofit.rx;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;


public final class ObservableCallAdapter<R> implements CallAdapter<R, Object> {
    public final Type responseType;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isCompletable;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;

    public ObservableCallAdapter(
            Type responseType,
            boolean isResult,
            boolean isBody,
            boolean isCompletable,
            boolean isFlowable,
            boolean isSingle,
            boolean isMaybe
    ) {
        this.responseType = responseType;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isCompletable = isCompletable;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call<R> call) {
        // The call is not executed here; each subscription to the returned value runs it.
        Observable<Response<R>> responseObservable = new CallExecuteObservable<>(call);

        Observable<?> observable;
        if (isResult) {
            observable = new ResultObservable<>(responseObservable);
        } else if (isBody) {
            observable = new BodyObservable<>(responseObservable);
        } else {
            observable = responseObservable;
        }

        if (isCompletable) {
            return observable.ignoreElements();
        }
        if (isFlowable) {
            // LATEST drops older undelivered items, keeping the newest, when the subscriber has no
            // outstanding request.
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isSingle) {
            // Example: isBody and isSingle together yield a Single emitting the body, or the
            // ResponseException for a failed response.
            return observable.singleOrError();
        }
        if (isMaybe) {
            return observable.singleElement();
        }
        return observable;
    }
}
