// Stand-in for UVCAndroid: still-capture output options, results and callback.
package com.herohan.uvcapp;

import android.net.Uri;

import java.io.File;

public interface IImageCapture {
    int ERROR_FILE_IO = 1;
    int ERROR_CAPTURE_FAILED = 2;
    int ERROR_CAMERA_CLOSED = 3;

    final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    interface OnImageCaptureCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(int imageCaptureError, String message, Throwable cause);
    }
}
