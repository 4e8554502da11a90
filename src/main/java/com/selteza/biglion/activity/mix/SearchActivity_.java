/*
 * Search entry screen that shows the user's search history and a hot list as wrapping chips. A
 * keyboard search or a tap on either chip list becomes a launch of a results screen. The screen
 * mode string type, read from the intent, picks which results activity search opens and is also
 * sent when loading the hot list. Both lists reload in initData, which onResume calls, so they are
 * fetched again whenever the screen returns to view. historyDatas and hotDatas are the lists the
 * two adapters are built on; the request callbacks refill them in place and then notify the
 * adapters.
 */
package com.selteza.biglion.activity.mix;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.question.TeacherQualificationSearchActivity;
import com.selteza.biglion.activity.shop.CourseSearchActivity;
import com.selteza.biglion.activity.shop.GoodsSearchActivity;
import com.selteza.biglion.adapter.CurriculumTitleAdapter;
import com.selteza.biglion.adapter.PagerHotAdapter;
import com.selteza.biglion.adapter.PagerMatchAdapter;
import com.selteza.biglion.adapter.QuestionBankLvl3Adapter;
import com.selteza.biglion.adapter.SearchAdapter;
import com.selteza.biglion.bean.CurrencyBean;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.questionbean.HotSearch;
import com.selteza.biglion.bean.questionbean.PagerMatchs;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.ClickUtils;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.recycleview_help.flexlayoutmanager.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity_ extends BaseActivity {

     /**
      * Read from the intent in initView, defaulting to 0, and passed on to the results screens.
      */
     int modelId;
     int functionTypeId;
     int parentId = -1;

    private SearchAdapter historyAdapter;
    private PagerHotAdapter hotAdapter;
    private List<HotSearch> hotDatas = new ArrayList<>();
    /**
     * Titles only; the history adapter is built on this exact list, so it is changed in place
     * rather than replaced.
     */
    private List<String> historyDatas = new ArrayList<>();

    QuestionBankLvl3Adapter mPagersAdapter;
    PagerMatchAdapter matchAdapter;
    private CurriculumTitleAdapter mTitleAdapter;
    private List<CurriculumTitleBean> mTitleDatas = new ArrayList<>();
    Map<Integer, List<Pager>> pagerCatch = new HashMap<>();
    Map<Integer, List<PagerMatchs>> pagerMatchCatch = new HashMap<>();

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.recycler_view_history)
    RecyclerView mRecyclerViewHistory;
    @BindView(R.id.recycler_view_hot)
    RecyclerView mRecyclerViewHot;


    /**
     * Set from the search box on a keyboard search; it stays "" when the box is empty.
     */
    private String mSearchKey = "";//搜索的关键字
    /**
     * Screen mode; initView overwrites this initial value with the "type" extra.
     */
    private String type = "1";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true, 0.2f)//改变字体颜色
                .statusBarColor(R.color.all_light_powder_color)
                .init();
        CommonUtil.isLogin(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity resumes, including after returning from a results screen,
        // so history and the hot list are both requested again.
        initData();
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        modelId=getIntent().getIntExtra("modelId",0);
        functionTypeId=getIntent().getIntExtra("functionTypeId",0);
        etSearch.setOnEditorActionListener(etListener);

        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(mContext);
        manager1.setFlexWrap(1);//自动换行
        mRecyclerViewHistory.setLayoutManager(manager1);
        historyAdapter = new SearchAdapter(historyDatas);
        mRecyclerViewHistory.setAdapter(historyAdapter);

        FlexboxLayoutManager manager2 = new FlexboxLayoutManager(mContext);
        manager2.setFlexWrap(1);//自动换行
        mRecyclerViewHot.setLayoutManager(manager2);
        hotAdapter = new PagerHotAdapter(hotDatas);
        mRecyclerViewHot.setAdapter(hotAdapter);
        //历史搜索点击监听
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // History chips search by their stored title text, with no hot item.
                search(0, historyAdapter.getItem(position), null);
            }
        });
        //热点搜索点击监听
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Hot chips pass the whole HotSearch and no text; in screen mode "0" its title
                // becomes the query.
                search(0, null, hotAdapter.getItem(position));
            }
        });
    }



    @Override
    public void initData() {
        super.initData();
        getSearchHistory();
        getPopularRecommend();
    }

    /**
     * 初始化搜索历史
     */
    public void getSearchHistory() {
        // History is requested with a fixed "1", unlike the hot list, which sends the screen mode.
        NetWorkRequest.getSearchHistory(this, "1", new JsonCallback<BaseResult<List<CurrencyBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<CurrencyBean>>> response) {
                historyDatas.clear();
                if(response.body().getData()!=null){
                    for (CurrencyBean currencyBean:response.body().getData()){
                        historyDatas.add(currencyBean.getTitle());
                    }
                }else{
                    // Null data leaves the list empty, so the history chip area shows nothing.
                    historyDatas.clear();
                }
                historyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 清空搜索历史
     */
    public void deleteHistory() {
        NetWorkRequest.getDeleteHistory(this, new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext,"清除成功");
                // Reloads rather than clearing locally, so the list reflects the next history
                // response.
                getSearchHistory();
            }
        });
    }


    /**
     * 点击键盘搜索
     */
    TextView.OnEditorActionListener etListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean isSearch = false;
            // Only the search action is consumed; returning false for other actions leaves them to
            // the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                mSearchKey = "";
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    mSearchKey = etSearch.getText().toString();
                }
                // The raw box text is passed even when empty, so an empty query still reaches
                // search.
                search(0, etSearch.getText().toString(), null);
                isSearch = true;
            }
            return isSearch;
        }
    };


    /**
     * 关闭键盘事件
     */
    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
        }
    }



    /**
     * 搜索事件
     *
     * @param type   搜索方式
     * @param search 搜索文案
     * @param hot    热搜
     */
    public void search(int type, String search, HotSearch hot) {
        // The parameter type is the search mode and this.type is the screen mode; every call here
        // passes 0. Screen mode "0" opens goods search with the query or the hot item's title, and
        // "1" launches only for mode 0. "2" and "4" open the same course search, and "3" or any
        // other value does nothing.
        switch (this.type) {
            case "0":
                // A hot item takes precedence over the text; with hot null, the typed or history
                // text is sent as the title.
                startActivity(new Intent(mContext, GoodsSearchActivity.class).putExtra("title", hot != null ? hot.getTitle() : search));
                break;
            case "1":
                if (type == 0) {
                    // Here the "type" extra is the int search mode (0 on every call in this
                    // class), not this screen's type string.
                    startActivity(new Intent(mContext, TeacherQualificationSearchActivity.class).putExtra("type", type).putExtra("text", search).putExtra("hot", hot)
                            .putExtra("modelId", modelId).putExtra("functionTypeId", functionTypeId));
                }
                break;
            case "2":
                startActivity(new Intent(mContext, CourseSearchActivity.class).putExtra("type", type).putExtra("text", search).putExtra("hot", hot)
                        .putExtra("modelId", modelId).putExtra("functionTypeId", functionTypeId));
                break;
            case "3":
                break;
            case "4":
                startActivity(new Intent(mContext, CourseSearchActivity.class).putExtra("type", type).putExtra("text", search).putExtra("hot", hot)
                        .putExtra("modelId", modelId).putExtra("functionTypeId", functionTypeId));
                break;
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_clean})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before either action runs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_clean: {//清除搜索历史
                // Clearing history asks first; only the OK button calls deleteHistory, and both
                // buttons dismiss the dialog.
                HintConfirmDialog dialog=new HintConfirmDialog(mContext,"艾尔课温馨提示","是否删除搜索历史");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteHistory();
                        dialog.dismiss();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;
            }
            case R.id.tv_back://返回
                finish();
                break;
        }
    }


    /**
     * 获取热门列表
     */
    public void getPopularRecommend() {
        // The screen mode string is sent so the hot list matches the kind of search this screen
        // launches.
        NetWorkRequest.getPopularRecommend(this, type+"", new JsonCallback<BaseResult<List<HotSearch>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<HotSearch>>> response) {
                hotDatas.clear();
                if(response.body().getData()!=null){
                    // The HotSearch objects are kept whole, since a tapped chip hands its item to
                    // search.
                    for (HotSearch hotSearch:response.body().getData()){
                        hotDatas.add(hotSearch);
                    }
                }else{
                    hotDatas.clear();
                }
                hotAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

}
