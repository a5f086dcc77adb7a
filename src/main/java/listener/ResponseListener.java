/*
 * Receives either a server request's parsed result or its failure.
 */
package listener;

/**
 * The result of a request to the app's server, delivered on the main thread.
 */
public interface ResponseListener {
    void onSuccess(Object result);

    void onError(Exception error);
}
