/*
 * Wraps an OkHttp request body so that each chunk written to the network reports the running byte
 * count and total to a ProgressListener, along with the caller's tag. Content type and length are
 * taken from the wrapped body.
 */
package com.lorlaro.sport.common.net.coreprogress.body;

import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装请求体，写出时回调已写字节数
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressListener progressListener;
    private final Object tag;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener, Object tag) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
        this.tag = tag;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapped body writes into a buffer that sits over the counting sink. The flush pushes
        // whatever is still buffered through that sink, so the final progress call happens before
        // writeTo returns.
        BufferedSink bufferedSink = Okio.buffer(countingSink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private Sink countingSink(Sink sink) throws IOException {
        // Read once per writeTo. done is true only when the written count equals this value
        // exactly, so with an unknown length of -1 done never becomes true.
        final long contentLength = contentLength();
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                if (progressListener != null) {
                    progressListener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength, tag);
                }
            }
        };
    }
}
