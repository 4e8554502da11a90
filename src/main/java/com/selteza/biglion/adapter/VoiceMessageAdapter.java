/*
 * Lists the voice answers of one answer pack. Each row shows a play or pause icon, taken from the
 * item's playing flag, and the answer's length in seconds, e.g. 15 shows "15s".
 */
package com.selteza.biglion.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.face.VoiceAnswer;
import com.selteza.biglion.bean.questionbean.AnswerVoicePack;

public class VoiceMessageAdapter extends BaseQuickAdapter<VoiceAnswer, BaseViewHolder> {

    public VoiceMessageAdapter(AnswerVoicePack answerVoicePack) {
        super(R.layout.item_voice_message, answerVoicePack.getAnswer());
        // The playing flag lives on the answer objects that are passed in, so it is cleared here
        // and every row first shows the play icon.
        for (VoiceAnswer voiceAnswer : mData) {
            voiceAnswer.setPlaying(false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceAnswer item) {
        helper.addOnClickListener(R.id.lay_all);
        ImageView img = helper.getView(R.id.state_img);
        img.setImageResource(item.isPlaying() ? R.mipmap.pause_black : R.mipmap.icon_play);
        helper.setText(R.id.tv_time, item.getTime() + "s");

    }

    /**
     * Resets every answer to not playing and redraws all rows, so no pause icon remains.
     */
    public void closeAllPlayState() {
        for (VoiceAnswer voiceAnswer : mData) {
            voiceAnswer.setPlaying(false);
        }
        notifyDataSetChanged();
    }
}
