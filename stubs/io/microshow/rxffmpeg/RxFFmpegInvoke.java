// Stand-in for RxFFmpeg, written from this app's calls. There is no ffmpeg here: a command with an
// "-i <input>" and an output file as its last argument is run by copying the input to the output
// unchanged (no re-encoding or filtering), reporting progress by bytes copied, then onFinish; any
// other command, a missing input or an I/O failure ends in onError. The copy runs on a worker
// thread; callbacks arrive on the main looper.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RxFFmpegInvoke {

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void runCommandAsync(final String[] command, final IFFmpegListener listener) {
        String input = null;
        for (int i = 0; command != null && i < command.length - 1; i++) {
            if ("-i".equals(command[i])) input = command[i + 1];
        }
        final String output = command == null || command.length == 0 ? null : command[command.length - 1];
        if (input == null || output == null || output.startsWith("-") || output.equals(input)) {
            post(listener, -1, 0, "Unsupported command: only \"-i <input> ... <output>\" can run without ffmpeg");
            return;
        }
        final File in = new File(input);
        final File out = new File(output);
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = SystemClock.uptimeMillis();
                long total = Math.max(1, in.length());
                long done = 0;
                int lastPercent = -1;
                File dir = out.getAbsoluteFile().getParentFile();
                if (dir != null && !dir.exists()) dir.mkdirs();
                try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = is.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                        done += n;
                        int percent = (int) Math.min(99, done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            post(listener, percent, SystemClock.uptimeMillis() - start, null);
                        }
                    }
                } catch (IOException e) {
                    out.delete();
                    post(listener, -1, 0, e.getMessage() == null ? e.toString() : e.getMessage());
                    return;
                }
                post(listener, 100, SystemClock.uptimeMillis() - start, null);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish();
                    }
                });
            }
        }, "rxffmpeg-copy").start();
    }

    /** A negative progress means an error with the given message. */
    private void post(final IFFmpegListener listener, final int progress, final long time, final String error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (progress < 0) {
                    listener.onError(error);
                } else {
                    listener.onProgress(progress, time);
                }
            }
        });
    }
}
