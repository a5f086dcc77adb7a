/*
 * Base RequestBody that forwards length, content type and writing to a wrapped body. Subclasses
 * override contentType or writeTo to change one of these.
 */
package app.http.upload;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public abstract class DelegatingRequestBody extends RequestBody {

    public final RequestBody delegate;

    public DelegatingRequestBody(RequestBody requestBody){
        this.delegate=requestBody;
    }

    /**
     * Marked final, so wrappers cannot change the length reported by the wrapped body.
     */
    @Override
    public final long contentLength() throws IOException {
        //delegate to the actual requestBody
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
      //delegate to the actual requestBody
        delegate.writeTo(sink);
    }
}
