/*
 * HttpException subtype that BodyObservable emits for an unsuccessful response.
 */
package app.retrofit.rx;

import retrofit2.Response;

@Deprecated
public final class ResponseException extends retrofit2.HttpException {
    public ResponseException(Response<?> response) {
        super(response);
    }
}
