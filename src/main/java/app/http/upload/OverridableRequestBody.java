package app.http.upload;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * modify the content-type of the wrapped request body
 */
public final class OverridableRequestBody extends DelegatingRequestBody {

    public MediaType mediaTypeOverride;

    public OverridableRequestBody(RequestBody requestBody){
        super(requestBody);
    }

    @Override
    public final MediaType contentType(){

        MediaType mediaType=mediaTypeOverride;
        // A null override, the initial value, falls back to the wrapped body's type, so setting
        // one is optional.
        if(mediaType!=null){
            return mediaType;
        }else{
            //delegate to the actual request Body
            return delegate.contentType();
        }
    }
}
