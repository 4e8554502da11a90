/*
 * Stand-in for OkGo 3's callback.FileCallback, which no registry serves: writes the body to
 * destFileDir/destFileName and reports downloadProgress on the main thread (at most every 300 ms,
 * and at the end with status FINISH); the File is the response body.
 */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // A null destFileDir or destFileName makes File's constructor throw NullPointerException
        // here, whereas OkGo's FileCallback falls back to a default download folder and a name
        // taken from the response.
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        Progress progress = new Progress();
        progress.totalSize = response.body().contentLength();
        progress.status = Progress.LOADING;
        long reported = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                long now = SystemClock.elapsedRealtime();
                if (progress.currentSize == progress.totalSize) {
                    progress.status = Progress.FINISH;
                } else if (now - reported < 300) {
                    continue;
                }
                reported = now;
                report(progress);
            }
        }
        return file;
    }

    private void report(Progress progress) {
        final Progress copy = new Progress();
        copy.totalSize = progress.totalSize;
        copy.currentSize = progress.currentSize;
        copy.status = progress.status;
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}
