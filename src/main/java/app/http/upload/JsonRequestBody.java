/*
 * Request body that serialises a map or JSONObject to JSON once, in the constructor, then writes
 * those cached bytes with the JSON content type.
 */
package app.http.upload;

import androidx.annotation.NonNull;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.json.JSONObject;

import media.ContentTypes;

/**
 * json format request body
 */
public class JsonRequestBody extends RequestBody {

    public final String json;
    public final byte[] bytes;

    /**
     * The map is wrapped in a JSONObject first, so both constructors go through the same
     * serialisation.
     */
    public JsonRequestBody(HashMap requestParams){
        this(new JSONObject(requestParams));
    }

    public JsonRequestBody(JSONObject requestParams){
        String json=requestParams.toString();
        //undo the escaping of slashes done by JSONObject
        this.json=TextUtils.isEmpty(json)?"":json.replace("\\/","/");
        // The text is encoded once with the platform default charset, and contentLength and
        // writeTo both use this array, so the reported length always matches the bytes written.
        this.bytes=this.json.getBytes();
    }

    @Override
    public final long contentLength(){
        return bytes.length;
    }

    @Override
    public final MediaType contentType(){
        return ContentTypes.JSON;
    }

    @NonNull
    @Override
    public final String toString(){
        return json;
    }

    @Override
    public final void writeTo(@NonNull BufferedSink sink) throws IOException{
        byte[] bytes=this.bytes;
        sink.write(bytes,0,bytes.length);
    }

}
