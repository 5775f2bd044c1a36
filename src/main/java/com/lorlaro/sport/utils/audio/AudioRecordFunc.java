/*
 * Records microphone audio on a background thread into a WAV file, rewriting the 44-byte header
 * after every chunk so the file stays readable if recording ends abruptly. The volatile recording
 * flag is the only link between the caller and that thread. stop clears the flag and waits up to
 * 500 ms, and the thread then stops and releases the AudioRecord it owns. startRecordAndFile calls
 * stop before it begins.
 */
package com.lorlaro.sport.utils.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音存为 WAV（16kHz、单声道、16 位）。再次开始录音时结束上一段。
 */
public class AudioRecordFunc {

    private static final int SAMPLE_RATE = 16000;

    private boolean afterAndroidM;
    private volatile boolean recording;
    private Thread thread;

    public void setAfterAndroidM(boolean afterAndroidM) {
        this.afterAndroidM = afterAndroidM;
    }

    /**
     * 开始录到 dir/fileName；成功开始时返回 true
     */
    public boolean startRecordAndFile(String dir, String fileName) {
        stop();
        // getMinBufferSize can return a negative error code; Math.max with 2048 keeps the buffer
        // size positive.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 2048));
        // A record that failed to initialize is released at once, and no file is created.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return false;
        }
        new File(dir).mkdirs();
        final File file = new File(dir, fileName);
        recording = true;
        record.startRecording();
        thread = new Thread(() -> {
            byte[] buffer = new byte[Math.max(bufferSize, 2048)];
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // setLength(0) truncates an earlier recording with the same name, and the 44 zero
                // bytes reserve room for the header.
                out.setLength(0);
                out.write(new byte[44]);
                long dataLength = 0;
                while (recording) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                        dataLength += read;
                        // The header write seeks back to 0, so the file pointer is returned to the
                        // end of the data before the next chunk. After 3200 bytes of data, that is
                        // seek(3244).
                        writeHeader(out, dataLength);
                        out.seek(44 + dataLength);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block stops and releases the record on the recording thread itself,
                // even when writing the file fails.
                record.stop();
                record.release();
            }
        });
        thread.start();
        return true;
    }

    public void stop() {
        recording = false;
        if (thread != null) {
            try {
                // join waits at most 500 ms; a thread still blocked in read after that finishes on
                // its own once it sees the cleared flag.
                thread.join(500);
            } catch (InterruptedException ignored) {
            }
            thread = null;
        }
    }

    /**
     * Writes the standard 44-byte PCM header. The RIFF size is 36 plus the data length, format
     * code 1 is PCM, and there is 1 channel. The byte rate is 16000 × 2 = 32000, block align is 2,
     * and there are 16 bits per sample.
     */
    private static void writeHeader(RandomAccessFile out, long dataLength) throws IOException {
        int byteRate = SAMPLE_RATE * 2;
        out.seek(0);
        out.writeBytes("RIFF");
        writeIntLE(out, (int) (36 + dataLength));
        out.writeBytes("WAVEfmt ");
        writeIntLE(out, 16);
        writeShortLE(out, 1);
        writeShortLE(out, 1);
        writeIntLE(out, SAMPLE_RATE);
        writeIntLE(out, byteRate);
        writeShortLE(out, 2);
        writeShortLE(out, 16);
        out.writeBytes("data");
        writeIntLE(out, (int) dataLength);
    }

    /**
     * WAV fields are little-endian, while RandomAccessFile.writeInt writes big-endian, so bytes go
     * out low first: 16000 is written as 80 3E 00 00.
     */
    private static void writeIntLE(RandomAccessFile out, int v) throws IOException {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
        out.write((v >> 16) & 0xff);
        out.write((v >> 24) & 0xff);
    }

    private static void writeShortLE(RandomAccessFile out, int v) throws IOException {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }
}
