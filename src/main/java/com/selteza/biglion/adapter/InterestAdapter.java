/*
 * Shows every available interest from getBaseModels and marks those also in getMyModels as chosen;
 * the iv_operate button adds or removes an interest. The chosen list lives in the shared
 * MyInterestBean, so changes reach whoever passed that object in. After each tap the whole list is
 * redrawn and ChangeCallback.change is called. At most five interests can be chosen.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.InterestBean;
import com.selteza.biglion.bean.MyInterestBean;
import com.selteza.biglion.utils.XToast;

public class InterestAdapter extends BaseQuickAdapter<InterestBean, BaseViewHolder> {

    MyInterestBean myInterestBean;
    ChangeCallback callback;

    public InterestAdapter(MyInterestBean object, ChangeCallback callback) {
        super(R.layout.item_interest, object.getBaseModels());
        this.myInterestBean = object;
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title,item.getTitle());
        // Selection is recomputed from the chosen list by id on every bind, not taken from the
        // item, and then written back into the item's select flag.
        boolean isSelect = false;
        for (InterestBean i : myInterestBean.getMyModels()){
               if (i.getId() == item.getId()){
                   isSelect = true;
                   break;
               }
        }
        item.setSelect(isSelect);
        if (item.isSelect()){
            helper.setBackgroundRes(R.id.lay_title, R.drawable.bg_interest_pale_orange_title);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.theme_color));
            helper.setImageResource(R.id.iv_operate, R.mipmap.icon_interest_reduce);
        }else {
            helper.setBackgroundRes(R.id.lay_title, R.drawable.bg_interest_white_title);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.all_text3_color));
            helper.setImageResource(R.id.iv_operate, R.mipmap.icon_interest_add);
        }
        helper.getView(R.id.iv_operate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag set during the last bind, which matches the chosen list because
                // every change triggers a full rebind.
                if (item.isSelect()){
                    for (InterestBean i : myInterestBean.getMyModels()){
                        if (i.getId() == item.getId()){
                            // The remove is followed at once by break, so the for-each iterator
                            // never advances after the list changes and no
                            // ConcurrentModificationException is raised.
                            myInterestBean.getMyModels().remove(i);
                            break;
                        }
                    }
                }else {
                    // With five already chosen, a sixth tap only shows the toast "最多选择5个兴趣"
                    // (choose at most 5 interests) and adds nothing.
                    if (myInterestBean.getMyModels().size() >= 5){
                        XToast.toast(mContext,"最多选择5个兴趣");
                    }else {
                        myInterestBean.getMyModels().add(item);
                    }
                }
                // The redraw and the callback also run when an add was refused.
                InterestAdapter.this.notifyDataSetChanged();
                callback.change();
            }
        });
    }

    public interface ChangeCallback {
        void change();
    }
}
