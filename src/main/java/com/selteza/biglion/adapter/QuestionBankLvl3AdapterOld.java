/*
 * Shows a group's papers in item_bank_paper rows with a smaller rule set. Colour and clickability
 * depend only on the group's advance date; rare papers get the rate badge; tag, validity time and
 * price are always hidden. The info line shows progress and duration, and taps go to
 * Callback.itemClick.
 */
package com.selteza.biglion.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.TypeBeanQuestionBank;

/*
 *试卷列表
 */
public class QuestionBankLvl3AdapterOld extends BaseQuickAdapter<Pager, BaseViewHolder> {

    Callback callback;
    boolean isAllRate = true;
    String fomate ="yyyy-MM-dd";
    TypeBeanQuestionBank type;//这个list显示的后台返回的list内容

    public QuestionBankLvl3AdapterOld(TypeBeanQuestionBank type, Callback callback) {
        super(R.layout.item_bank_paper, type.getPagers());
        this.callback = callback;
        this.type = type;
        checkAllRate();
    }

    /**
     * isAllRate stays true only if every paper's isRare is "1". An empty list also leaves it true.
     */
    void checkAllRate() {
        for (Pager item : type.getPagers()) {
            if (item.getIsRare() == null || !item.getIsRare().equals("1")) {
                isAllRate = false;
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Pager item) {
        // Only the advance date is compared here; no advance flag is checked. A date of 0 or any
        // past date gives the normal colour.
        if(type.getAdvanceDateLong()>System.currentTimeMillis()){
            ((TextView) holder.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.pager_adv));
        }else {
            ((TextView) holder.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        }

        holder.addOnClickListener(R.id.lay_all);
        holder.getView(R.id.line).setVisibility(View.GONE);
        holder.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is strict: a tap is forwarded only when the advance date is
                // earlier than the tap time. A date equal to now, or any later date, swallows the
                // tap.
                if(type.getAdvanceDateLong()<System.currentTimeMillis()) {
                    callback.itemClick(type, item);
                }
            }
        });

        // A rare paper shows the rate badge, and its title is prefixed with spaces. Any other
        // paper hides the badge and shows the plain title.
        if (item.getIsRare() != null && item.getIsRare().equals("1")) {//这试卷是稀有试卷
            holder.getView(R.id.tv_rate).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_title, "        " + item.getTitle());
        } else {
            holder.getView(R.id.tv_rate).setVisibility(View.GONE);
            holder.setText(R.id.tv_title, item.getTitle());
        }

        if ((item.getIsPurchaseRare() != null && item.getIsPurchaseRare().equals("1")) ||
                (item.getIsPurchase() != null && item.getIsPurchase().equals("1")) || (item.getIsFree() != null && item.getIsFree().equals("1"))) {//整个专业已购买,单项已购买
            holder.setGone(R.id.img_right, true);
        } else {
            holder.setGone(R.id.img_right, true);
        }
        // With setGone, false means GONE, so these three views are hidden on every row whatever
        // the paper's state.
        holder.setGone(R.id.tv_tag, false);
        holder.setGone(R.id.use_time, false);
        holder.setGone(R.id.tv_price, false);
        //设置已完成
        StringBuilder sb = new StringBuilder("");
        // For example, doneCount 2 and total 5 give "已完成2/5". A duration of "45" then appends " |
        // 总时间45分钟", while null or "0" appends nothing.
        sb.append("已完成" + item.getDoneCount() + "/" + item.getTotal());
        if (item.getDuration() != null && !item.getDuration().equals("0")) {
            sb.append(" | 总时间" + item.getDuration() + "分钟");
        }
        holder.setText(R.id.tv_info, sb);
        // The divider is hidden only on the last row.
        if(holder.getLayoutPosition()==mData.size()-1){
            holder.getView(R.id.line).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }


    private void setHotIconRight(TextView textView, boolean isRight) {
        Drawable drawable = getRecyclerView().getContext().getResources().getDrawable(R.mipmap.icon_news_hot);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
        textView.setCompoundDrawables(null, null, isRight ? drawable : null, null);
    }

    public interface Callback {

        void itemClick(TypeBeanQuestionBank oneBean, Pager threeBean);

        void loadMore(TypeBeanQuestionBank typeBean);

        void itemTitleClick(Object item);
    }
}
