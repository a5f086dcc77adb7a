/*
 * Function0 that parses one value from a response's headers only when invoked, with kind choosing
 * which value.
 */
package app.http.config;

import kotlin.jvm.functions.Function0;

import network.ResponseHeaders;

import okhttp3.CacheControl;
import okhttp3.MediaType;

public final class LazyHeaderValue implements Function0 {

    public final ResponseHeaders response;
    public final int kind;

    public LazyHeaderValue(ResponseHeaders response,int kind){
        this.kind=kind;
        this.response=response;
    }
    @Override
    public final Object invoke(){
        // Kind 0 yields the parsed CacheControl. Any other kind yields the Content-Type as a
        // MediaType, or null when that header is absent.
        switch(kind){
            case 0:{
                return CacheControl.Companion.parse(response.headers);
            }
            default:{
                String contentType=response.headers.get("Content-Type");
                return (contentType!=null? MediaType.Companion.parse(contentType):null);
            }
        }
    }
}
