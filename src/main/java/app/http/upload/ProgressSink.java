package app.http.upload;

import androidx.annotation.NonNull;

import app.listener.DelayedTask;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;

import network.HandlerUtils;

/**
 * count the numbers of bytes written
 */
public final class ProgressSink extends ForwardingSink {

    public final ProgressRequestBody progressRequestBody;

    public ProgressSink(ProgressRequestBody progressRequestBody, BufferedSink sink){
        super(sink);
        this.progressRequestBody=progressRequestBody;
    }

    @Override
    public final void write(@NonNull Buffer source,long byteCount) throws IOException{
            // Bytes are counted only after the delegate write returns, so a failed write is never
            // reported as progress. A progress task is posted for every write.
            super.write(source,byteCount);
            //byte count has been written
            progressRequestBody.bytesWritten+=byteCount;
            //post a progress update on the request's scheduler
            HandlerUtils.runOn(progressRequestBody.request.scheduler,new DelayedTask(progressRequestBody,24));
    }
}
