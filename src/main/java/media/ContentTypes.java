/*
 * OkHttp media types for JSON and raw-byte request bodies, parsed once when the class loads.
 */
package media;

import okhttp3.MediaType;

/**
 * The content types of the app's request bodies.
 */
public final class ContentTypes {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public static final MediaType STREAM = MediaType.get("application/octet-stream");

    private ContentTypes() {
    }
}
