/*
 * Shows the InsertAnswer_ list of an Answer in item_question_insert rows. A "text" entry gets an
 * editable field with a watcher, and an "img" entry gets an image, with a delete button unless the
 * correct answer is being shown. setTextFont stores a size level and rebinds every row so the
 * field text size follows it. Edits write the value back, mark the entry as "text" and report it
 * through OnClickView.onTextChange. The watcher is kept in the field's plain tag so a rebind can
 * remove it.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.Answer;
import com.selteza.biglion.bean.questionbean.InsertAnswer_;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.views.CustomEditText;

public class QuestionInsertAdapter_ extends BaseQuickAdapter<InsertAnswer_, BaseViewHolder> {
    Context mContext;
    private OnClickView callback;

    public QuestionInsertAdapter_(Context context, Answer data, OnClickView callback) {
        // The adapter works on the list returned by data.getAnswer(), so the rows follow that
        // list.
        super(R.layout.item_question_insert, data.getAnswer());
        this.callback = callback;
        mContext = context;
    }


    /**
     * The new level takes effect only after notifyDataSetChanged rebinds the visible rows.
     */
    public void setTextFont(int level){
        levl = level;
        notifyDataSetChanged();
    }

    /**
     * Levels 1, 2 and 3 map to text sizes 13, 14 and 15. Any other value, including the default 0,
     * leaves the size that a recycled field already had.
     */
    int levl;

    @Override
    protected void convert(BaseViewHolder holder, InsertAnswer_ item) {
        holder.addOnClickListener(R.id.lay_all);
        // A new watcher is made and stored in the tag on every bind, but it is attached only for
        // "text" entries. On an "img" row the stored watcher is never attached.
        onTextChangeLisenter textChanger = new onTextChangeLisenter(item);

        //移除该复用控件上次绑定时留下的监听
        if(((CustomEditText)holder.getView(R.id.et_input)).getTag() instanceof onTextChangeLisenter){
            ((CustomEditText)holder.getView(R.id.et_input)). removeTextChangedListener(
                    (onTextChangeLisenter)((CustomEditText)holder.getView(R.id.et_input)).getTag());
        }
        ((CustomEditText)holder.getView(R.id.et_input)).setTag(textChanger);
        if(levl==1){
            ((CustomEditText) holder.getView(R.id.et_input)).setTextSize(13);
        }else if(levl==2){
            ((CustomEditText) holder.getView(R.id.et_input)).setTextSize(14);

        }else if(levl==3){
            ((CustomEditText) holder.getView(R.id.et_input)).setTextSize(15);
        }
        //需要这里考虑数据回填情况

        if(!TextUtils.isEmpty(item.getType())&&item.getType().equals("text")) {

            // The value is filled in before the watcher is attached, so filling the field does not
            // echo back into the entry or call onTextChange.
            holder.setText(R.id.et_input,item.getValue());
            // With setGone, true means visible: text rows show the field and hide the image and
            // delete button.
            holder.setGone(R.id.et_input,true);
            holder.setGone(R.id.iv_img,false);
            holder.setGone(R.id.delete,false);
            ((CustomEditText)holder.getView(R.id.et_input)).addTextChangedListener(textChanger);
        }else if(!TextUtils.isEmpty(item.getType())&&item.getType().equals("img")) {
            holder.setGone(R.id.et_input,false);
            // In correct-answer mode the image stays visible but the delete button is hidden, so
            // the answer cannot be removed.
            if (item.isShowRightAnswer()) {
                holder.setGone(R.id.iv_img,true);
                holder.setGone(R.id.delete,false);
            } else {
                holder.setGone(R.id.iv_img,true);
                holder.setGone(R.id.delete,true);
            }

            // Values starting with "appfile/file" are server-relative and get Api.FILE_URL in
            // front. Any other value is loaded as it stands.
            String path = ((item.getValue()!=null && item.getValue().startsWith("appfile/file")) ?
                    Api.FILE_URL : "") + item.getValue();

            Glide.with(mContext).load(path)
                    .placeholder(R.mipmap.bg_img_default_small)
                    .into((ImageView) holder.getView(R.id.iv_img));

        }
        // When the correct answer is shown, the field is made read-only: it loses focus in touch
        // mode, its key listener and its clickability.
        if(item.isShowRightAnswer()){
            ((EditText)holder.getView(R.id.et_input)).setFocusableInTouchMode(false);
            ((EditText)holder.getView(R.id.et_input)).setKeyListener(null);
            ((EditText)holder.getView(R.id.et_input)).setClickable(false);
            ((EditText)holder.getView(R.id.et_input)).setFocusable(false);
        }

        holder.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onImgClick(item);
            }
        });
        holder.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onEdittextClick(item);
            }
        });
        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.deleteImg(item);
            }
        });
        // Only gaining focus is reported, as a tap on the row. Losing focus sends nothing.
        holder.getView(R.id.et_input).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    callback.onEdittextClick(item);
                }
            }
        });
    }

    /**
     * 点击选着填空 点图填空
     */
    public interface OnClickView {

        void onEdittextClick(InsertAnswer_ answer_);

        void onImgClick(InsertAnswer_ answer_);

        void onTextChange(InsertAnswer_ answer_);
        void deleteImg(InsertAnswer_ answer_);
    }

    private class onTextChangeLisenter implements TextWatcher {

        private InsertAnswer_ insertAnswer_;

        private onTextChangeLisenter(InsertAnswer_ answerCardBean) {
            this.insertAnswer_ = answerCardBean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String str = editable.toString();
            if (editable.toString().contains(",")) {
                // ASCII commas are saved as full-width commas, so "1,2" is stored as "1，2". The
                // text in the field itself is not changed.
                str = editable.toString().replace(",", "，");
            }
            insertAnswer_.setValue(str.toString());
            // Every edit, including clearing the field, marks the entry as "text". The callback is
            // null-checked here, unlike the click listeners.
            insertAnswer_.setType("text");
            if (callback != null) {
                callback.onTextChange(insertAnswer_);
            }
        }
    }
}
