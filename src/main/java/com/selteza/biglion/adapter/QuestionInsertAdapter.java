/*
 * Shows the InsertAnswer entries of a fill-in question in item_question_insert rows. Each row
 * shows either a text field or an image, depending on the answer type. Typing writes back into the
 * bound InsertAnswer through a TextWatcher created for each bind. The watcher is stored in the
 * field's tag under R.id.et_input, so a recycled field drops the previous item's watcher before
 * getting the new one. Taps, image clicks and focus changes go to OnClickView.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.InsertAnswer;
import com.selteza.biglion.views.CustomEditText;

import java.util.List;

public class QuestionInsertAdapter extends BaseQuickAdapter<InsertAnswer, BaseViewHolder> {
    Context mContext;
    private OnClickView callback;

    public QuestionInsertAdapter(Context context, List<InsertAnswer> data, OnClickView callback) {
        super(R.layout.item_question_insert, data);
        this.callback = callback;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, InsertAnswer item) {
        // Rows are recycled, so the watcher left by the previous bind must be removed first.
        // Otherwise edits in this row would also be written into the earlier item.
        holder.addOnClickListener(R.id.lay_all);
        CustomEditText etInput = holder.getView(R.id.et_input);
        Object oldWatcher = etInput.getTag(R.id.et_input);
        if (oldWatcher instanceof TextWatcher) {
            etInput.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        //需要这里考虑数据回填情况
        if(item.getAnswerType()==0){
            // Type 0 shows an empty-state text answer: the input is visible and the image is
            // hidden.
            holder.getView(R.id.iv_img).setVisibility(View.GONE);
            holder.getView(R.id.et_input).setVisibility(View.VISIBLE);

        }else if(item.getAnswerType()==3){
            // An image answer with neither value nor file path falls back to type 0 and is shown
            // as an empty text answer.
            if(TextUtils.isEmpty(item.getValue())&&TextUtils.isEmpty(item.getFilePath())){
                item.setAnswerType(0);
                holder.getView(R.id.iv_img).setVisibility(View.GONE);
                holder.getView(R.id.et_input).setVisibility(View.VISIBLE);
            }else {
            holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
            holder.getView(R.id.et_input).setVisibility(View.GONE);
            // value is preferred over filePath. For example, an empty value with a file path set
            // loads the file path.
            String path = TextUtils.isEmpty(item.getValue())?item.getFilePath():item.getValue();
            Glide.with(mContext).load(path).placeholder(R.mipmap.icon_invalid)
                    .into((ImageView) holder.getView(R.id.iv_img));
            }
        }else if(item.getAnswerType()==2){
            holder.getView(R.id.iv_img).setVisibility(View.GONE);
            holder.getView(R.id.et_input).setVisibility(View.VISIBLE);
            // Type 2 is a typed answer, so its stored text is put back into the field.
            holder.setText(R.id.et_input,item.getValue());
        }
        // The watcher is attached only after the text has been filled in. If it were attached
        // first, the setText above would fire afterTextChanged and write the value back into the
        // item.
        onTextChangeLisenter watcher = new onTextChangeLisenter(item);
        etInput.addTextChangedListener(watcher);
        etInput.setTag(R.id.et_input, watcher);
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
        // Gaining focus is reported like a tap on the row; losing focus goes to
        // onEdittextLostFocous.
        holder.getView(R.id.et_input).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    callback.onEdittextClick(item);
                }else {
                    callback.onEdittextLostFocous(item);
                }

            }
        });
    }

    public interface OnClickView{

        void onEdittextClick(InsertAnswer insertAnswer);
        void onImgClick(InsertAnswer insertAnswer);
        void onCameraClick(InsertAnswer insertAnswer);
        void onAlbmClick(InsertAnswer insertAnswer);
        void onEdittextLostFocous(InsertAnswer insertAnswer);
        void onTextChange();
    }

    /**
     * Bound to one InsertAnswer, it writes every finished edit into that object.
     */
    private class onTextChangeLisenter implements TextWatcher {

        private InsertAnswer answerCardBean;

        private onTextChangeLisenter(InsertAnswer answerCardBean){
            this.answerCardBean = answerCardBean;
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
                // ASCII commas are stored as full-width commas, so "a,b" is saved as "a，b". The
                // text in the field itself is left unchanged.
                str = editable.toString().replace(",", "，");
            }
            answerCardBean.setValue(str.toString());
            // Non-empty text marks the answer as typed (type 2). Clearing the field returns it to
            // type 0, so a cleared answer binds as an empty text row.
            answerCardBean.setAnswerType(str.length() == 0 ? 0 : 2);
        }
    }
}
