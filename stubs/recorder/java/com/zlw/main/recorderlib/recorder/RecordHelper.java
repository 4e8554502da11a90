package com.zlw.main.recorderlib.recorder;

/**
 * Stand-in for ZlwAudioRecorder's RecordHelper: here only its recording states.
 */
public class RecordHelper {

    public enum RecordState {
        IDLE, RECORDING, STOP
    }
}
