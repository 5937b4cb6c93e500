package app.retrofit.rx;

import http.HttpStatusException;
import http.Response;

/**
 * The error BodyObservable emits for a non-successful response. It passes the whole response to
 * its superclass.
 */
@Deprecated
public final class ResponseException extends HttpStatusException {
    public ResponseException(Response<?> response) {
        super(response);
    }
}
