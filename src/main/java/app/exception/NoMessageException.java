/*
 * A checked exception whose constructor always passes a null message to Exception.
 */
package app.exception;

public final class NoMessageException extends Exception {

    public NoMessageException() {
        super((String) null);
    }

}
