/*
 * Shows the user's wrong answers as a tree of categories, one tree per top-level tab, with
 * per-question delete selection, deletion and PDF export of the selected questions. getHomeItems
 * fills the tab strip, selects the first tab and calls getWrongQuestions, whose result goes
 * through pack: deleteEmpty prunes and counts the tree on a worker thread, then the UI thread
 * stores it in datacatch and copies it into mDatas if that tab is still selected. Selection flags
 * live on the cached beans themselves, so getAllSelect, isSelectAllQst and setDeleteSelection all
 * walk the same datacatch tree that the list adapter displays.
 */
package com.selteza.biglion.activity.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.CurriculumTitleAdapter;
import com.selteza.biglion.adapter.WrongQuestionsAdapter;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.TypeBeanCollectionData;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.event.WrongQuestionClickEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.retrofit.RetrofitClient;
import com.selteza.biglion.retrofit.base.ApiSubscriber;
import com.sm.appbase.net.exception.NetErrorException;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.NOpenFiles;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;
import com.sm.appbase.net.base.Optional;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WrongQuestionsActivityOld extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.all)
    ImageView all;
    private CurriculumTitleAdapter mTitleAdapter;
    /**
     * Top-level nodes of the selected tab's tree, backing mAdapter; refilled from datacatch rather
     * than edited in place.
     */
    private List<TypeBeanCollectionData> mDatas = new ArrayList<>();
    private List<CurriculumTitleBean> mTitleDatas = new ArrayList<>();
    private WrongQuestionsAdapter mAdapter;
    /**
     * The tab whose tree is on screen; null until getHomeItems succeeds, and compared by reference
     * in pack to drop results for tabs the user has left.
     */
    TypeBean typeBeanSelect;
    /**
     * Cache of pruned trees keyed by tab id; an entry that is missing or has size 0 counts as a
     * miss and triggers a new request.
     */
    Map<Integer, List<TypeBeanCollectionData>> datacatch = new HashMap<>();
    /**
     * Drives the select-all icon: flipped by the all button, cleared by any single toggle, and set
     * again by the event handler once every question is selected.
     */
    boolean isSelectAll = false;
    int selectNum = 0;
    /**
     * Last wrong-question total from getWorngSum, kept as the server's string.
     */
    String wrongNum = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_questions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
        // Paired with the unregister in onDestroy so the WrongQuestionClickEvent subscriber does
        // not outlive the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_wrong_questions));
        line.setVisibility(View.GONE);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getResources().getDrawable(R.mipmap.icon_pdf), null,
                null, null
        );

        LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
        layoutmanager.setOrientation(RecyclerView.HORIZONTAL);
        // The title list holds TypeBean objects added in getHomeItems, so TypeBean must extend
        // CurriculumTitleBean; the cast on the item click relies on that.
        mTitleAdapter = new CurriculumTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(layoutmanager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mRecyclerViewTitle.scrollToPosition(position);
                typeBeanSelect = (TypeBean) mTitleAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.lay_all:
                        // The list is cleared and redrawn first, so a cache miss shows an empty
                        // list while the request runs instead of the previous tab's tree.
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                        if (datacatch.get(typeBeanSelect.getId()) == null ||
                                datacatch.get(typeBeanSelect.getId()).size() == 0) {
                            getWrongQuestions(typeBeanSelect);
                        } else {
                            mDatas.addAll(datacatch.get(typeBeanSelect.getId()));
                            mAdapter.notifyDataSetChanged();
                        }
                        // Exactly one tab stays highlighted: all flags are cleared and then only
                        // the tapped tab is set.
                        for (CurriculumTitleBean bean : mTitleDatas) {
                            bean.setSelect(false);
                        }
                        typeBeanSelect.setSelect(true);
                        mTitleAdapter.notifyDataSetChanged();
                        break;
                    default:
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WrongQuestionsAdapter(this, mDatas, true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TypeBeanCollectionData bean = (TypeBeanCollectionData) mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Flips the item's own select flag, which is separate from the
                        // delete-selection flag toggled by iv_select.
                        bean.setSelect(!bean.isSelect());
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_select:
                        // Toggling a node's delete checkbox cascades the same value to every
                        // descendant node and question through setDeleteSelection.
                        bean.setDeleteSelect(!bean.isDeleteSelect());
                        setDeleteSelection(bean, bean.isDeleteSelect());
                        mAdapter.notifyDataSetChanged();
                        // Any manual toggle drops the select-all state; the event handler may set
                        // it back if the whole tree ends up selected.
                        isSelectAll = false;
                        all.setImageDrawable(ContextCompat.getDrawable(mContext, isSelectAll ? R.mipmap.icon_select_a : R.mipmap.icon_select));
                        break;
                }
            }
        });
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(inflate);
        // The empty view is held back until pack has delivered data, so it does not flash while
        // loading.
        mAdapter.isUseEmpty(false);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no tabs loaded yet there is no typeBeanSelect to reload, so a pull only
                // clears the list.
                if (mTitleDatas.size() > 0) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    // Dropping the cache entry forces a real network reload; pack refills it when
                    // the response arrives.
                    datacatch.remove(typeBeanSelect.getId());
                    OkGo.getInstance().cancelTag(this);
                    getWrongQuestions(typeBeanSelect);
                } else {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        // The title count and the tab list are requested independently; the first tab's questions
        // load only after the tab list arrives.
        getWorngSum();
        getHomeItems();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.delete, R.id.all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The dialog text shows 300 minus getExportErrNum as already used and
                // getExportErrNum as remaining; for example, a stored count of 120 shows 180 used
                // and 120 remaining.
                String text = "每用户累计生成300题\n已累计生成<font color='#FF6B00'>" + (300 - Objects.requireNonNull(SPUtils.getUserInfo(mContext)).getExportErrNum()) + "</font>题,还剩<font color='#FF6B00'>" + Objects.requireNonNull(SPUtils.getUserInfo(mContext)).getExportErrNum() + "</font>题";
                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "星知学堂温馨提示", text);
                dialog.setButtonText("取消", "确定生成PDF");
                dialog.setOkListener(v -> {
                    // packPdf collects the selection and checks it against the export allowance
                    // before any request is sent.
                    packPdf();
                    dialog.dismiss();
                });
                dialog.setCancelListener(v -> {
                    dialog.dismiss();
                });
                dialog.show();
                break;
            case R.id.delete:
                HintConfirmDialog dialog2 = new HintConfirmDialog(mContext, "星知学堂温馨提示", "是否删除");
                dialog2.show();
                dialog2.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // delete does nothing if no question in the selected tab is marked.
                        delete();
                        dialog2.dismiss();
                    }
                });
                break;
            case R.id.all:
                isSelectAll = !isSelectAll;
                all.setImageDrawable(ContextCompat.getDrawable(mContext, isSelectAll ? R.mipmap.icon_select_a : R.mipmap.icon_select));
                // Select-all walks the cached tree for the current tab; with no tab or no cached
                // tree, only the icon changes.
                if (typeBeanSelect != null && datacatch.get(typeBeanSelect.getId()) != null) {
                    for (TypeBeanCollectionData data : datacatch.get(typeBeanSelect.getId())) {
                        data.setDeleteSelect(isSelectAll);
                        // The top-level flag is set here and setDeleteSelection pushes the same
                        // value down to every descendant node and question.
                        setDeleteSelection(data, isSelectAll);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public void getHomeItems() {
        NetWorkRequest.getHomeItems(this, new JsonCallback<BaseResult<List<TypeBean>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<TypeBean>>> response) {
                List<TypeBean> beans = response.body().getData();
                if (beans != null && beans.size() > 0) {
                    // The first tab is highlighted and becomes typeBeanSelect before its questions
                    // are requested, so pack's reference check matches it.
                    beans.get(0).setSelect(true);
                    typeBeanSelect = beans.get(0);
                    mTitleDatas.clear();
                    mTitleDatas.addAll(beans);
                    mTitleAdapter.notifyDataSetChanged();
                    getWrongQuestions(typeBeanSelect);
                }
            }

        });
    }

    public void getWrongQuestions(TypeBean typeBean) {
        // Starts the refresh indicator; onNext, onFail and onComplete each stop it, and the null
        // check covers a callback arriving after the views are gone.
        refreshLayout.autoRefresh();
        mAdapter.isUseEmpty(false);
        apply(RetrofitClient.getInstance().getApi().getAppMyQuestionErrorTypeLowerInfo(String.valueOf(typeBean.getId()), "1"))
                .subscribe(new ApiSubscriber<Optional<List<TypeBeanCollectionData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription with bindDispos ties its lifetime to the
                        // activity's base class.
                        bindDispos(d);
                    }

                    @Override
                    public void onNext(Optional<List<TypeBeanCollectionData>> beans) {
                        super.onNext(beans);
                        // typeBean is the tab captured at request time, not necessarily the one
                        // selected when the response arrives.
                        pack(typeBean, beans.getIncludeNull());
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        super.onFail(e);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Prunes and counts the response off the main thread, then caches it on the UI thread under
     * the requested tab's id; the list is updated only if that tab is still selected, so a late
     * reply for another tab just fills the cache.
     */
    private void pack(TypeBean typeBean, final List<TypeBeanCollectionData> beans) {
        if (beans != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    deleteEmpty(beans);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            datacatch.put(typeBean.getId(), beans);
                            if (typeBean == typeBeanSelect) {
                                mDatas.clear();
                                if (datacatch.get(typeBean.getId()) != null) {
                                    mDatas.addAll(datacatch.get(typeBean.getId()));
                                }
                                // The empty view is enabled only now, so it shows when the pruned
                                // tree has no nodes left.
                                mAdapter.isUseEmpty(true);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }).start();
        } else {
            // A null body clears the visible list but stores nothing, so the next tab click
            // requests again.
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does the same job as getWrongQuestions through the OkGo NetWorkRequest path, with the same
     * prune, cache and selected-tab check and with the indicator stopped in onFinish.
     */
    public void getCollections(final TypeBean typeBean) {
        refreshLayout.autoRefresh();
        mAdapter.isUseEmpty(false);
        NetWorkRequest.postQuestionErrorTypeLowerInfo(this, typeBean.getId(), "1", new JsonCallback<BaseResult<List<TypeBeanCollectionData>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<TypeBeanCollectionData>>> response) {
                if (response.body().getData() != null) {
                    List<TypeBeanCollectionData> beans = response.body().getData();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            deleteEmpty(beans);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    datacatch.put(typeBean.getId(), beans);
                                    if (typeBean == typeBeanSelect) {
                                        mDatas.clear();
                                        if (datacatch.get(typeBean.getId()) != null) {
                                            mDatas.addAll(datacatch.get(typeBean.getId()));
                                        }
                                        mAdapter.isUseEmpty(true);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }).start();
                } else {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Recursively sets the delete flag on every descendant category and on each question of this
     * node and its descendants; the node's own flag is left to the caller.
     */
    void setDeleteSelection(TypeBeanCollectionData data, boolean isSelect) {
        if (data.getFunctionTypeDTOList() != null) {
            for (TypeBeanCollectionData data1 : data.getFunctionTypeDTOList()) {
                data1.setDeleteSelect(isSelect);
                setDeleteSelection(data1, isSelect);
            }
        }
        if (data.getQuestionList() != null) {
            for (QuestionSimple qst : data.getQuestionList()) {
                qst.setDeleteSelect(isSelect);
            }
        }
    }

    void delete() {
        // Only questions in the selected tab's cached tree are collected; other tabs' selections
        // are ignored.
        List<QuestionSimple> list = getAllSelect(typeBeanSelect == null ? null : datacatch.get(typeBeanSelect.getId()));
        if (list.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Builds a comma-separated list of member question ids; for example, selected ids 5 and 9
        // give "5,9".
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(list.get(i).getMemberQuestionId());
        }
        // No request is made unless CommonUtil.isLogin returns true.
        if (CommonUtil.isLogin(this)) {
            NetWorkRequest.deleteWrongAns(this, sb.toString(), new JsonCallback<BaseResult<String>>(mContext, false) {

                @Override
                public void onSuccess(Response<BaseResult<String>> response) {
                    XToast.toast(mContext, "已删除");
                    // After a delete, both the title count and the current tab's tree are reloaded
                    // from the server.
                    getWorngSum();
                    getWrongQuestions(typeBeanSelect);
                }
            });
        }
    }

    /**
     * Depth-first walk returning every question whose delete flag is set, with a node's own
     * questions before those of its sub-categories; a null list gives an empty result.
     */
    List<QuestionSimple> getAllSelect(List<TypeBeanCollectionData> datas) {
        List<QuestionSimple> list = new ArrayList<>();
        if (datas == null) {
            return list;
        }
        for (TypeBeanCollectionData data : datas) {
            if (data.getQuestionList() != null && data.getQuestionList().size() > 0) {
                for (QuestionSimple qst : data.getQuestionList()) {
                    if (qst.isDeleteSelect()) {
                        list.add(qst);
                    }
                }
            }
            if (data.getFunctionTypeDTOList() != null && data.getFunctionTypeDTOList().size() > 0) {
                list.addAll(getAllSelect(data.getFunctionTypeDTOList()));
            }
        }
        return list;
    }

    void getWorngSum() {
        NetWorkRequest.getWrongSum(this, new JsonCallback<BaseResult<String>>(this, false) {

            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                wrongNum = response.body().getData();
                // The title reads as the base title plus "(n/300)", where n is the server's
                // string; for example, "12" gives "(12/300)".
                tvTitle.setText(getString(R.string.activity_wrong_questions) + "(" + response.body().getData() + "/300)");
            }
        });
    }

    //统计每项题数,删除没有题目的空子项
    public void deleteEmpty(List<TypeBeanCollectionData> src) {
        // Entries whose question count is zero are removed; survivors get their count stored and
        // have their children pruned the same way.
        if (src == null) {
            return;
        }
        Iterator<TypeBeanCollectionData> it = src.iterator();
        while (it.hasNext()) {
            TypeBeanCollectionData beans = it.next();
            // Count includes all descendants; for example, a node with one own question, a child
            // with 2 questions and an empty child gets 3, and the empty child is removed when its
            // own list is pruned.
            int n = numPagerInChild(beans);
            beans.setQuesCount(n);
            // Removal goes through the iterator so the list can be changed while walking it.
            if (n != 0) {
                deleteEmpty(beans.getFunctionTypeDTOList());
            } else {
                it.remove();
            }
        }
    }

    /**
     * Recursive total of questions in this node and all descendant categories; null lists count as
     * zero.
     */
    public int numPagerInChild(TypeBeanCollectionData beans) {
        int num = 0;
        if (beans.getFunctionTypeDTOList() != null) {
            for (TypeBeanCollectionData child : beans.getFunctionTypeDTOList()) {
                num += numPagerInChild(child);
            }
        }
        if (beans.getQuestionList() != null) {
            num += beans.getQuestionList().size();
        }
        return num;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxLoginResult(WrongQuestionClickEvent event) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sets the select-all state only when every question in the current tab's tree is
                // marked; it never clears it.
                if (isSelectAllQst(datacatch.get(typeBeanSelect.getId()))) {
                    WrongQuestionsActivityOld.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isSelectAll = true;
                            all.setImageDrawable(ContextCompat.getDrawable(mContext, isSelectAll ? R.mipmap.icon_select_a : R.mipmap.icon_select));
                        }
                    });
                }
            }
        }).run();
    }

    /**
     * Returns false on the first unmarked question found at any depth; a null list counts as not
     * all selected, while a tree with no questions counts as all selected.
     */
    private boolean isSelectAllQst(List<TypeBeanCollectionData> datas) {
        if (datas == null) {
            return false;
        }
        for (TypeBeanCollectionData data : datas) {
            if (data.getQuestionList() != null) {
                for (QuestionSimple qst : data.getQuestionList()) {
                    if (!qst.isDeleteSelect()) {
                        return false;
                    }
                }
            }
            if (data.getFunctionTypeDTOList() != null && !isSelectAllQst(data.getFunctionTypeDTOList())) {
                return false;
            }
        }
        return true;
    }

    private void packPdf() {
        List<QuestionSimple> list = getAllSelect(typeBeanSelect == null ? null : datacatch.get(typeBeanSelect.getId()));
        final List<Integer> ids = new ArrayList<>();
        // The export uses each question's getId, unlike delete, which sends getMemberQuestionId.
        for (int i = 0; i < list.size(); i++) {
            ids.add(list.get(i).getId());
        }

        if (ids.size() == 0) {
            XToast.toast(mContext, "请选择下载错题");
            return;
        }
        // The selected count is checked against the stored export allowance; for example, 4
        // selected with an allowance of 3 shows a toast and sends no request.
        if (ids.size() > SPUtils.getUserInfo(mContext)
                .getExportErrNum()) {
            XToast.toast(mContext, "已超过下载总数");
        } else {
            if (CommonUtil.isLogin(this)) {
                NetWorkRequest.packPDFWrong(this, ids, new JsonCallback<BaseResult<String>>(this, false) {

                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        if (response.body().getData() != null) {
                            // The PDF goes into a sub-folder of CommonUtil.getPath(), created if
                            // missing, under a name stamped with the current time.
                            String savePath = CommonUtil.getPath() + "/错题";
                            File file = new File(savePath);
                            if (!file.exists()) {
                                file.mkdirs();
                            }

                            String fileName = "错题" + XDateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH;mm:ss") + ".PDF";
                            // The response data is used as the download URL.
                            download(response.body().getData(), savePath, fileName);
                        }
                    }
                });
            }
        }
    }

    boolean isDownloading = false;

    private void download(String url, String savePath, String fileName) {
        // Only one download runs at a time; a second request while the flag is set shows a toast
        // and returns.
        if (isDownloading) {
            XToast.toast(mContext, "正在下载");
            return;
        }
        isDownloading = true;
        XToast.toast(mContext, "开始下载");
        NetWorkRequest.downloadCourse(getApplicationContext(), url, new FileCallback(savePath, fileName) {

            @Override
            public void onSuccess(Response<File> response) {
                XToast.toast(getApplicationContext(), "已下载");
                // The saved file is opened as soon as the download succeeds.
                NOpenFiles.openFile(WrongQuestionsActivityOld.this, response.body().getAbsoluteFile());
            }

            @Override
            public void downloadProgress(Progress progress) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The flag is reset in onFinish, so a failed download also allows another attempt.
                isDownloading = false;
                // Reloads the user info so the stored export allowance reflects this export before
                // the next dialog or check.
                getUserInfo(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fetches the current user and, when the data is not null, saves it with SPUtils; isShow is
     * passed on to the callback.
     */
    private void getUserInfo(boolean isShow) {
        NetWorkRequest.getUserInfo(this, new JsonCallback<BaseResult<UserInfoBean>>(mContext, false, false, isShow) {
            @Override
            public void onSuccess(Response<BaseResult<UserInfoBean>> response) {
                UserInfoBean userInfoBean = response.body().getData();
                if (userInfoBean != null) {
                    SPUtils.updateUserInfo(mContext, userInfoBean);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


}
