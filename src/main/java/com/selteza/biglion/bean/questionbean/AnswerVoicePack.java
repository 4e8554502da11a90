/*
 * Pairs a type string with a list of VoiceAnswer entries; Lombok generates accessors.
 */
package com.selteza.biglion.bean.questionbean;

import com.selteza.biglion.bean.face.VoiceAnswer;

import java.util.List;

import lombok.Data;

@Data
public class AnswerVoicePack {

    String type;
    List<VoiceAnswer> answer;


}
