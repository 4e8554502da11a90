/*
 * Shows one sprint-paper category: a header with its image, title, label, price and purchase
 * state, and below it a paged list of papers. Loading starts with getTypeInfo. On success it
 * stores the category in belongsTo, fills the header through setBaseInfo, rebuilds the adapter and
 * requests the first page. getPagers then merges each further page into mDatas as the user pulls.
 * Tapping a released paper either loads its questions into the static DoingQuestions or
 * SpecialDoingQuestions holders and starts answering, or opens a purchase prompt that leads to the
 * order screen. A successful payment event, and every resume after the first, resets paging and
 * reloads everything through getTypeInfo.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.question.specal.SpecialDoingQuestions;
import com.selteza.biglion.activity.question.specal.SpecialQuestionCommonActivity;
import com.selteza.biglion.activity.question.specal.SpecialQuestionCommonActivity_web;
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.adapter.SprintPaperAdapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.questionbean.QuestionLoadBean;
import com.selteza.biglion.constant.Constant;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 冲刺押题试卷列表页面
 */
public class SprintPaperActivity extends BaseActivity {

    @BindView(R.id.headlayout)
    LinearLayout headlayout;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @BindView(R.id.tag_laout)
    FrameLayout tagLaout;
    @BindView(R.id.img_lvl)
    CustomTextView imgLvl;

    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.tv_descrip)
    CustomTextView tvDescrip;
    @BindView(R.id.tv_info)
    CustomTextView tvInfo;
    @BindView(R.id.tv_time_des)
    CustomTextView tvTimeDes;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.buy_layout)
    LinearLayout buyLayout;
    @BindView(R.id.tv_buy)
    CustomTextView tvBuy;

    @BindView(R.id.tv_add_shoping_cart)
    CustomTextView tvAddShopingCart;
    @BindView(R.id.tv_rate)
    CustomTextView tvRate;
    @BindView(R.id.tv_price1)
    CustomTextView tvPrice1;
    @BindView(R.id.tv_price2)
    CustomTextView tvPrice2;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private SprintPaperAdapter mAdapter;
    /**
     * Rows shown by the list, passed to each new adapter; setPageAdapter changes this same list in
     * place and then notifies the current adapter.
     */
    private List<Pager> mDatas = new ArrayList<>();
    /**
     * Last page response from getPagers. Its page number decides which page is requested next, and
     * setting it to null makes the next request start again at page 1.
     */
    ListPageBean listPageBean;
    /**
     * Category from getTypeInfo. It stays null until the first successful response, so refresh and
     * load-more do nothing before then.
     */
    TypeBean belongsTo;


    /**
     * Keeps the first onResume from reloading, since initView and initData already request the
     * category when the page opens.
     */
    boolean isFisrtIn = true;

    /**
     * Both ids come from the intent in initView, -1 when an extra is missing, and are reused for
     * every reload of the category.
     */
    int modelId;
    int functionTypeId;
    /**
     * Read from the intent; when true a normal paper starts through startDoFace with the category
     * instead of startDo.
     */
    boolean isMs = false;
    String type = "1";
    /**
     * Copied into SpecialDoingQuestions whenever a special paper is opened.
     */
    boolean isMath = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sprint_paper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Needed for WxLoginResult to receive payment events; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        isMath = getIntent().getBooleanExtra("isMath", false);
    }

    @Override
    protected void initView() {
        modelId = getIntent().getIntExtra("modelId", -1);
        functionTypeId = getIntent().getIntExtra("functionTypeId", -1);
        type = getIntent().getStringExtra("type");

        isMs = getIntent().getBooleanExtra("isMs", false);
        // The paper list is filled only after this request answers, because getPagers is started
        // from its success callback.
        getTypeInfo(modelId, functionTypeId, type + "");


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //刷新
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Dropping listPageBean makes getPagers ask for page 1, which setPageAdapter
                // treats as a full replacement of the list.
                if (belongsTo != null) {
                    listPageBean = null;
                    // No pages are loaded while CommonUtil.isEquals1 holds for getIsTest(). The
                    // indicator is then stopped here, since no getPagers' onFinish will run.
                    if (!CommonUtil.isEquals1(belongsTo.getIsTest())) {
                        getPagers(belongsTo.getId(), belongsTo.getModelId());
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (belongsTo != null) {

                    // Continues from the stored page number; when getIsTest() counts as 1 no
                    // request is made.
                    if (!CommonUtil.isEquals1(belongsTo.getIsTest())) {
                        getPagers(belongsTo.getId(), belongsTo.getModelId());
                    }

                }
            }
        });


    }

    @Override
    public void initData() {
        super.initData();

        // Requests the category again with the current modelId, functionTypeId and type fields.
        getTypeInfo(modelId, functionTypeId, type + "");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, such as coming back from a paper or the order screen, reset paging so the
        // list and purchase state reflect changes made elsewhere.
        if (!isFisrtIn) {
            listPageBean = null;
            getTypeInfo(modelId, functionTypeId, type + "");
        }
        isFisrtIn = false;
    }

    @OnClick({R.id.iv_back, R.id.tv_add_shoping_cart, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_add_shoping_cart:
                addShoppingCar();
                break;
            case R.id.tv_buy:
                // The goods id is read from belongsTo before buy runs, so this button expects the
                // category to have loaded.
                buy(belongsTo.getGoodsId());
                break;
        }
    }

    /**
     * 设置基本信息
     */
    void setBaseInfo() {
        //是否免费
        if (belongsTo.getPrice() == 0) {
            // A zero price counts as free. The flag is written back to the category so the free
            // checks below, in intAdapter and in the item click all see it.
            belongsTo.setIsFree("1");
        }
        // The question icon is shown while the image loads.
        Glide.with(this).load(belongsTo.getImg()).placeholder(R.mipmap.icon_question_item).into(ivImg);

        tvTitle.setText(Html.fromHtml(belongsTo.getTitle()));
        tvDescrip.setText(Html.fromHtml(belongsTo.getIntroduction()));
        // The label frame is only ever made visible here; with an empty label it keeps its current
        // visibility.
        if (!TextUtils.isEmpty(belongsTo.getLabelName())) {
            tagLaout.setVisibility(View.VISIBLE);
            imgLvl.setText(belongsTo.getLabelName());
        }

        if (CommonUtil.isEquals1(belongsTo.getIsRare())) {
            tvRate.setVisibility(View.VISIBLE);
            tvRate.setText("稀罕");
        } else {
            tvRate.setVisibility(View.GONE);
        }

        // Four display cases follow. A free category hides every purchase element; otherwise
        // advance categories and regular categories each split on whether the category is
        // purchased.
        if (belongsTo.getIsFree() != null && belongsTo.getIsFree().equals("1")) {
            buyLayout.setVisibility(View.GONE);
            tvPrice1.setVisibility(View.GONE);
            tvPrice2.setVisibility(View.GONE);
            tvTimeDes.setVisibility(View.GONE);
        } else {
            //是否提前押题
            if (belongsTo.getIsAdvance() != null && belongsTo.getIsAdvance().equals("1")) {
                //判断是否购买
                if (belongsTo.getIsPurchase() != null && belongsTo.getIsPurchase().equals("1")) {
                    //已经购买
                    buyLayout.setVisibility(View.GONE);
                    tvPrice1.setVisibility(View.GONE);
                    tvPrice2.setVisibility(View.GONE);
                    tvTimeDes.setVisibility(View.VISIBLE);
                    // Once the release time has passed, a purchased advance category shows its
                    // validity range in yyyy.MM.dd form; before that it shows the exact release
                    // time with seconds.
                    if (belongsTo.getAdvanceDateLong() < System.currentTimeMillis()) {
                        String s = "<font color='#FFB900'>有效时间：" + XDateUtils.format(belongsTo.getStartEffectiveTime(), "yyyy.MM.dd ") +
                                "-" + XDateUtils.format(belongsTo.getEndEffectiveTime(), "yyyy.MM.dd") + "</font>";
                        tvTimeDes.setText(Html.fromHtml(s));


                    } else {
                        String s = "<font color='#FFB900'>" + XDateUtils.format(belongsTo.getAdvanceDateLong(), "yyyy.MM.dd HH:mm:ss") + "发放试卷</font>";
                        tvTimeDes.setText(Html.fromHtml(s));
                    }
                } else {
                    //没有购买
                    if (belongsTo.getAdvanceDateLong() > System.currentTimeMillis()) {
                        // A release time still in the future turns the button into a reservation;
                        // otherwise it is a normal purchase.
                        tvBuy.setText("立即预约");
                    } else {
                        tvBuy.setText("立即购买");
                    }

                    buyLayout.setVisibility(View.VISIBLE);
                    tvPrice1.setVisibility(View.VISIBLE);
                    tvPrice2.setVisibility(View.GONE);
                    tvTimeDes.setVisibility(View.VISIBLE);

                    // Unpaid users always see the release time, even after it has passed, to the
                    // minute.
                    String s2 = "<font color='#FFB900'>" + XDateUtils.format(belongsTo.getAdvanceDateLong(), "yyyy.MM.dd HH:mm") + "发放试卷</font>";
                    tvTimeDes.setText(Html.fromHtml(s2));

                    // Before release the price gets the presale prefix, so a price of 30 shows as
                    // that prefix followed by ￥30; after release it is just ￥30.
                    tvPrice1.setText((belongsTo.getAdvanceDateLong() > System.currentTimeMillis() ? "预售 " : "") + "￥" + belongsTo.getPrice());
                }
                // Advance categories stop here, so the adapter flags and the goods-id check below
                // apply only to regular categories.
                return;

            } else {
                //非提前押题
                if (belongsTo.getIsPurchase() != null && belongsTo.getIsPurchase().equals("1")) {
                    //已经购买
                    buyLayout.setVisibility(View.GONE);
                    tvPrice1.setVisibility(View.GONE);
                    tvPrice2.setVisibility(View.GONE);
                    tvTimeDes.setVisibility(View.VISIBLE);
                    String s = "<font color='#FFB900'>有效时间：" + XDateUtils.format(belongsTo.getStartEffectiveTime(), "yyyy.MM.dd") +
                            "-" + XDateUtils.format(belongsTo.getEndEffectiveTime(), "yyyy.MM.dd") + "</font>";
                    tvTimeDes.setText(Html.fromHtml(s));
                } else {
                    //没有购买

                    tvBuy.setText("立即购买");
                    buyLayout.setVisibility(View.VISIBLE);
                    tvPrice1.setVisibility(View.VISIBLE);
                    // Both price views are shown for an unpaid regular category, but only the
                    // first gets text here.
                    tvPrice2.setVisibility(View.VISIBLE);
                    tvTimeDes.setVisibility(View.GONE);


                    tvPrice1.setText("￥" + belongsTo.getPrice());
                }


            }
            //不是免费的
            if (mAdapter != null) {
                // On the first load mAdapter is still null because intAdapter runs after this
                // method. On reloads the old adapter is updated and then replaced by intAdapter.
                mAdapter.setSetFree(CommonUtil.isEquals1(belongsTo.getIsFree()));
                mAdapter.setBuySet(CommonUtil.isEquals1(belongsTo.getIsPurchase()));
            }

            // A goods id of 0 also hides the buy bar, in line with buy(), which refuses goods id
            // 0.
            if (belongsTo.getPrice() == 0 || CommonUtil.isEquals1(belongsTo.getIsFree()) || belongsTo.getGoodsId() == 0) {
                buyLayout.setVisibility(View.GONE);
            }


        }
    }

    //获得套题列表
    void getPagers(int functionTypeId, int modelId) {
        // Page numbers start at 1. After page 2 has been stored the next call asks for page 3,
        // with 10 papers per page.
        int pageNum = 1;
        if (listPageBean != null) {
            pageNum = pageNum + listPageBean.getPageNum();
        }


        NetWorkRequest.queryPagerList(this, pageNum, 10, functionTypeId, modelId, new JsonCallback<BaseResult<ListPageBean<Pager>>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<ListPageBean<Pager>>> response) {
                ListPageBean<Pager> pageBean = response.body().getData();
                listPageBean = pageBean;
                if (belongsTo != null) {
                    // The header line combines the category's doing count with the total from this
                    // response, for example 120 people doing and 7 papers.
                    tvInfo.setText(belongsTo.getDoingNum() + "人在做  |  共" + listPageBean.getTotal() + "套");
                }

                // Pull-up is turned off on the last page so no request is made past it.
                if (pageBean.isLastPage()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                setPageAdapter(pageBean);

                // Clears the adapter's own load-more state once the new rows are merged.
                mAdapter.loadMoreComplete();
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so both the refresh and load-more indicators stop
                // either way.
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    void setPageAdapter(ListPageBean<Pager> pageBean) {

        // Pages already held, as getPageHas derives them from the current row count; a response is
        // appended only when it is the page right after that.
        int _pagerNum = getPageHas(mDatas.size());
        // Measured from the row count before this page is merged.
        boolean hasMore = mDatas.size() < pageBean.getTotal();
        // Page 1 replaces the list, as after a refresh or reload. A page that is neither 1 nor the
        // next expected one, such as a repeated response, leaves the list unchanged.
        if (pageBean.getPageNum() == 1) {
            mDatas.clear();
            mDatas.addAll(pageBean.getList());
            mAdapter.notifyDataSetChanged();
        } else if (pageBean.getPageNum() == _pagerNum + 1) {
            mDatas.addAll(pageBean.getList());
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setEnableLoadMore(hasMore);
    }

    //获得问题列表
    void getQuestionList(Pager pager) {
        // Papers flagged special use their own loader and answer screens; all others go through
        // the normal paper loader.
        if (CommonUtil.isEquals1(pager.getIsSpecial())) {
            getQuestionListSpecial(pager);
        } else {
            getQuestionListNormal(pager);
        }
    }

    void getQuestionListSpecial(Pager pager) {

        NetWorkRequest.getQuestionSpecial(this, pager.getId(), pager.getFunctionTypeId(), new JsonCallback<BaseResult<List<QuestionLoadBean>>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<List<QuestionLoadBean>>> response) {
                final List<QuestionLoadBean> data = response.body().getData();

                // A null or empty response opens nothing and shows no message.
                if (data != null && data.size() > 0) {
                    // The static holder is replaced, not merged. The first section's questions
                    // become the current ones, starting at position 0.
                    SpecialDoingQuestions.special.clear();
                    SpecialDoingQuestions.special.addAll(data);

                    SpecialDoingQuestions.questions = data.get(0).getQuestionDTOS();
                    SpecialDoingQuestions.doingPager = pager;
                    SpecialDoingQuestions.nowPosition = 0;
                    SpecialDoingQuestions.isMath = isMath;

                    // Only the first section is checked: if it has no questions this stops with a
                    // toast, even when later sections have some.
                    if (SpecialDoingQuestions.questions.size() == 0) {
                        XToast.toast(mContext, "这套题没有题目");
                    } else {
                        // Constant.USE_WEB_QUESTION picks the web-based or the native answer
                        // screen; both are started with cIndex and index set to 0.
                        Intent intent = new Intent(SprintPaperActivity.this, Constant.USE_WEB_QUESTION ? SpecialQuestionCommonActivity_web.class : SpecialQuestionCommonActivity.class);
                        intent.putExtra("cIndex", 0);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    void getQuestionListNormal(Pager pager) {
        // Uses the paper's own model id and function type id rather than the category's.
        NetWorkRequest.getQuestionsByPaperId(this, pager.getId(), pager.getModelId(), pager.getFunctionTypeId(), new JsonCallback<BaseResult<QuestionLoadBean>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<QuestionLoadBean>> response) {
                QuestionLoadBean loadBean = response.body().getData();
                List simples = loadBean.getQuestionDTOS();
                List answerCardBeans = loadBean.getAnswerCardDTOS();

                // Both branches fill DoingQuestions on a worker thread, then return to the UI
                // thread to check the result and start answering; they differ only in the final
                // start call.
                if (isMs) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DoingQuestions.setRecId = loadBean.getSetRecId();
                            DoingQuestions.init(pager, simples, answerCardBeans, false, 0L, response.body().getData().getDuration());
                            // Toasts and starting an activity must happen on the main thread,
                            // hence runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (DoingQuestions.questions.size() == 0) {
                                        XToast.toast(mContext, "这套题没有题目");
                                    } else {
                                        DoingQuestions.startDoFace(SprintPaperActivity.this, 0, belongsTo);
                                    }
                                }
                            });
                        }
                    }).start();
                } else {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DoingQuestions.setRecId = loadBean.getSetRecId();
                            DoingQuestions.init(pager, simples, answerCardBeans, false, 0L, response.body().getData().getDuration());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (DoingQuestions.questions.size() == 0) {
                                        XToast.toast(mContext, "这套题没有题目");
                                    } else {
                                        DoingQuestions.startDo(SprintPaperActivity.this);
                                    }
                                }
                            });
                        }
                    }).start();
                }

            }
        });
    }

    //获得信息
    void getTypeInfo(int modelId, int functionTypeId, String type) {
        NetWorkRequest.getTypeInfo(this, modelId, functionTypeId, type, new JsonCallback<BaseResult<TypeBean>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<TypeBean>> response) {
                // A null category leaves the page and belongsTo as they were, and no list request
                // is made.
                if (response.body().getData() != null) {
                    belongsTo = response.body().getData();
                    setBaseInfo();
                    // The adapter is rebuilt on every load so its release, purchase and free flags
                    // match the new category.
                    intAdapter();
                    // Pages are requested with the type's own id and model id, as are refresh and
                    // load-more.
                    getPagers(belongsTo.getId(), belongsTo.getModelId());
                }
            }
        });
    }

    void intAdapter() {
        // Flags passed in order: release time not yet reached (a time equal to now counts as not
        // released), category purchased, category free.
        mAdapter = new SprintPaperAdapter(mDatas,
                belongsTo.getAdvanceDateLong() >= System.currentTimeMillis(),
                belongsTo.getIsPurchase() != null && belongsTo.getIsPurchase().equals("1"),
                belongsTo.getIsFree() != null && belongsTo.getIsFree().equals("1")
        );
        mRecyclerView.setAdapter(mAdapter);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        // Shown by the adapter while the list has no rows.
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Pager item = mAdapter.getItem(position);
                // A zero-priced paper is marked free on the item itself, which lets it open below
                // without a purchase even in a paid category.
                if (item.getPrice() == 0) {
                    item.setIsFree("1");
                }
                switch (view.getId()) {
                    case R.id.lay_all:
                        //试卷是否已发放
                        if (belongsTo.getAdvanceDateLong() < System.currentTimeMillis()) {
                            if (CommonUtil.isLogin(mContext)) {
                                //是否免费
                                if (CommonUtil.isEquals1(belongsTo.getIsFree()) || CommonUtil.isEquals1(item.getIsFree())) {
                                    getQuestionList(item);
                                } else {

                                    // Rare and regular papers take the same path: purchased items
                                    // open, and others lead to the category's buy prompt, not a
                                    // per-paper one.
                                    if (item.getIsRare() != null && item.getIsRare().equals("1")) {
                                        //稀罕版
                                        if (item.getIsPurchase() != null && item.getIsPurchase().equals("1")) {
                                            getQuestionList(item);
                                        } else {
                                            buy(belongsTo.getGoodsId());
                                        }
                                    } else {
                                        //普通版
                                        if (item.getIsPurchase() != null && item.getIsPurchase().equals("1")) {
                                            getQuestionList(item);
                                        } else {
                                            buy(belongsTo.getGoodsId());
                                        }

                                    }

                                }
                                break;

                            }
                        }
                        break;
                }


            }
        });
    }

    /**
     * 添加到购物车
     */
    private void addShoppingCar() {

        // Adds one unit of the category's goods at its current price; only success gives feedback
        // here.
        NetWorkRequest.postAddGoodsCart(this, belongsTo.getGoodsId(), 1, belongsTo.getPrice(), new JsonCallback<BaseResult<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, "已加入购物车");
            }
        });
    }


    private void buy(int goodsId) {
        // A goods id of 0 gets a toast instead of a purchase prompt.
        if (goodsId == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }
        if (belongsTo != null) {
            // The prompt shows the category's price and title and waits for confirmation.
            HintConfirmDialog dialog = new HintConfirmDialog(mContext, "星河学堂温馨提示", "￥" + belongsTo.getPrice() + "\n“" + belongsTo.getTitle() + "” \n“是否购买”");
            dialog.setButtonText("取消", "立即购买");
            dialog.show();
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order screen receives groupType 0 and the goods id as a string; the
                    // dialog is closed afterwards.
                    startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                            .putExtra("groupType", 0).putExtra("goodsId", goodsId + ""));
                    dialog.dismiss();
                }
            });

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxLoginResult(PaySucEvent event) {
        if (event.getPayStatus() == 1) {
            listPageBean = null;
            getTypeInfo(modelId, functionTypeId, type + "");
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
