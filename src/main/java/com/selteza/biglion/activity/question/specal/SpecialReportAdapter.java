/*
 * Shows one row per ReportBean, each with a one-based group label and a five-column grid of that
 * group's answer cards. Tapping a card's lay_all child makes its group current in
 * SpecialDoingQuestions and works out which question and which child to open. It then calls
 * startDo with TYPE_CHECKAS to show that question again.
 */
package com.selteza.biglion.activity.question.specal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.adapter.ReportAnswerCardAdapter;
import com.selteza.biglion.bean.questionbean.AnswerCardAdapterBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;

import java.util.List;

public class SpecialReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {
    public SpecialReportAdapter(List<ReportBean> data) {
        super(R.layout.item_special_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        // groupNum 0 is shown as group 1.
        helper.setText(R.id.groupNum, "第" + (item.getGroupNum() + 1) + "组");
        RecyclerView view = helper.getView(R.id.recycleView);
        // A new grid adapter is built on every bind, so a recycled row takes its cards and its
        // listener from the current item.
        view.setLayoutManager(new GridLayoutManager(mContext, 5));
        ReportAnswerCardAdapter adapter = new ReportAnswerCardAdapter(item.getAnswerCardAdapterBeans());
        view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Group state is set before the lookup below, because both the lookup and startDo
                // read SpecialDoingQuestions.questions.
                SpecialDoingQuestions.nowPosition = item.getGroupNum();
                SpecialDoingQuestions.questions = SpecialDoingQuestions.special.get(item.getGroupNum()).getQuestionDTOS();
                // This item is the tapped card, while the enclosing item is the row's ReportBean.
                AnswerCardAdapterBean item = (AnswerCardAdapterBean) adapter.getItem(position);
                if (view.getId() == R.id.lay_all) {
                    //计算innerPosition
                    int innerPosition = 0;
                    if (SpecialDoingQuestions.questions.get(item.getPositionInQuestion()).getQuestionList() != null && SpecialDoingQuestions.questions.get(item.getPositionInQuestion()).getQuestionList().size() > 0) {
                        for (int i = 0; i < SpecialDoingQuestions.questions.get(item.getPositionInQuestion()).getQuestionList().size(); i++) {
                            QuestionSimple simpleQuestionChild = (QuestionSimple) SpecialDoingQuestions.questions.get(item.getPositionInQuestion()).getQuestionList().get(i);
                            if (item.getQuestionSimple().getId() == simpleQuestionChild.getId()) {
                                innerPosition = i;
                                break;
                            }
                        }
                    }
                    SpecialDoingQuestions.startDo(mContext, item.getPositionInQuestion(), innerPosition, SpecialDoingQuestions.TYPE_CHECKAS, false);
                }
            }
        });
    }

    /**
     * Does the same lookup as the listener set in convert, but reads
     * SpecialDoingQuestions.questions as it stands, without selecting a group first.
     */
    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            AnswerCardAdapterBean item = (AnswerCardAdapterBean) adapter.getItem(position);
            if (view.getId() == R.id.lay_all) {
                //计算innerPosition
                int innerPosition = 0;
                if (SpecialDoingQuestions.questions.get(item.getPositionInQuestion()).getQuestionList() != null && SpecialDoingQuestions.questions.get(item.getPositionInQuestion()).getQuestionList().size() > 0) {
                    for (int i = 0; i < SpecialDoingQuestions.questions.get(item.getPositionInQuestion()).getQuestionList().size(); i++) {
                        QuestionSimple simpleQuestionChild = SpecialDoingQuestions.questions.get(item.getPositionInQuestion()).getQuestionList().get(i);
                        if (item.getQuestionSimple().getId() == simpleQuestionChild.getId()) {
                            innerPosition = i;
                            break;
                        }
                    }
                }
                SpecialDoingQuestions.startDo(mContext, item.getPositionInQuestion(), innerPosition, SpecialDoingQuestions.TYPE_CHECKAS, false);
            }
        }
    };
}
