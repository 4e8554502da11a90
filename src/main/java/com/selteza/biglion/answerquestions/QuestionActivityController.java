/*
 * Loads a paper's questions for the answering screen and caches them in memory. getQuestion
 * requests by paper, tab and model. On success it stores each question under its position and each
 * answer card under its question id. The constructor's context is passed to the request and its
 * callback.
 */
package com.selteza.biglion.answerquestions;

import android.content.Context;

import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.QuestionLoadBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionActivityController {

    /**
     * Position, meaning start plus index within the loaded batch, to question; a later load
     * covering the same positions overwrites them.
     */
    Map<Integer, QuestionSimple> questionSimpleMap = new HashMap<>();
    /**
     * Question id to answer card; a repeated id keeps the last card loaded.
     */
    Map<Integer, AnswerCardBean> answerCardBeanMap = new HashMap<>();

    Context mContext;
    QuestionActivityView view;

    public QuestionActivityController(Context context, QuestionActivityView view){
        mContext = context;
        this.view = view;
    }


    /**
     * 请求题目，结果从 start 位置开始存入
     */
    public void getQuestion(int paperId, int homePaperTab, int modelId, final int start, int pageSize){
        NetWorkRequest.getQuestionsByPaperId(mContext, paperId, homePaperTab, modelId, new JsonCallback<BaseResult<QuestionLoadBean>>(mContext,true) {
            @Override
            public void onSuccess(Response<BaseResult<QuestionLoadBean>> response) {
                QuestionLoadBean questionLoadBean = response.body().getData();
                List simpleList = questionLoadBean.getQuestionDTOS();
                List<AnswerCardBean> answerCards = questionLoadBean.getAnswerCardDTOS();

                // Example: start 20 with three questions stores keys 20, 21 and 22.
                for (int i=0;i<simpleList.size();i++){
                    ((Map) questionSimpleMap).put(start+i,simpleList.get(i));
                }

                for (AnswerCardBean answerCard:answerCards){
                    answerCardBeanMap.put(answerCard.getQuestionId(),answerCard);
                }
            }
        });
    }

    public void changePage(int position){
    }
}
