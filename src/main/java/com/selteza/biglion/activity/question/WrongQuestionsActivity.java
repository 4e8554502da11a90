/*
 * Shows the user's wrong questions as one page per question type, and exports the questions ticked
 * on the visible page as a PDF. initView links a horizontal title strip and the pager so that
 * tapping a title or swiping a page highlights the same index, then requests the type list and the
 * wrong-question count. Export runs from the dialog's confirm button to packPdf, which gathers
 * ticked question ids from the current page's fragment and requests a PDF link from the server.
 * download then saves and opens the file, and afterwards the stored user info is refetched so the
 * remaining export quota is current.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.CurriculumTitleAdapter;
import com.selteza.biglion.adapter.IndexFragmentAdapter;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.TypeBeanCollectionData;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.NOpenFiles;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.NoScrollViewPager;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * mTitleDatas and mFragments are filled together in getHomeItems, one entry per type in the same
 * order, so a title index is also a pager index.
 */
public class WrongQuestionsActivity extends BaseActivity {

    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private CurriculumTitleAdapter mTitleAdapter;
    private List<CurriculumTitleBean> mTitleDatas = new ArrayList<>();

    private IndexFragmentAdapter adapter;
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds the server's wrong-question count as text and stays "0" until getWorngSum answers.
     */
    String wrongNum = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_questions_type;
    }

    @Override
    protected void initView() {
        tvRight.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_pdf), null, null, null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleAdapter = new CurriculumTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(manager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Selection is exclusive: every title is cleared, then only the tapped one is
                // marked, and the full refresh redraws the strip. The cast to TypeBean holds
                // because getHomeItems fills the list only with TypeBean items.
                mRecyclerViewTitle.scrollToPosition(i);
                TypeBean curriculumTitleBean = (TypeBean) mTitleAdapter.getItem(i);
                for (int j = 0; j < mTitleDatas.size(); j++) {
                    CurriculumTitleBean titleBean = mTitleDatas.get(j);
                    titleBean.setSelect(false);
                }
                curriculumTitleBean.setSelect(true);
                mTitleAdapter.notifyDataSetChanged();
                // The pager moves only when the index is below its current child view count;
                // otherwise only the title highlight changes.
                if (i < viewPager.getChildCount()) {
                    viewPager.setCurrentItem(i);
                }

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe to page i highlights title i, the same way a tap on a title does.
                mRecyclerViewTitle.scrollToPosition(i);
                TypeBean curriculumTitleBean = (TypeBean) mTitleAdapter.getItem(i);
                for (int j = 0; j < mTitleDatas.size(); j++) {
                    CurriculumTitleBean titleBean = mTitleDatas.get(j);
                    titleBean.setSelect(false);
                }
                curriculumTitleBean.setSelect(true);
                mTitleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both requests are asynchronous, so no pages exist until getHomeItems answers; if packPdf
        // runs before that, it finds no fragments and shows a toast.
        getHomeItems();
        getWorngSum();

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Builds the quota text around a fixed limit of 300 and wraps the two counts in
                // font tags. With getExportErrNum at 120 it reads 180 generated and 120 left.
                // Objects.requireNonNull throws if no user info is stored.
                String data = "每用户累计生成300题\n已累计生成<font color='#FF6B00'>" + (300 - (Objects.requireNonNull(SPUtils.getUserInfo(mContext)).getExportErrNum()))
                        + "</font>题,还剩<font color='#FF6B00'>" + (Objects.requireNonNull(SPUtils.getUserInfo(mContext)).getExportErrNum()) + "</font>题";
                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", data);
                dialog.setButtonText("取消", "确定生成PDF");
                // Confirming hands off to packPdf, where all checks and the request happen, and
                // then closes the dialog.
                dialog.setOkListener(v -> {
                    packPdf();
                    dialog.dismiss();
                });
                dialog.setCancelListener(v -> dialog.dismiss());
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the wrong-question count and shows it after the title as count over 300, for example
     * "(42/300)".
     */
    void getWorngSum() {
        NetWorkRequest.getWrongSum(this, new JsonCallback<BaseResult<String>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                wrongNum = response.body().getData();
                tvTitle.setText(getString(R.string.activity_wrong_questions) + "(" + response.body().getData() + "/300" + ")");
            }
        });
    }

    /**
     * Keeps only types whose getIsCooperationUnit is 0 and builds one page for each. If no type
     * remains, the titles, fragments and adapter are left untouched and the pager stays empty.
     */
    public void getHomeItems() {
        NetWorkRequest.getHomeItems(this, new JsonCallback<BaseResult<List<TypeBean>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<TypeBean>>> response) {
                List<TypeBean> data = response.body().getData();
                List<TypeBean> temp = new ArrayList<>();
                for (TypeBean k : data) {
                    if (k.getIsCooperationUnit() == 0) {
                        temp.add(k);
                    }
                }
                if (temp.size() > 0) {
                    // The first kept type starts selected, which matches the pager's initial page
                    // 0.
                    temp.get(0).setSelect(true);
                    mTitleDatas.clear();
                    mTitleDatas.addAll(temp);
                    mTitleAdapter.notifyDataSetChanged();
                    for (TypeBean k : temp) {
                        WrongQuestionsFragment fragment = WrongQuestionsFragment.getInstance(String.valueOf(k.getId()));
                        mFragments.add(fragment);
                    }

                    adapter = new IndexFragmentAdapter(getSupportFragmentManager(), mFragments);
                    viewPager.setAdapter(adapter);
                    // An offscreen limit equal to the page count keeps every fragment alive, so
                    // each page keeps its loaded data and ticks while the user switches pages.
                    viewPager.setOffscreenPageLimit(temp.size());

                }
            }
        });
    }

    /**
     * Exports only the visible page. The checks run in this order: no pages, nothing ticked, more
     * ticked than the stored remaining quota, then login. For example, with 5 exports left and 7
     * ticked, it stops with the over-limit toast.
     */
    private void packPdf() {
        if (mFragments.isEmpty()) {
            XToast.toast(mContext, "请选择下载错题");
            return;
        }
        // The current pager index selects the fragment because mFragments is kept in page order.
        WrongQuestionsFragment question = (WrongQuestionsFragment) mFragments.get(viewPager.getCurrentItem());
        List<TypeBeanCollectionData> asset = question.getmDatas();
        List<QuestionSimple> request = getAllSelect(asset);
        List<Integer> target = new ArrayList<>();
        for (int i = 0; i < request.size(); i++) {
            target.add(request.get(i).getId());
        }
        if (target.size() == 0) {
            XToast.toast(mContext, "请选择下载错题");
            return;
        }
        if (target.size() > SPUtils.getUserInfo(mContext).getExportErrNum()) {
            XToast.toast(mContext, "已超过下载总数");
            return;
        }
        if (CommonUtil.isLogin(WrongQuestionsActivity.this)) {
            NetWorkRequest.packPDFWrong(WrongQuestionsActivity.this, target, new JsonCallback<BaseResult<String>>(WrongQuestionsActivity.this, false) {
                @Override
                public void onSuccess(Response<BaseResult<String>> response) {
                    // A null data field ends the flow without a message. Otherwise the data is
                    // used as the download URL, and the target folder is created first if it is
                    // missing.
                    if (response.body().getData() != null) {
                        String path = CommonUtil.getPath() + "/错题";
                        File file = new File(path);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The timestamp pattern uses semicolons in place of colons, so the file
                        // name contains no colon characters.
                        WrongQuestionsActivity.this.download(response.body().getData(), path, "错题" + XDateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH;mm;ss") + ".PDF");
                    }
                }
            });
        }
    }

    // Collects the selected questions, descending into nested type lists
    List<QuestionSimple> getAllSelect(List<TypeBeanCollectionData> asset) {
        // Walks the tree depth first: each node's own ticked questions come before those of its
        // nested lists. A node with 2 ticked questions and one child with 1 gives 3, with the
        // parent's first. A null list yields an empty list, not null.
        List<QuestionSimple> result = new ArrayList<>();
        if (asset == null) {
            return result;
        }
        for (TypeBeanCollectionData k : asset) {
            if (k.getQuestionList() != null && k.getQuestionList().size() > 0) {
                for (QuestionSimple p : k.getQuestionList()
                ) {
                    // A question counts as selected only when its isDeleteSelect flag is set.
                    if (p.isDeleteSelect()) {
                        result.add(p);
                    }
                }
            }
            if (k.getFunctionTypeDTOList() != null && k.getFunctionTypeDTOList().size() > 0) {
                result.addAll(getAllSelect(k.getFunctionTypeDTOList()));
            }
        }

        return result;
    }

    /**
     * Prevents overlapping downloads: it is set in download and cleared only in onFinish.
     */
    boolean isDownloading = false;

    /**
     * Writes the file at url to path/filename through OkGo's FileCallback. A call made while a
     * download is running only shows a toast.
     */
    private void download(String url, String path, String filename) {
        if (isDownloading) {
            XToast.toast(mContext, "正在下载");
            return;
        }
        isDownloading = true;
        XToast.toast(mContext, "开始下载");
        NetWorkRequest.downloadCourse(getApplicationContext(), url, new FileCallback(path, filename) {
            @Override
            public void onSuccess(Response<File> response) {
                XToast.toast(getApplicationContext(), "已下载");
                NOpenFiles.openFile(WrongQuestionsActivity.this, response.body().getAbsoluteFile());
            }

            @Override
            public void downloadProgress(Progress progress) {

            }

            // onFinish runs once the request ends. It releases the flag and refreshes the user
            // info, which holds the remaining export count read by the dialog and by packPdf.
            @Override
            public void onFinish() {
                super.onFinish();
                isDownloading = false;
                getUserInfo(false);
            }
        });
    }

    /**
     * Stores the refetched user record through SPUtils. A null data field leaves the stored copy
     * unchanged. loadingView is passed straight to JsonCallback.
     */
    private void getUserInfo(boolean loadingView) {
        NetWorkRequest.getUserInfo(WrongQuestionsActivity.this, new JsonCallback<BaseResult<UserInfoBean>>(mContext, false, false, loadingView) {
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
