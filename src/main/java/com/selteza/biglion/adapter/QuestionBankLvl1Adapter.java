/*
 * Binds top-level question-bank rows, each of which can expand into a nested list. A row with
 * children shows its flattened leaf types through QuestionBankLvl2Adapter, and a row without
 * children shows its own papers through QuestionBankLvl3Adapter. The same callback is passed down
 * to every nested adapter. The item's isSelect flag picks the expand or collapse icon and the
 * nested list's visibility, while iv_select and title_layout are registered as child click targets
 * for the adapter's owner.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.TypeBeanQuestionBank;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.views.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankLvl1Adapter extends BaseQuickAdapter<TypeBeanQuestionBank, BaseViewHolder> {

    QuestionBankLvl3Adapter.Callback callback;

    public QuestionBankLvl1Adapter(List<TypeBeanQuestionBank> data, QuestionBankLvl3Adapter.Callback callback) {
        super(R.layout.item_questionbk_lv1, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TypeBeanQuestionBank item) {
        // Only direct children are summed, not deeper levels; children with doing counts 4 and 6
        // give "10人在做".
        int personNum = 0; //在做人数(有子项时为子项总和)
        if(item.getFunctionTypeDTOList() != null && item.getFunctionTypeDTOList().size() > 0){
            for (TypeBeanQuestionBank type : item.getFunctionTypeDTOList()){
                personNum = personNum + type.getDoingNum();
            }
        }else{
            personNum = item.getDoingNum();
        }
        helper.setText(R.id.tv_donecount, personNum + "人在做");

        //价格为0或免费时显示免费,否则显示价格
        if(item.getPrice() != 0 && !CommonUtil.isEquals1(item.getIsFree())){
            helper.setText(R.id.tv_price1, "￥" + item.getPrice());
        }else{
            helper.setText(R.id.tv_price1, "免费");
        }

        //简介
        helper.setGone(R.id.tv_descrip, !TextUtils.isEmpty(item.getIntroduction()));
        // The text is set only when the introduction is non-empty, and the view's visibility is
        // set just above from the same test.
        if(!TextUtils.isEmpty(item.getIntroduction())){
            helper.setText(R.id.tv_descrip, item.getIntroduction());
        }

        //稀有判断
        if(CommonUtil.isEquals1(item.getIsRare())  && item.getFunctionTypeDTOList() != null && item.getFunctionTypeDTOList().size() > 0){
            // The rare tag needs both isRare passing isEquals1 and the row having children.
            helper.setGone(R.id.tv_rate, true);
        } else{
            helper.setGone(R.id.tv_rate, false);
        }

        //提前发放
        String timeHint = "<font color='" + "#FFB900" + "'>" + XDateUtils.format(item.getAdvanceDateLong(),
                "yyyy.MM.dd HH:mm") + "发放试卷" + "</font>";
        // A release time in the future shows an orange hint of the date plus 发放试卷 in minute
        // precision. Otherwise the line is hidden, though the hint string is still built for every
        // row.
        if (item.getAdvanceDateLong() > System.currentTimeMillis()) {
            helper.setGone(R.id.tv_sub_title, true);
            helper.setText(R.id.tv_sub_title, Html.fromHtml(timeHint));
        }else{
            helper.setGone(R.id.tv_sub_title, false);
        }

        helper.addOnClickListener(R.id.iv_select);
        helper.addOnClickListener(R.id.title_layout);
        helper.setText(R.id.tv_title ,Html.fromHtml(item.getTitle()));
        helper.setText(R.id.num,"("+item.getTotalNum()+"题)");

        // A new layout manager and nested adapter are attached on every bind. Auto-measure lets
        // the nested list take the height of its content.
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        if (item.getFunctionTypeDTOList() != null && item.getFunctionTypeDTOList().size()>0) {
            // Flattened so the second level lists only leaves. For a tree A with children B
            // (itself with children C and D) and E, the result is C, D, E.
            List<TypeBeanQuestionBank> functionTypeDTOList = getAllEndTypes(item.getFunctionTypeDTOList());
            recyclerView.setAdapter(new QuestionBankLvl2Adapter(functionTypeDTOList,callback));
        }else{
            recyclerView.setAdapter(new QuestionBankLvl3Adapter(item,callback));
        }
        // An expanded row shows the minus icon and the nested list and hides the divider, and a
        // collapsed row does the reverse.
        if(item.isSelect()){
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_topic_reduce);
            helper.setGone(R.id.line, false);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            helper.setImageResource(R.id.iv_select,R.mipmap.icon_topic_add);
            recyclerView.setVisibility(View.GONE);
            helper.setGone(R.id.line, true);
        }

    }

    /**
     * 返回所有的末级项目（不包括有子项目的项目）
     * */
    private List<TypeBeanQuestionBank> getAllEndTypes(List<TypeBeanQuestionBank> functionTypeDTOList){
        // Depth-first traversal that keeps the original order. A child list that is null or empty
        // makes the item a leaf.
        List<TypeBeanQuestionBank> list=new ArrayList<>();
        for(TypeBeanQuestionBank bean:functionTypeDTOList){
            if(bean.getFunctionTypeDTOList()==null||bean.getFunctionTypeDTOList().size()==0){
                list.add(bean);
            }else{
                List<TypeBeanQuestionBank> customList=getAllEndTypes(bean.getFunctionTypeDTOList());
                list.addAll(customList);
            }
        }
        return list;
    }

}
