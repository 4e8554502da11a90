/*
 * Lombok @Data holds a voice clip's file, time, upload and playing flags.
 */
package com.selteza.biglion.bean.face;

import lombok.Data;

@Data
public class VoiceAnswer {
    String file;
    int time;
    boolean isUpload = true;
    boolean isPlaying = false;
}
