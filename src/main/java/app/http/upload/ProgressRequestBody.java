package app.http.upload;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;

import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

import network.RequestInfo;

/**
 * upload file progress
 * wrapper origin request body
 */
public final class ProgressRequestBody extends DelegatingRequestBody {

    public final RequestInfo request;
    public final LifecycleOwner lifecycleOwner;

    //bytes count
    public long bytesWritten;
    //Bytes total
    public long contentLength;

    //some temporary data
    public int lastPercent;
    public ProgressRequestBody(RequestInfo request,RequestBody requestBody, LifecycleOwner lifecycleOwner){
        super(requestBody);
        this.request=request;
        this.lifecycleOwner=lifecycleOwner;
    }

    /**
     * The total is read before writing so that progress updates have something to compare
     * bytesWritten against.
     */
    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException{
        // first get content length and then delegate the method
        contentLength=this.delegate.contentLength();
        //wrap the sink so that written bytes are counted
        BufferedSink bufferedSink= Okio.buffer(new ProgressSink(this,sink));
        this.delegate.writeTo(bufferedSink);
        // The buffer over ProgressSink may still hold the last bytes; without this flush they
        // would be neither sent nor counted.
        bufferedSink.flush();

    }
}
