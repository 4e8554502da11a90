/*
 * Shows one sprint paper package and its list of papers, and lets the user buy the package, add it
 * to the cart or open a paper to answer. initView and initData call getTypeInfo, whose success
 * stores the package in belongsTo, runs setBaseInfo, rebuilds the adapter with intAdapter and
 * loads the first page through getPagers. Pages build up in mDatas, while listPageBean holds the
 * last page received so refresh and load-more know which page to request. Tapping a paper loads
 * its questions into the static DoingQuestions or SpecialDoingQuestions holders before the
 * answering screen starts, and a successful payment event reloads everything.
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
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.adapter.SprintPaperAdapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.questionbean.QuestionLoadBean;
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

public class SprintPaperActivityOld extends BaseActivity {

    @BindView(R.id.img_lvl)
    CustomTextView imgLvl;
    @BindView(R.id.tag_laout)
    FrameLayout tagLaout;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.tv_descrip)
    CustomTextView tvDescrip;
    @BindView(R.id.tv_rate)
    CustomTextView tvRate;
    @BindView(R.id.tv_price1)
    CustomTextView tvPrice1;
    @BindView(R.id.tv_price2)
    CustomTextView tvPrice2;
    @BindView(R.id.tv_time_des)
    CustomTextView tvTimeDes;

    @BindView(R.id.tv_add_shoping_cart)
    CustomTextView tvAddShopingCart;
    @BindView(R.id.tv_buy)
    CustomTextView tvBuy;

    /**
     * Recreated on every getTypeInfo success, so it is null until the first package response
     * arrives.
     */
    private SprintPaperAdapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_info)
    CustomTextView tvInfo;
    @BindView(R.id.headlayout)
    LinearLayout headlayout;

    /**
     * Backing list handed to every new adapter; it is kept across adapter rebuilds and cleared
     * only when a page numbered 1 arrives.
     */
    private List<Pager> mDatas = new ArrayList<>();

    /**
     * Package info from the last getTypeInfo response; it stays null until the first response, and
     * a response with null data leaves the previous value in place.
     */
    TypeBean belongsTo;

    /**
     * Last page received; null means the next getPagers call asks for page 1, so every full reload
     * sets it to null first.
     */
    ListPageBean listPageBean;

    /**
     * Lets onResume skip the first resume, which follows the initial load already started from
     * initView.
     */
    boolean isFisrtIn = true;
    @BindView(R.id.buy_layout)
    LinearLayout buyLayout;

    /**
     * Both ids fall back to -1 when the starting intent lacks them, and are passed unchanged to
     * every getTypeInfo call.
     */
    int modelId;
    int functionTypeId;

    /**
     * Replaced by the intent extra in initView; if that extra is absent the field becomes null and
     * the ""+type concatenation sends the text "null".
     */
    String type ="1";
    /**
     * Chooses between DoingQuestions.startDoFace and DoingQuestions.startDo once a normal paper's
     * questions are loaded.
     */
    boolean isMs = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Registration is needed for the PaySucEvent handler below and is undone in onDestroy, so
        // the bus holds no reference to a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sprint_paper;
    }

    @Override
    protected void initView() {
        modelId = getIntent().getIntExtra("modelId",-1);
        functionTypeId = getIntent().getIntExtra("functionTypeId",-1);
        type = getIntent().getStringExtra("type");
        isMs = getIntent().getBooleanExtra("isMs",false);
        getTypeInfo(modelId,functionTypeId,""+type);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh and load-more do nothing until the package info has arrived, because the
                // paper query needs its id and modelId.
                if (belongsTo != null) {
                    // Clearing the page marker makes getPagers request page 1, and setPageAdapter
                    // then replaces the list instead of appending to it.
                    listPageBean = null;
                    // Packages for which the isEquals1 check on getIsTest holds never load their
                    // paper list from either gesture.
                    if (!CommonUtil.isEquals1(belongsTo.getIsTest())) {
                        getPagers(belongsTo.getId(), belongsTo.getModelId());
                    }
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (belongsTo != null) {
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
        getTypeInfo(modelId,functionTypeId,""+type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a paper or from checkout reloads the package from page 1, so the purchase
        // state and counts shown here are read again.
        if (!isFisrtIn) {
            listPageBean = null;
            getTypeInfo(modelId,functionTypeId,""+type);
        }
        isFisrtIn = false;
    }

    @OnClick({R.id.iv_back, R.id.tv_add_shoping_cart, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_shoping_cart:
                addShoppingCar();
                break;
            case R.id.tv_buy:
                // The purchase buttons act on the loaded package and its goodsId, so they depend
                // on belongsTo having arrived.
                buy(belongsTo.getGoodsId());
                break;
        }
    }



    /**
     * Fills the header from belongsTo and picks one of three display cases: free, advance sale or
     * regular sale, each split further by whether the package is already bought.
     */
    void setBaseInfo() {
        // A zero price is treated as free by writing "1" into isFree, which the adapter flags and
        // the item clicks read later.
        if (belongsTo.getPrice() == 0) {
            belongsTo.setIsFree("1");
        }
        Glide.with(this)
                .load(belongsTo.getImg())
                .placeholder(R.mipmap.icon_question_item)
                .into(ivImg);
        tvTitle.setText(Html.fromHtml(belongsTo.getTitle()));
        tvDescrip.setText(Html.fromHtml(belongsTo.getIntroduction()));

        // The label frame is shown only when a label name is present.
        if (! TextUtils.isEmpty(belongsTo.getLabelName())) {
            tagLaout.setVisibility(View.VISIBLE);
            imgLvl.setText(belongsTo.getLabelName());
        }

        if (CommonUtil.isEquals1(belongsTo.getIsRare())) {
            tvRate.setVisibility(View.VISIBLE);
            tvRate.setText("稀罕");
        }else {
            tvRate.setVisibility(View.GONE);
        }

        // Free package: all buying controls, prices and the time line are hidden, and the method
        // returns early.
        if (belongsTo.getIsFree() != null && belongsTo.getIsFree().equals("1")) {
            buyLayout.setVisibility(View.GONE); //冲刺关卡 下方 添加购物车  购买按钮
            tvPrice1.setVisibility(View.GONE);
            tvPrice2.setVisibility(View.GONE);
            tvTimeDes.setVisibility(View.GONE);
            return;
        } else if (belongsTo.getIsAdvance() != null && belongsTo.getIsAdvance().equals("1")) {
            if (belongsTo.getIsPurchase() != null && belongsTo.getIsPurchase().equals("1")) {
                //已购买
                buyLayout.setVisibility(View.GONE);
                tvPrice1.setVisibility(View.GONE);
                tvPrice2.setVisibility(View.GONE);
                tvTimeDes.setVisibility(View.VISIBLE);
                //  已到发放时间
                if (belongsTo.getAdvanceDateLong() < System.currentTimeMillis()) {
                    String t = "<font color='#FFB900'>有效时间："
                            + XDateUtils.format(Long.valueOf(belongsTo.getStartEffectiveTime()),
                            "yyyy.MM.dd ") + "-"
                            + XDateUtils.format(Long.valueOf(belongsTo.getEndEffectiveTime()),
                            "yyyy.MM.dd") + "</font>";

                    tvTimeDes.setText(Html.fromHtml(t));
                } else {
                    String t = "<font color='#FFB900'>" + XDateUtils.format(Long.valueOf(belongsTo.getAdvanceDateLong()),
                            "yyyy.MM.dd HH:mm:ss") + "发放试卷</font>";
                    tvTimeDes.setText(Html.fromHtml(t));
                }
            } else {
                // Not bought: the button label switches between a reservation text and a buy text
                // depending on whether the release time is still ahead, and the price gets a
                // presale prefix in the same case; a release time one hour ahead, for example,
                // gives the reservation label and the prefixed price.
                tvBuy.setText(belongsTo.getAdvanceDateLong() > System.currentTimeMillis() ? "立即预约" : "立即购买");
                buyLayout.setVisibility(View.VISIBLE);
                tvPrice1.setVisibility(View.VISIBLE);
                tvPrice2.setVisibility(View.GONE);
                tvTimeDes.setVisibility(View.VISIBLE);
                String t = "<font color='#FFB900'>" + XDateUtils.format(Long.valueOf(belongsTo.getAdvanceDateLong()),
                        "yyyy.MM.dd HH:mm") + "发放试卷</font>";
                tvTimeDes.setText(Html.fromHtml(t));

                tvPrice1.setText((belongsTo.getAdvanceDateLong() > System.currentTimeMillis() ? "预售 " : "") + "￥" + belongsTo.getPrice());
            }
            // The free and advance-sale cases return before the adapter flags and the final price
            // check below, so those steps run only for the regular-sale case.
            return;
        } else {
            // Regular sale: bought packages show their effective date range, and unbought ones
            // show both price views and the buy button.
            if (belongsTo.getIsPurchase() != null && belongsTo.getIsPurchase().equals("1")) {
                //已购买
                buyLayout.setVisibility(View.GONE);
                tvPrice1.setVisibility(View.GONE);
                tvPrice2.setVisibility(View.GONE);
                tvTimeDes.setVisibility(View.VISIBLE);
                String t = "<font color='#FFB900'>有效时间："
                        + XDateUtils.format(Long.valueOf(belongsTo.getStartEffectiveTime()),
                        "yyyy.MM.dd") + "-"
                        + XDateUtils.format(Long.valueOf(belongsTo.getEndEffectiveTime()),
                        "yyyy.MM.dd") + "</font>";
                tvTimeDes.setText(Html.fromHtml(t));
            } else {
                tvBuy.setText("立即购买");
                buyLayout.setVisibility(View.VISIBLE);
                tvPrice1.setVisibility(View.VISIBLE);
                tvPrice2.setVisibility(View.VISIBLE);
                tvTimeDes.setVisibility(View.GONE);
                tvPrice1.setText("￥" + belongsTo.getPrice());
            }
        }

        // The adapter may not exist yet on the first call, since getTypeInfo runs setBaseInfo
        // before intAdapter.
        if (mAdapter != null) {
            mAdapter.setSetFree(CommonUtil.isEquals1(belongsTo.getIsFree()));
            mAdapter.setBuySet(CommonUtil.isEquals1(belongsTo.getIsPurchase()));
        }

        // Even for an unbought regular package, a zero price, a free flag or a goodsId of 0 hides
        // the buy and cart buttons.
        if (belongsTo.getPrice() == 0 || CommonUtil.isEquals1(belongsTo.getIsFree())
                || belongsTo.getGoodsId() == 0) {
            buyLayout.setVisibility(View.GONE); //冲刺关卡 下方 添加购物车  购买按钮
        }
    }


    /**
     * Requests one page of 10 papers; callers pass belongsTo.getId() and getModelId(), not the
     * intent fields of the same names.
     */
    void getPagers(int functionTypeId,int modelId) {
        // Example: with no page loaded yet it asks for page 1; after page 3 has arrived it asks
        // for page 4.
        int page = listPageBean == null ? 1 : listPageBean.getPageNum() + 1;
        NetWorkRequest.queryPagerList(this, page, 10, functionTypeId,modelId,
                new JsonCallback<BaseResult<ListPageBean<Pager>>>(this,false) {
                    @Override
                    public void onSuccess(Response<BaseResult<ListPageBean<Pager>>> response) {
                        ListPageBean<Pager> listPageBean = response.body().getData();
                        // Storing the page here is what advances the next request; the local
                        // variable shadows the field, hence the qualified assignment.
                        SprintPaperActivityOld.this.listPageBean = listPageBean;
                        if (belongsTo != null) {
                            // The header count uses the total number of papers reported by the
                            // server, not the size of mDatas.
                            tvInfo.setText(belongsTo.getDoingNum() + "人在做  |  " + "共" + SprintPaperActivityOld.this.listPageBean.getTotal() + "套");
                        }
                        // Load-more on the refresh layout is turned off once the server reports
                        // the last page, so further pulls send no requests.
                        if (listPageBean.isLastPage()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        setPageAdapter(listPageBean);
                        // mAdapter exists here because belongsTo, which gates every getPagers
                        // call, is set in the same step that builds the adapter.
                        mAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success and failure alike, so both the refresh and load-more
                        // indicators stop whatever the response.
                        super.onFinish();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Merges a received page into mDatas: page 1 replaces the list, the page directly after those
     * already held is appended, and any other page number is dropped, so a late or repeated
     * response does not duplicate rows.
     */
    void setPageAdapter(ListPageBean<Pager> listPageBean) {
        int curPager = getPageHas(mDatas.size());
        // hasMore is measured before the new page is merged; 10 held papers and a total of 25, for
        // example, give true.
        boolean hasMore = mDatas.size() < listPageBean.getTotal();

        if (listPageBean.getPageNum() == 1) {
            mDatas.clear();
            mDatas.addAll(listPageBean.getList());
            mAdapter.notifyDataSetChanged();
        } else if (listPageBean.getPageNum() == curPager + 1) {
            mDatas.addAll(listPageBean.getList());
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setEnableLoadMore(hasMore);

    }

    /**
     * Papers flagged special load through the special question endpoint, and all others through
     * the normal one.
     */
    void getQuestionList(Pager pager) {
        if (CommonUtil.isEquals1(pager.getIsSpecial())) {
            getQuestionListSpecial(pager);
        } else {
            getQuestionListNormal(pager);
        }
    }


    /**
     * On a non-empty response the static special holder is refilled and its current questions are
     * taken from the first group; the answering screen then opens at group 0, question 0.
     */
    void getQuestionListSpecial(Pager pager) {
        NetWorkRequest.getQuestionSpecial(this, pager.getId(), pager.getFunctionTypeId(), new JsonCallback<BaseResult<List<QuestionLoadBean>>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<List<QuestionLoadBean>>> response) {
                List<QuestionLoadBean> questionSpecialBean = response.body().getData();
                // A null or empty list does nothing, with no message.
                if (questionSpecialBean != null && questionSpecialBean.size() > 0) {
                    SpecialDoingQuestions.special.clear();
                    SpecialDoingQuestions.special.addAll(questionSpecialBean);
                    SpecialDoingQuestions.questions = questionSpecialBean.get(0).getQuestionDTOS();
                    // A first group without questions shows a message and stops before the
                    // answering screen opens.
                    if (SpecialDoingQuestions.questions.size() == 0) {
                        XToast.toast(mContext, "这套题没有题目");
                        return;
                    }
                    Intent intent = new Intent(SprintPaperActivityOld.this, SpecialQuestionCommonActivity.class);
                    intent.putExtra("cIndex", 0);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fills the shared DoingQuestions state on a background thread, then returns to the UI thread
     * to check the question count and open the answering screen.
     */
    void getQuestionListNormal(Pager pager) {
        NetWorkRequest.getQuestionsByPaperId(this, pager.getId(),
                pager.getModelId(),
                pager.getFunctionTypeId(), new JsonCallback<BaseResult<QuestionLoadBean>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<QuestionLoadBean>> response) {
                QuestionLoadBean loadBean = response.body().getData();
                List simples = loadBean.getQuestionDTOS();
                List answerCardBeans = loadBean.getAnswerCardDTOS();
                // Both branches load the same data; only the screen started at the end differs.
                if (isMs) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // setRecId is written before init on the same worker thread, so the
                            // screen started afterwards sees both.
                            DoingQuestions.setRecId = loadBean.getSetRecId();
                            DoingQuestions.init(pager, simples, answerCardBeans, false, 0L, response.body().getData().getDuration());
                            // The toast and the activity start must run on the main thread, hence
                            // the hop back after the work.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (DoingQuestions.questions.size() == 0) {
                                        XToast.toast(mContext, "这套题没有题目");
                                        return;
                                    }
                                    // Passes belongsTo along with start index 0.
                                    DoingQuestions.startDoFace(SprintPaperActivityOld.this, 0, belongsTo);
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
                                        return;
                                    }
                                    DoingQuestions.startDo(SprintPaperActivityOld.this);
                                }
                            });
                        }
                    }).start();
                }
            }
        });
    }




    /**
     * Loads the package info; a response with no data leaves the screen and the current list
     * untouched.
     */
    void getTypeInfo(int modelId,int functionTypeId,String type) {
        NetWorkRequest.getTypeInfo(this,modelId,functionTypeId,type,  new JsonCallback<BaseResult<TypeBean>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<TypeBean>> response) {
                if(response.body().getData() != null) {
                    belongsTo = response.body().getData();
                    setBaseInfo();
                    // The adapter is rebuilt on every successful load so its release, purchase and
                    // free flags match the new package; mDatas is reused, so old rows stay until
                    // page 1 replaces them.
                    intAdapter();
                    getPagers(belongsTo.getId(), belongsTo.getModelId());
                }
            }
        });
    }


    /**
     * Builds a fresh adapter over mDatas with three flags from belongsTo: release time not yet
     * passed, bought, and free.
     */
    void intAdapter() {
        mAdapter = new SprintPaperAdapter(mDatas,
                belongsTo.getAdvanceDateLong() >= System.currentTimeMillis(),
                belongsTo.getIsPurchase() != null && belongsTo.getIsPurchase().equals("1"),
                belongsTo.getIsFree() != null && belongsTo.getIsFree().equals("1"));

        mRecyclerView.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        // The empty view appears whenever mDatas has no rows.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Pager p = mAdapter.getItem(position);
                // A paper with price 0 is marked free before the access rules below are checked.
                if (p.getPrice() == 0) {
                    p.setIsFree("1");
                }
                //先判单用没有购买 免费 为前提
                if (view.getId() == R.id.lay_all && belongsTo.getAdvanceDateLong() < System.currentTimeMillis()) {
                    // A tap opens or buys only when it hits the whole-row view after the release
                    // time and the user is logged in; any other tap is ignored without a message.
                    if (CommonUtil.isLogin(mContext)) {
                        //免费的包不能单独购买
                        if (CommonUtil.isEquals1(belongsTo.getIsFree())
                                || CommonUtil.isEquals1(p.getIsFree())
                        ) {
                            // A free package or a free paper opens the questions directly.
                            getQuestionList(p);
                        } else {
                            // Rare and ordinary papers follow the same rule: bought papers open,
                            // and unbought ones lead to buying the whole package by its goodsId,
                            // not the single paper.
                            if (p.getIsRare() != null && p.getIsRare().equals("1")) {
                                if (p.getIsPurchase() != null && p.getIsPurchase().equals("1")) {
                                    getQuestionList(p);
                                } else {
                                    buy(belongsTo.getGoodsId());
                                }
                            } else {
                                if (p.getIsPurchase() != null && p.getIsPurchase().equals("1")) {
                                    getQuestionList(p);
                                } else {
                                    buy(belongsTo.getGoodsId());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 添加购物车
     */
    private void addShoppingCar() {
        // Adds one unit of the package goods at its current price; only success shows a message.
        NetWorkRequest.postAddGoodsCart(this, belongsTo.getGoodsId(), 1, belongsTo.getPrice(), new JsonCallback<BaseResult<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext,"已加入购物车");
            }
        });
    }

    private void buy(int goodsId) {
        // A goodsId of 0 means the package cannot be bought here, so a notice replaces the dialog.
        if (goodsId == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }
        // Nothing happens while the package info has not loaded.
        if(belongsTo != null) {
            // The dialog shows the package price and title; confirming opens checkout.
            HintConfirmDialog dialog = new HintConfirmDialog(mContext, "明途学堂温馨提示", "￥" + belongsTo.getPrice() + "\n“" + belongsTo.getTitle() + "” \n“是否购买”");
            dialog.setButtonText("取消", "立即购买");
            dialog.show();
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checkout receives group type 0 and the goods id as a string, and the dialog
                    // closes once checkout has started.
                    startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                            .putExtra("groupType", 0).putExtra("goodsId", goodsId + ""));
                    dialog.dismiss();
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxLoginResult(PaySucEvent event) {
        // Only a pay status of 1 triggers the reload; any other status is ignored.
        if (event.getPayStatus() == 1) {
            // The page marker is cleared first so the reload starts the list again from page 1.
            listPageBean = null;
            getTypeInfo(modelId,functionTypeId,""+type);
            // Reports success to the screen that started this one for a result.
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
