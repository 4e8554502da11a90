/*
 * Request body that sends a file or byte array as octet-stream and counts bytes as they are
 * written, reporting each step to a FileUploadObserver for progress. Type and length come from the
 * wrapped body.
 */
package com.sm.appbase.net.base;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadFileRequestBody extends RequestBody {

    private RequestBody mRequestBody;
    private FileUploadObserver<Optional<String>> fileUploadObserver;

    public UploadFileRequestBody(File file, FileUploadObserver<Optional<String>> listener) {
        mRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        fileUploadObserver = listener;
    }

    public UploadFileRequestBody(byte[] bytes, FileUploadObserver<Optional<String>> listener) {
        mRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
        fileUploadObserver = listener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink;
        // The CountingSink sits between the wrapped body and the real sink so every chunk passes
        // through its counter.
        bufferedSink = Okio.buffer(new CountingSink(sink));
        mRequestBody.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the counter to the real sink before
        // writeTo returns.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {

        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The count is a running total across write calls, and each writeTo builds a new
            // CountingSink, so a repeated write starts again from 0.
            bytesWritten += byteCount;
            if (fileUploadObserver != null) {
                fileUploadObserver.onProgressChange(bytesWritten, contentLength());
            }
        }
    }
}
