/*
 * Error value that adds the session id, total byte count and module name of the failed pack to
 * BasePackError's code and message.
 */
package oblanex;

public final class PackErrorDetails extends BasePackError {
    public final long bytesTotal;
    public final String moduleName;
    public final int sessionId;

    public PackErrorDetails(int errorCode, String errorMessage, int sessionId, long bytesTotal, String moduleName) {
        super(errorCode, errorMessage);
        this.sessionId = sessionId;
        this.bytesTotal = bytesTotal;
        this.moduleName = moduleName;
    }
}
