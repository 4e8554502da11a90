/*
 * Binds second-level question-bank rows, each with its own paper list from
 * QuestionBankLvl3Adapter. Unlike the first level, this adapter handles expansion itself: tapping
 * iv_select flips the item's isSelect and either rebinds at once or hands the item to the
 * callback's loadMore. A title tap goes to callback.itemTitleClick. The rare tag and the
 * future-release hint follow item fields, and the divider is hidden on the last row.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.TypeBeanQuestionBank;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.views.CustomLinearLayoutManager;

import java.util.List;

public class QuestionBankLvl2Adapter extends BaseQuickAdapter<TypeBeanQuestionBank, BaseViewHolder> {

    QuestionBankLvl3Adapter.Callback callback;

    public QuestionBankLvl2Adapter(List<TypeBeanQuestionBank> data, QuestionBankLvl3Adapter.Callback callback) {
        super(R.layout.item_questionbk_lv2, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TypeBeanQuestionBank item) {

        if(CommonUtil.isEquals1(item.getIsRare())){
            helper.setGone(R.id.tv_rate, true);
        } else{
            helper.setGone(R.id.tv_rate, false);
        }

        String timeHint = "<font color='" + "#FFB900" + "'>" + XDateUtils.format(item.getAdvanceDateLong(),
                "yyyy.MM.dd HH:mm:ss") + "发放试卷"+"</font>";
        // Same rule as the first level, but the hint is formatted with seconds.
        if (item.getAdvanceDateLong() > System.currentTimeMillis()) {
            helper.setGone(R.id.tv_sub_title, true);
            helper.setText(R.id.tv_sub_title, Html.fromHtml(timeHint));
        }else{
            helper.setGone(R.id.tv_sub_title, false);
        }

        helper.setText(R.id.num,"("+item.getTotalNum()+"题)");
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getTitle());

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);

        //下拉选中状态
        helper.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped first, so when loadMore receives the item its isSelect
                // already holds the new state. This happens on any tap while the item has no
                // papers.
                item.setSelect(!item.isSelect());
                //已有试卷则直接刷新,否则通过回调加载
                if(item.getPagers() != null && item.getPagers().size() > 0){
                    // Papers are already present, so rebinding is enough to show or hide them.
                    notifyDataSetChanged();
                }else {
                    if(callback != null){
                        callback.loadMore(item);
                    }
                }
            }
        });
        //标题点击
        helper.getView(R.id.title_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.itemTitleClick(item);
            }
        });
        // The nested adapter is rebuilt from the item on each bind, so papers attached to the item
        // later appear after the next rebind.
        recyclerView.setAdapter(new QuestionBankLvl3Adapter(item,callback));
        if(item.isSelect()){
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_topic_reduces);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            helper.setImageResource(R.id.iv_select,R.mipmap.icon_topic_adds);
            recyclerView.setVisibility(View.GONE);
        }

        // Compares the row position with the data size. With 3 rows, only the row at position 2
        // hides its divider.
        if (helper.getLayoutPosition() == mData.size() - 1){
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }



}
