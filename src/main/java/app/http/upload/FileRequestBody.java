/*
 * Request body that streams an Okio Source once, together with a media type, file name and length.
 * It is built either from a File or from a source with values supplied by the caller.
 */
package app.http.upload;

import androidx.annotation.NonNull;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import media.ContentTypes;

/**
 * File method to construct request body
 */
public final class FileRequestBody extends RequestBody {

    public final Source source;
    public final MediaType mediaType;

    public final String fileName;
    public final long length;

    public FileRequestBody(File file) throws FileNotFoundException{
        // Okio.source throws FileNotFoundException for a missing file, and the constructor passes
        // that on to its caller.
        Source source=Okio.source(file);
        MediaType mediaType= ContentTypes.STREAM;
        String fileName=file.getName();
        // The content type is looked up from the name with '#' removed. If nothing is found or the
        // result does not parse, the generic stream type stays.
        if(!TextUtils.isEmpty(fileName)){
            fileName=fileName.replace("#","");
            String extname=URLConnection.getFileNameMap().getContentTypeFor(fileName);
            if(extname!=null){
                MediaType type=MediaType.parse(extname);
                if(type!=null){
                    mediaType=type;
                }
            }
        }
        this.source=source;
        this.mediaType=mediaType;
        // The stored name is the original one with any '#' kept; only the type lookup used the
        // stripped name.
        this.fileName=file.getName();
        this.length=file.length();
    }

    //we need a constructor for input stream
    public FileRequestBody(Source source,MediaType mediaType,String fileName,long length){
        this.source=source;
        this.mediaType=mediaType;
        this.fileName=fileName;
        this.length=length;
    }

    /**
     * A length of 0 also covers an empty file, so an empty file is reported as of unknown length.
     */
    @Override
    public long contentLength(){
        //no content is -1
        return length==0? -1:length;
    }

    @Override
    public MediaType contentType(){
        return mediaType;
    }

    /**
     * The source can be read once, so the client must not write this body again on a retry.
     */
    @Override
    public boolean isOneShot(){
        return true;
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException{
        // The source is closed in finally even when writing fails. Errors from close are printed,
        // not thrown, so they never hide a write failure.
        Source source=this.source;
        try{
            sink.writeAll(source);
        }finally{
            if(source!=null){
                try{
                    source.close();
                }catch(Throwable e){
                    e.printStackTrace();
                }
            }
        }
    }
}
