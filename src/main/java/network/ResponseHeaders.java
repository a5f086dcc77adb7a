/*
 * Holds one answer's OkHttp headers in a final field for later reading.
 */
package network;

import okhttp3.Headers;

/**
 * The headers of an answer, read lazily by LazyHeaderValue (Cache-Control, Content-Type).
 */
public final class ResponseHeaders {
    public final Headers headers;

    public ResponseHeaders(Headers headers) {
        this.headers = headers;
    }
}
