/*
 * Takes its message from the cause, so the cause must not be null.
 */
package network;

/**
 * A request that failed: no answer, a bad status or an answer the parser refused.
 */
public final class HttpError extends Exception {
    public HttpError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
