/*
 * Saves an OkHttp response body to a file on disk and reports the outcome through the listener's
 * onSuccess on the main thread. It passes "ok" when the copy completes, and "error" for a failed
 * request, a non-success status or a write failure. The target folder is the constructor path, or
 * GJConstant.APP_MUSIC when that is empty, and is created if absent. The file name is the
 * constructor value unless a Content-Disposition header supplies one that resolves inside that
 * folder.
 */
package com.lorlaro.sport.common.net;

import android.os.Handler;
import android.os.Looper;

import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TransactionOkHttpProgressDownloadHandler implements Callback {

    TransactionListener mTransactionListener;
    private String fileName;
    private String path;
    /**
     * Handler bound to the main looper, so every listener call runs on the UI thread rather than
     * on OkHttp's callback thread.
     */
    private Handler mDelivery = new Handler(Looper.getMainLooper());

    public TransactionOkHttpProgressDownloadHandler(TransactionListener transactionListener, String fileName) {
        mTransactionListener = transactionListener;
        this.fileName = fileName;
    }

    public TransactionOkHttpProgressDownloadHandler(TransactionListener transactionListener, String fileName, String path) {
        mTransactionListener = transactionListener;
        this.fileName = fileName;
        this.path = path;
    }

    void sendResponse(final String response) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                mTransactionListener.onSuccess(response);
            }
        });
    }

    @Override
    public void onFailure(Request request, final IOException e) {
        sendResponse("error");
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // A non-success response still carries a body, which is closed before the error is
        // reported.
        if (!response.isSuccessful()) {
            response.body().close();
            sendResponse("error");
            return;
        }
        InputStream inputStream = response.body().byteStream();
        if (StringUtils.isEmpty(path)) {
            path = GJConstant.APP_MUSIC;
        }
        File yourFilePath = new File(path);
        if (!yourFilePath.exists()) {
            yourFilePath.mkdirs();
        }
        // Take the file name from the Content-Disposition header when present
        String headerString = response.header("Content-Disposition");
        if (!StringUtils.isEmpty(headerString)) {
            // Quotes are removed and the value is split on '=', so attachment; filename="a.mp3"
            // yields ["attachment; filename", "a.mp3"] and the second part becomes the name; a
            // name whose canonical path leaves the folder, such as ../a.mp3, is ignored and the
            // constructor name is kept.
            String headerStrings[] = headerString.replace("\"", "").split("=");
            if (headerStrings.length > 1
                    && isInsideFolder(yourFilePath, new File(yourFilePath + File.separator + headerStrings[1])))
                fileName = headerStrings[1];
        }
        File yourFile = new File(yourFilePath + File.separator + fileName);
        if (!yourFile.exists()) {
            yourFile.createNewFile();
        }
        OutputStream outputSteam = new BufferedOutputStream(new FileOutputStream(yourFile));
        try {
            byte[] buff = new byte[1024];
            int hasRead;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // hasRead bytes actually filled.
            while ((hasRead = inputStream.read(buff)) > 0) {
                outputSteam.write(buff, 0, hasRead);
            }
            outputSteam.flush();
        } catch (IOException e) {
            sendResponse("error");
            return;
        } finally {
            try {
                outputSteam.close();
            } catch (IOException ignored) {
            }
            inputStream.close();
        }
        sendResponse("ok");

    }

    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        // The trailing separator stops a sibling such as /music2/a.mp3 from matching the base
        // /music.
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }
}
