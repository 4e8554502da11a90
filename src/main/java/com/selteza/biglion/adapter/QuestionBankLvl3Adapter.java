/*
 * Shows the papers of one question-bank group, a TypeBeanQuestionBank, as rows of item_bank_paper,
 * using the group's paper list as the adapter data. The group is kept in type, and its advance,
 * purchase and free flags are read on every bind, so group state and per-paper state together
 * decide each row's colour, tags, price and arrow. A tap on a row passes the group and the paper
 * to Callback.itemClick, except while the group is both purchased and in advance with a future
 * date. The constructor scans the list once to set isAllRate.
 */
package com.selteza.biglion.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.TypeBeanQuestionBank;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XDateUtils;

/*
 *试卷列表
 */
public class QuestionBankLvl3Adapter extends BaseQuickAdapter<Pager, BaseViewHolder> {

    /**
     * Receives row clicks. It is set once in the constructor and is not null-checked before use.
     */
    Callback callback;
    boolean isAllRate = true;
    String fomate ="yyyy-MM-dd";
    TypeBeanQuestionBank type;//这个list显示的后台返回的list内容
    boolean isAdv;

    public QuestionBankLvl3Adapter(TypeBeanQuestionBank type, Callback callback) {
        super(R.layout.item_bank_paper, type.getPagers());
        this.callback = callback;
        this.type = type;
        checkAllRate();
    }

