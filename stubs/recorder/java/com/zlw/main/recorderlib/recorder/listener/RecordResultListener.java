package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

/**
 * Stand-in for ZlwAudioRecorder's RecordResultListener: gets the finished WAV file.
 */
public interface RecordResultListener {
    void onResult(File result);
}
