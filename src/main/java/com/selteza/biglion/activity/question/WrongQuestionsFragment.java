/*
 * Shows a user's wrong-answer questions as a tree of categories, where each category can hold
 * questions and child categories, and lets the user mark questions and delete them on the server.
 * getWrongQuestions fetches the tree for modelId; pack prunes categories with no questions beneath
 * them and refills mDatas, which the adapter displays. Toggling an item or the select-all icon
 * sets delete flags down the subtree through setDeleteSelection. delete gathers flagged questions
 * with getAllSelect, sends their ids, then reloads. initParams must run before initData, since the
 * request uses modelId.
 */
package com.selteza.biglion.activity.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.adapter.WrongQuestionsAdapter;
import com.selteza.biglion.bean.TypeBeanCollectionData;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.retrofit.RetrofitClient;
import com.selteza.biglion.retrofit.base.ApiSubscriber;
import com.sm.appbase.net.exception.NetErrorException;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.appbase.net.base.BaseResult;
import com.sm.appbase.net.base.Optional;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WrongQuestionsFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.all)
    ImageView all;

    private WrongQuestionsAdapter mAdapter;


    /**
     * Drives the select-all icon; any single-item toggle resets it to false, because the list may
     * then be only partly selected.
     */
    boolean isSelectAll=false;

    /**
     * Category code sent as the request's first argument; read from the "modelId" argument by
     * initParams.
     */
    String modelId;

    /**
     * Stores modelId under the same "modelId" key that initParams reads back.
     */
    public static WrongQuestionsFragment getInstance(String modelId) {
        Bundle bundle = new Bundle();
        bundle.putString("modelId", modelId);
        WrongQuestionsFragment fragment = new WrongQuestionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter holds this same list instance, so pack clears and refills it instead of
     * assigning a new list.
     */
    private List<TypeBeanCollectionData> mDatas=new ArrayList<>();


    @Override
    public void initParams(Bundle params) {
        modelId=params.getString("modelId");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_questions_data;
    }


    @Override
    protected void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WrongQuestionsAdapter(mActivity, mDatas,true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TypeBeanCollectionData data = mAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.lay_all:
                        // Flips the item's select flag, which is separate from the delete flag
                        // used by delete().
                        data.setSelect(!data.isSelect());
                        mAdapter.notifyDataSetChanged();

                        break;
                    case R.id.iv_select:
                        // Flips this item's delete flag and copies it to all nested categories and
                        // questions.
                        data.setDeleteSelect(!data.isDeleteSelect());
                        setDeleteSelection(data,data.isDeleteSelect());
                        mAdapter.notifyDataSetChanged();

                        isSelectAll=false;
                        all.setImageDrawable(ContextCompat.getDrawable(mContext, isSelectAll ? R.mipmap.icon_select_a : R.mipmap.icon_select));

                        break;

                }

            }
        });
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);

        mAdapter.setEmptyView(emptyView);

        // The empty view stays hidden until a response or failure arrives, so it does not show
        // while loading.
        mAdapter.isUseEmpty(false);

        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            getWrongQuestions(modelId);
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getWrongQuestions(modelId);
        // Starts the refresh indicator; the request callbacks stop it with finishRefresh.
        refreshLayout.autoRefresh();
    }


    @OnClick({R.id.all, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all:
                // Applies the new select-all state to every top-level item, and setDeleteSelection
                // carries it down each subtree.
                isSelectAll=!isSelectAll;
                all.setImageDrawable(ContextCompat.getDrawable(mContext, isSelectAll ? R.mipmap.icon_select_a : R.mipmap.icon_select));
                if(mDatas!=null){
                    for(TypeBeanCollectionData l:mDatas){
                        l.setDeleteSelect(isSelectAll);
                        setDeleteSelection(l,isSelectAll);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.delete:

                // Deletion only runs from the dialog's OK listener, never directly from the click.
                HintConfirmDialog cancelCourseDialog = new HintConfirmDialog(mContext, "学习助手温馨提示", "是否删除");
                cancelCourseDialog.show();
                cancelCourseDialog.setOkListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete();
                        cancelCourseDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 设置删除选择
     */
    void setDeleteSelection(TypeBeanCollectionData data, boolean b) {
        // Recurses depth-first, so every descendant category and its questions get flag b.
        if (data.getFunctionTypeDTOList() != null) {
            for (TypeBeanCollectionData d : data.getFunctionTypeDTOList()) {
                d.setDeleteSelect(b);
                setDeleteSelection(d, b);
            }
        }

        if (data.getQuestionList() != null) {
            for (QuestionSimple q : data.getQuestionList()) {
                q.setDeleteSelect(b);
            }
        }
    }

    /**
     * 删除
     */
    void delete() {
        // Ids are joined with commas, e.g. selected questions with member ids 11 and 12 give
        // "11,12"; with nothing selected the string is empty.
        List<QuestionSimple> questions=getAllSelect(mDatas);
        StringBuilder questionId=new StringBuilder();
        for(int i=0;i<questions.size();i++){
            if(i!=0){
                questionId.append(",");
            }
            questionId.append(questions.get(i).getMemberQuestionId());
        }

        // When not logged in, no request is sent and nothing changes.
        if (CommonUtil.isLogin(mActivity)) {
            NetWorkRequest.deleteWrongAns(this, questionId.toString(), new JsonCallback<BaseResult<String>>(mContext, false) {
                @Override
                public void onSuccess(Response<BaseResult<String>> response) {
                    XToast.toast(mContext,"已删除");
                    // Reloads the tree, so deleted questions disappear and emptied categories are
                    // pruned again.
                    getWrongQuestions(modelId);
                }
            });
        }
    }

    /**
     * 遍历下级已经选着的题目
     */
    List<QuestionSimple> getAllSelect(List<TypeBeanCollectionData> data){
        // Collects only questions whose delete flag is set; category flags themselves are not
        // checked. Each item's own questions come before those of its children.
        List<QuestionSimple> select=new ArrayList<>();
        if(data==null){
            return select;
        }
        for(TypeBeanCollectionData da:data){
            if(da.getQuestionList()!=null&&da.getQuestionList().size()>0){
                for(QuestionSimple q:da.getQuestionList()){
                    if(q.isDeleteSelect()){
                        select.add(q);
                    }
                }
            }
            if(da.getFunctionTypeDTOList()!=null&&da.getFunctionTypeDTOList().size()>0){
                select.addAll(getAllSelect(da.getFunctionTypeDTOList()));
            }

        }
        return select;
    }


    public void getWrongQuestions(String typeCode) {
        // Hides the empty view while the request runs; every callback below turns it back on.
        mAdapter.isUseEmpty(false);
        apply(RetrofitClient.getInstance().getApi().getAppMyQuestionErrorTypeLowerInfo(typeCode,"1")).subscribe(new ApiSubscriber<Optional<List<TypeBeanCollectionData>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                bindDispos(d);
            }

            @Override
            public void onNext(Optional<List<TypeBeanCollectionData>> listOptional) {
                super.onNext(listOptional);
                mAdapter.isUseEmpty(true);
                // A null list is ignored by pack, so the previously shown data stays.
                WrongQuestionsFragment.this.pack(listOptional.getIncludeNull());

                // Guards against the view having been unbound before the response arrives.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            protected void onFail(NetErrorException e) {
                super.onFail(e);
                mAdapter.isUseEmpty(true);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                mAdapter.isUseEmpty(true);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            }
        });
    }

    private void pack(List<TypeBeanCollectionData> questions) {
        if (questions!=null) {
            // Pruning happens on the fetched list before it is copied in, so the adapter never
            // sees empty categories.
            deleteEmpty(questions);
            mDatas.clear();
            mDatas.addAll(questions);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除所有下级没有题目的好父类
     */
    public void deleteEmpty(List<TypeBeanCollectionData> list) {

        // Uses an Iterator so that categories can be removed while looping without a
        // ConcurrentModificationException.
        if(list==null){
            return;
        }
        Iterator<TypeBeanCollectionData> iterator = list.iterator();
        while (iterator.hasNext()) {
            TypeBeanCollectionData course = iterator.next();
            int num = numPagerInChild(course);
            // Stores the subtree question total on each category. Example: A has 2 questions and a
            // child B with none; A gets 2 and stays, then the recursion removes B.
            course.setQuesCount(num);
            if (num == 0) {
                iterator.remove();
            } else {
                // Only surviving categories are recursed into; a removed one's children go with
                // it.
                deleteEmpty(course.getFunctionTypeDTOList());
            }
        }
    }

    /**
     * 获取下级所有题目数量
     */
    public int numPagerInChild(TypeBeanCollectionData course) {
        // Counts direct questions plus all questions in nested categories. Example: 3 questions,
        // with children holding 2 and 1, gives 6.
        int child = 0;
        if (course.getFunctionTypeDTOList() != null) {
            for (TypeBeanCollectionData cour : course.getFunctionTypeDTOList()) {
                child += numPagerInChild(cour);
            }
        }
        if (course.getQuestionList() != null) {
            child += course.getQuestionList().size();
        }
        return child;
    }

    /**
     * Returns the live list the adapter shows, not a copy, so changes to it affect the display.
     */
    public List<TypeBeanCollectionData> getmDatas() {
        return mDatas;
    }
}