    /**
     * isAllRate starts true and turns false at the first paper whose isRare is null or not "1",
     * and the scan then stops. An empty list leaves it true.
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
        // Rows are recycled, so tag, price and validity time are hidden first. Each branch below
        // shows only the views it needs.
        holder.addOnClickListener(R.id.lay_all);
        holder.getView(R.id.tv_tag).setVisibility(View.GONE);
        holder.getView(R.id.tv_price).setVisibility(View.GONE);
        holder.getView(R.id.use_time).setVisibility(View.GONE);
        holder.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is dropped only when all three hold: the advance flag is set, the
                // advance date is still later than now, and the purchase flag is set. For example,
                // a purchased advance group dated tomorrow ignores taps, while the same group
                // dated yesterday forwards them. The time is read at tap time, not at bind time.
                if(!CommonUtil.isEquals1(type.getIsAdvance()) || type.getAdvanceDateLong()<=System.currentTimeMillis() ||
                        !CommonUtil.isEquals1(type.getIsPurchase())) {
                    callback.itemClick(type, item);
                }
            }
        });
        // Both branches set both colours because a recycled view keeps whatever colour it last
        // had. The colour is fixed at bind time, so a row stays in the advance colour until it is
        // bound again.
        if(CommonUtil.isEquals1(type.getIsAdvance()) && type.getAdvanceDateLong()>System.currentTimeMillis()){
            ((TextView) holder.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.pager_adv));
            ((TextView) holder.getView(R.id.tv_info)).setTextColor(ContextCompat.getColor(mContext, R.color.pager_adv));
        }else {
            ((TextView) holder.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
            ((TextView) holder.getView(R.id.tv_info)).setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        }

        // Rare papers show only their title. Tag, validity time and rate badge are all hidden.
        if (CommonUtil.isEquals1(item.getIsRare())) {
            holder.getView(R.id.tv_tag).setVisibility(View.GONE);
            holder.getView(R.id.use_time).setVisibility(View.GONE);
            holder.getView(R.id.tv_rate).setVisibility(View.GONE);
            holder.setText(R.id.tv_title, item.getTitle());

            if (CommonUtil.isEquals1(item.getIsPurchase())) {//整个专业已购买
                holder.setGone(R.id.img_right, true);
                holder.setGone(R.id.img_right, true);
                holder.getView(R.id.tv_price).setVisibility(View.GONE);
            } else {
                holder.setGone(R.id.img_right, true);
                holder.getView(R.id.tv_price).setVisibility(View.GONE);
                holder.setText(R.id.tv_price, "￥" + item.getPrice());
                holder.setGone(R.id.img_right, false);
            }

        } else {

            holder.getView(R.id.tv_rate).setVisibility(View.GONE);
            holder.setText(R.id.tv_title, item.getTitle() + "");

            // When the whole group is purchased or free, per-paper tags, prices and validity times
            // do not apply and stay hidden.
            if (CommonUtil.isEquals1(type.getIsPurchase()) || CommonUtil.isEquals1(type.getIsFree())) {
                holder.getView(R.id.tv_tag).setVisibility(View.GONE);
                holder.getView(R.id.tv_price).setVisibility(View.GONE);
                holder.getView(R.id.use_time).setVisibility(View.GONE);
            } else {
                // A paper bought on its own shows the purchased tag and its validity range, with
                // both ends formatted with the fomate pattern.
                if (CommonUtil.isEquals1(item.getIsPurchase())) {//单项已购买
                    holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                    holder.getView(R.id.use_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_tag, "已购买");
                    holder.setText(R.id.use_time, "有效时间：" + XDateUtils.format(item.getStartEffectiveTime(), fomate) + "-" + XDateUtils
                            .format(item.getEndEffectiveTime(), fomate));
                } else {
                    if (CommonUtil.isEquals1(item.getIsFree())||!TextUtils.isEmpty(item.getLevelName())) {//为何单卷不显示具体等级？
                        holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                        // An empty level name gives the free-trial label; otherwise the label is
                        // the level name followed by the free suffix.
                        holder.setText(R.id.tv_tag, TextUtils.isEmpty(item.getLevelName())?"免费试做":item.getLevelName() + "免费");
                        holder.getView(R.id.tv_price).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tv_tag).setVisibility(View.GONE);
                        // A price of 0 hides the price view instead of showing ¥0.
                        if(item.getPrice()==0){
                            holder.getView(R.id.tv_price).setVisibility(View.GONE);
                        }else {
                            holder.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_price, "￥" + item.getPrice());
                        }
                    }
                }
            }
        }

        // This runs after the branches above, so it has the last word on img_right. With
        // BaseViewHolder.setGone, true means visible, so the arrow shows for purchased or free
        // papers and is gone for all others.
        if (CommonUtil.isEquals1(item.getIsPurchase()) || CommonUtil.isEquals1(item.getIsPurchase()) || CommonUtil.isEquals1(item.getIsFree())) {
            holder.setGone(R.id.img_right, true);
        } else {
            holder.setGone(R.id.img_right, false);
        }
        //设置已完成
        StringBuilder sb = new StringBuilder("");
        String doneStr="";
        // Special papers count specialDoneCount and other papers count doneCount. For example,
        // doneCount 3 and total 10 give "已完成3/10".
        if(CommonUtil.isEquals1(item.getIsSpecial())){
            doneStr = "已完成"+item.getSpecialDoneCount()+"/"+item.getTotal();
        }else {
            doneStr = "已完成" + item.getDoneCount() + "/" + item.getTotal();
        }
        sb.append(doneStr);
        if(!CommonUtil.isEquals1(item.getIsSpecial())) {
            // The duration is added only for non-special papers, and only when it is non-null and
            // not "0". A duration of "30" adds " | 总时间30分钟".
            if (item.getDuration() != null && !item.getDuration().equals("0")) {
                sb.append(" | 总时间" + item.getDuration() + "分钟");
            }
        }
        holder.setText(R.id.tv_info, sb);
        // The divider is visible on every row except the last, found by comparing the layout
        // position with the data size.
        holder.setGone(R.id.line,holder.getLayoutPosition()!=mData.size()-1);
    }


    private void setHotIconRight(TextView textView, boolean isRight) {
        Drawable drawable = getRecyclerView().getContext().getResources().getDrawable(R.mipmap.icon_news_hot);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its minimum size first. Passing null for the right slot clears the icon.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
        textView.setCompoundDrawables(null, null, isRight ? drawable : null, null);
    }

    public interface Callback {

        void itemClick(TypeBeanQuestionBank oneBean, Pager threeBean);

        void loadMore(TypeBeanQuestionBank typeBean);

        void itemTitleClick(Object item);
    }
}
