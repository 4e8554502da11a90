/*
 * Binds a question's answer options into list rows. Each row shows the option text as rich text in
 * tv_title and a badge made of the lay_img background and the tv_xuanxiang text. When an item's
 * isShowRightAnswer is true, the badge shows whether the option was right with a tick or a cross;
 * otherwise it only marks which options are selected. Items for which CommonUtil.isEquals1 accepts
 * getIsDsj use mipmap images instead of drawable badges. The isMul flag, fixed at construction,
 * swaps the circular badge drawables for bg_q_corner ones.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.SimpleAnswer;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.CustomTextView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

public class AnswerSimpleAdapter extends BaseQuickAdapter<SimpleAnswer, BaseViewHolder> {
    /**
     * Defaults to false and only the two-argument constructor sets it; convert reads it to pick
     * bg_q_corner_* rather than bg_circular_* backgrounds.
     */
    boolean isMul = false;

    public AnswerSimpleAdapter(List<SimpleAnswer> mData) {
        super(R.layout.item_question_answers, mData);
    }

    public AnswerSimpleAdapter(List<SimpleAnswer> mData, boolean isMul) {
        super(R.layout.item_question_answers, mData);
        this.isMul = isMul;
    }

    /**
     * Font level read by convert: 1, 2 and 3 give tv_title sizes 15, 16 and 17, while the default
     * 0 and any other value leave the size as it is.
     */
    int levl;

    /**
     * Rebinds every row through notifyDataSetChanged, so visible rows pick up the new size at once
     * rather than only when scrolled back in.
     */
    public void setTextFont(int levl) {
        this.levl = levl;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleAnswer item) {

        // Registers lay_all as a child click target, so taps on the whole row reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.lay_all);
        if (levl == 1) {
            ((CustomTextView) helper.getView(R.id.tv_title)).setTextSize(15);
        } else if (levl == 2) {
            ((CustomTextView) helper.getView(R.id.tv_title)).setTextSize(16);
        } else if (levl == 3) {
            ((CustomTextView) helper.getView(R.id.tv_title)).setTextSize(17);
        }

        // Renders getValue as rich text into tv_title. Image taps go to onImageClickListener as it
        // stands at bind time, so set the listener before rows bind or refresh afterwards.
        RichText.from(item.getValue()).bind(mContext)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false).clickable(true).imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into((TextView) helper.getView(R.id.tv_title));

        //序号
        helper.setText(R.id.tv_xuanxiang, Html.fromHtml(item.getMoption()));
        // Every path below sets the badge background, text colour and text, so a recycled row
        // never keeps the badge of the option it showed before.
        if (item.isShowRightAnser()) {
            // In this mode these items skip right and wrong: selected shows call_lion_y with empty
            // white text, unselected shows call_lion_n with a black question mark.
            if (CommonUtil.isEquals1(item.getIsDsj())) {
                if (item.isSelect()) {
                    helper.setBackgroundRes(R.id.lay_img, R.mipmap.call_lion_y);
                    helper.setTextColor(R.id.tv_xuanxiang, ContextCompat.getColor(mContext, R.color.white));
                    helper.setText(R.id.tv_xuanxiang, "");
                } else {
                    helper.setBackgroundRes(R.id.lay_img, R.mipmap.call_lion_n);
                    helper.setTextColor(R.id.tv_xuanxiang, ContextCompat.getColor(mContext, R.color.black));
                    helper.setText(R.id.tv_xuanxiang, "?");
                }
            } else {


                //是已选的
                if (item.isSelect()) {
                    // A selected option shows a white tick on orange when right and a white X on
                    // gray when wrong.
                    if (item.isRightAnswer()) {
                        //是选中答案并且答案正确
                        helper.setText(R.id.tv_xuanxiang, "√");
                        helper.setTextColor(R.id.tv_xuanxiang, ContextCompat.getColor(mContext, R.color.white));
                        if (isMul) {
                            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_q_corner_oringe);
                        } else {
                            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_orange);
                        }
                    } else {
                        //是选中答案，但是错误的
                        helper.setText(R.id.tv_xuanxiang, "X");
                        helper.setTextColor(R.id.tv_xuanxiang, ContextCompat.getColor(mContext, R.color.white));
                        if (isMul) {
                            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_q_corner_gray);
                        } else {
                            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_gray);
                        }

                    }
                } else {
                    //不是选中答案并且是正确答案
                    if (item.isRightAnswer()) {
                        helper.setText(R.id.tv_xuanxiang, "√");
                        helper.setTextColor(R.id.tv_xuanxiang, ContextCompat.getColor(mContext, R.color.black));
                        if (isMul) {
                            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_q_corner_white);
                        } else {
                            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_whites);
                        }

                    } else {
                        // An unselected wrong option keeps its option label in black on white, the
                        // same look as an unselected option outside this mode.
                        helper.setText(R.id.tv_xuanxiang, item.getMoption());
                        helper.setTextColor(R.id.tv_xuanxiang, ContextCompat.getColor(mContext, R.color.black));
                        if (isMul) {
                            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_q_corner_white);
                        } else {
                            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_whites);
                        }

                    }
                }
            }
        } else {
            // Outside reveal mode these items look as they do above, except that the unselected
            // question mark is white instead of black.
            if (CommonUtil.isEquals1(item.getIsDsj())) {
                if (item.isSelect()) {
                    helper.setBackgroundRes(R.id.lay_img, R.mipmap.call_lion_y);
                    helper.setTextColor(R.id.tv_xuanxiang, ContextCompat.getColor(mContext, R.color.white));
                    helper.setText(R.id.tv_xuanxiang, "");
                } else {
                    helper.setBackgroundRes(R.id.lay_img, R.mipmap.call_lion_n);
                    helper.setTextColor(R.id.tv_xuanxiang, ContextCompat.getColor(mContext, R.color.white));
                    helper.setText(R.id.tv_xuanxiang, "?");
                }
            } else {


                //是已选的
                if (item.isSelect()) {

                    // Selection only: the option label stays, white on orange when selected and
                    // black on white otherwise.
                    helper.setText(R.id.tv_xuanxiang, item.getMoption());

                    if (isMul) {
                        helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_q_corner_oringe);
                    } else {
                        helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_orange);
                    }
                    helper.setTextColor(R.id.tv_xuanxiang, ContextCompat.getColor(mContext, R.color.white));
                } else {
                    helper.setText(R.id.tv_xuanxiang, item.getMoption());
                    if (isMul) {
                        helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_q_corner_white);
                    } else {
                        helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_whites);
                    }
                    helper.setTextColor(R.id.tv_xuanxiang, ContextCompat.getColor(mContext, R.color.black));
                }
            }
        }

    }

    /**
     * Stored here and attached to each row's RichText in convert.
     */
    OnImageClickListener onImageClickListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
