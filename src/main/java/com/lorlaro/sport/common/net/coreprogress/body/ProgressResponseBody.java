/*
 * Wraps a response body so that reading it reports the running byte count to a ProgressListener,
 * along with the caller's tag. The counting source is built on the first source() call and then
 * cached, so every read and the running total share one stream.
 */
package com.lorlaro.sport.common.net.coreprogress.body;

import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装响应体，读取时回调已读字节数；读到末尾时 done 为 true
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private final Object tag;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener, Object tag) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
        this.tag = tag;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() throws IOException {
        // Caching matters here: a second wrapper would restart the count at zero and read the
        // underlying source separately.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(countingSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source countingSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A return of -1 marks end of stream and adds nothing. That same read is the one
                // reported with done true. For example, a 4096-byte body read in two chunks gives
                // calls (2048, false), (4096, false), then (4096, true).
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (progressListener != null) {
                    // The length is fetched from the wrapped body on every read rather than
                    // stored.
                    progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1, tag);
                }
                return bytesRead;
            }
        };
    }
}
