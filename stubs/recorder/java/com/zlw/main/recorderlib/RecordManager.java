package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for ZlwAudioRecorder's RecordManager (not served): records the microphone with
 * AudioRecord (16 kHz, mono, PCM 16 bit) on a worker thread into a WAV file in the Record folder
 * of external storage, where the library writes by default. The state turns RECORDING (on the main thread) once the microphone runs;
 * stop() ends the recording, and the file goes to the result listener on the main thread, with
 * the state back to IDLE. A start() while a recording runs or finishes is ignored.
 */
public class RecordManager {
    private static final int SAMPLE_RATE = 16000;
    private static RecordManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Application application;
    private RecordResultListener resultListener;
    private RecordHelper.RecordState state = RecordHelper.RecordState.IDLE;
    private volatile boolean recording;
    private Thread thread;

    public static RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    /**
     * The showLog argument is ignored in this stub, which logs nothing; the library uses it to
     * switch its own logging on or off.
     */
    public void init(Application application, boolean showLog) {
        this.application = application;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public RecordHelper.RecordState getState() {
        return state;
    }

    public void start() {
        if (thread != null) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "Record");
        dir.mkdirs();
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".wav");
        recording = true;
        thread = new Thread(() -> record(file));
        thread.start();
    }

    public void stop() {
        if (thread != null) {
            recording = false;
            state = RecordHelper.RecordState.STOP;
        }
    }

    private void record(File file) {
        int bufferSize = Math.max(2048, AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        boolean done = false;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.write(new byte[44]);
            audioRecord.startRecording();
            main.post(() -> {
                if (recording) {
                    state = RecordHelper.RecordState.RECORDING;
                }
            });
            byte[] buffer = new byte[bufferSize];
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                }
            }
            out.seek(0);
            out.write(wavHeader((int) out.length() - 44));
            done = true;
        } catch (IOException | IllegalStateException e) {
            file.delete();
        } finally {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
        }
        boolean delivered = done;
        main.post(() -> {
            thread = null;
            recording = false;
            state = RecordHelper.RecordState.IDLE;
            if (delivered && resultListener != null) {
                resultListener.onResult(file);
            }
        });
    }

    private static byte[] wavHeader(int dataLength) {
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataLength).array();
    }
}
