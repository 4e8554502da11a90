/*
 * Renders an answer report as an expandable tree of CasfilBean rows. Each row shows its HTML
 * title, time used, and accuracy or "?" when accuracy is hidden. Rows with children get a toggle
 * icon. When expanded, a row builds a nested AnswerReportAdapter over its children with the same
 * accuracy flag, so the tree can nest to any depth.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.CasfilBean;
import com.selteza.biglion.utils.XDateUtils;

import java.util.List;

public class AnswerReportAdapter extends BaseQuickAdapter<CasfilBean, BaseViewHolder> {

    boolean isShowAccuracy = true;

    /**
     * Rebinds every row; nested adapters are rebuilt during binding, so expanded children pick up
     * the new flag too.
     */
    public void setShowAccuracy(boolean showAccuracy) {
        isShowAccuracy = showAccuracy;
        notifyDataSetChanged();
    }

    public AnswerReportAdapter(List list, boolean isShowAccuracy) {
        super(R.layout.item_answer_report, list);
        this.isShowAccuracy = isShowAccuracy;
    }


    @Override
    protected void convert(BaseViewHolder holder, CasfilBean item) {
        holder.addOnClickListener(R.id.lay_all);
        // Markup in the title is rendered as styled text rather than shown literally.
        holder.setText(R.id.name, Html.fromHtml(item.getCassfierTitle()));
        // A used time of 0 is shown as "00:00" without calling the formatter.
        holder.setText(R.id.time, item.getUsedTime() == 0 ? "00:00" : XDateUtils.format(Long.valueOf(item.getUsedTime()), "mm:ss"));
        if (isShowAccuracy)
            holder.setText(R.id.count, item.getAccuracy());
        else
            holder.setText(R.id.count, "?");
        RecyclerView recyclerView = holder.getView(R.id.recycleView);

        if (item.getSon() != null && item.getSon().size() > 0) {
            // In this holder, setGone with true shows the view, so the toggle appears only for
            // rows with children.
            holder.setGone(R.id.select, true);
            if (item.isSelect()) {
                holder.setImageResource(R.id.select, R.mipmap.close_black);
                recyclerView.setVisibility(View.VISIBLE);
                // A new child adapter is built on every bind of an expanded row, carrying
                // isShowAccuracy down so children match their parent.
                AnswerReportAdapter adapter = new AnswerReportAdapter(item.getSon(), isShowAccuracy);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(adapter);
            } else {
                holder.setImageResource(R.id.select, R.mipmap.open_black);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            holder.setGone(R.id.select, false);
            recyclerView.setVisibility(View.GONE);
        }
        // Toggling flips isSelect and rebinds this adapter's rows, which builds or hides the
        // nested list.
        holder.getView(R.id.select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        });
    }
}
