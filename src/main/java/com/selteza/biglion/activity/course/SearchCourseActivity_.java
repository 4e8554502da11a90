/*
 * Search screen with two four-column grids: past searches and popular searches. initView reads
 * modelId and functionTypeId from the launching intent and wires the adapters, then initData
 * requests both lists from NetWorkRequest. Pressing the keyboard's search action sends type 0 with
 * the typed text. Tapping a popular item sends type 1 with that HotSearch. Either way search opens
 * TeacherQualificationSearchActivity and passes both ids along. The clean button asks for
 * confirmation, then deletes the history on the server and reloads it.
 */
package com.selteza.biglion.activity.course;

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
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomGridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCourseActivity_ extends BaseActivity {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view_history)
    RecyclerView mRecyclerViewHistory;
    @BindView(R.id.recycler_view_hot)
    RecyclerView mRecyclerViewHot;

    /**
     * The adapters are created in initView, so the network callbacks and listeners that use them
     * depend on initView having run first.
     */
    private SearchAdapter historyAdapter;
    private PagerHotAdapter hotAdapter;
    private List<HotSearch> hotDatas;
    private List<String> historyDatas;
    private String mSearchKey;
    private List<CurriculumTitleBean> mTitleDatas;
    private CurriculumTitleAdapter mTitleAdapter;
    QuestionBankLvl3Adapter mPagersAdapter;


    PagerMatchAdapter matchAdapter;
    Map<Integer, List<Pager>> pagerCatch = new HashMap<>();
    Map<Integer, List<PagerMatchs>> pagerMatchCatch = new HashMap<>();

    int parentId = -1;
    int modelId;
    int functionTypeId;

    public SearchCourseActivity_() {
        hotDatas = new ArrayList<>();
        historyDatas = new ArrayList<>();
        mSearchKey = "";
        mTitleDatas = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.all_light_powder_color)
                .init();
    }

    @Override
    protected void initView() {
        // Both ids default to 0 when the intent lacks them and are forwarded unchanged in every
        // search intent.
        modelId = getIntent().getIntExtra("modelId", 0);
        functionTypeId = getIntent().getIntExtra("functionTypeId", 0);

        etSearch.setOnEditorActionListener(etListener);
        mRecyclerViewHistory.setLayoutManager(new CustomGridLayoutManager(mContext, 4, false));
        historyAdapter = new SearchAdapter(historyDatas);
        mRecyclerViewHistory.setAdapter(historyAdapter);
        mRecyclerViewHot.setLayoutManager(new CustomGridLayoutManager(mContext, 4, false));
        hotAdapter = new PagerHotAdapter(hotDatas);
        mRecyclerViewHot.setAdapter(hotAdapter);
        // Must come after hotAdapter is created two lines above, because it registers a listener
        // on that adapter.
        initHostSearchAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        // The two requests are independent, and their callbacks may arrive in either order.
        getSearchHistory();
        getPopularRecommend();
    }

    public void getSearchHistory() {
        NetWorkRequest.getSearchHistory(this, 1, new JsonCallback<BaseResult<List<CurrencyBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<CurrencyBean>>> response) {
                // The grid shows only each entry's title. Null data empties the list. Both
                // branches end in notifyDataSetChanged so the grid matches historyDatas.
                if (response.body().getData() != null) {
                    // replace the shown history with the server's list
                    historyDatas.clear();
                    for (CurrencyBean bean : response.body().getData()) {
                        historyDatas.add(bean.getTitle());
                    }
                } else {
                    historyDatas.clear();
                }
                historyAdapter.notifyDataSetChanged();

            }
        });
    }

    public void deleteHistory() {
        NetWorkRequest.getDeleteHistory(this, new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, "清除成功");
                // Refills the list from the server instead of clearing it locally, so the grid
                // shows whatever the server now returns.
                getSearchHistory();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_clean})
    public void onViewClicked(View view) {
        // When ClickUtils.isFastDoubleClick reports true, the tap is ignored before either branch
        // runs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clean:
                // The dialog is shown first and its listeners are attached right after. OK starts
                // deleteHistory and Cancel dismisses the dialog.
                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "是否删除搜索历史");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteHistory();

                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog local is never reassigned, so the anonymous listener can
                        // capture it.
                        dialog.dismiss();
                    }
                });

                break;
        }
    }

    public void getPopularRecommend() {
        NetWorkRequest.getPopularRecommend(this, "1", new JsonCallback<BaseResult<List<HotSearch>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<HotSearch>>> response) {
                if (response.body().getData() != null) {
                    // Each returned item is appended to hotDatas, and null data clears it. Either
                    // way the adapter is then notified.
                    for (HotSearch hotSearch : response.body().getData()) {
                        hotDatas.add(hotSearch);
                    }
                } else {
                    hotDatas.clear();
                }
                hotAdapter.notifyDataSetChanged();
            }
        });
    }

    void initHostSearchAdapter() {
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends type 1 with null text and the HotSearch at the tapped position.
                search(1, null, hotAdapter.getItem(position));
            }
        });

    }

    public void closeKeyboard() {
        // The InputMethodManager is taken from the edit text's context, and the window token comes
        // from the same field.
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
        //判断键盘是否在显示
        if (imm.isActive()) {
            //隐藏键盘
            imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
        }

    }

    TextView.OnEditorActionListener etListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 当按了搜索之后关闭软键盘
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the IME search action is handled. Returning true consumes it, and any other
                // action returns false so the editor's default handling continues.
                closeKeyboard();
                // Reset first so that an empty field leaves mSearchKey as the empty string instead
                // of the previous key.
                mSearchKey = "";
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    mSearchKey = etSearch.getText().toString();
                }

                // The raw field text is passed whether or not it is empty, with a null HotSearch.
                // An empty field therefore still opens the result screen with text "".
                search(0, etSearch.getText().toString(), null);

                return true;
            }
            return false;
        }
    };

    /**
     * type selects which of text or hotSearch carries the query. Only the shown callers, which use
     * 0 and 1, reach startActivity.
     */
    public void search(int type, String text, HotSearch hotSearch) {
        // Types 0 and 1 start the result screen. Any other type returns without action.
        if (type == 0 || type == 1) {//搜索
            // The result screen receives five extras: type, text, hot, modelId and functionTypeId.
            // For a hot-item search, text is null.
            startActivity(new Intent(mContext, TeacherQualificationSearchActivity.class)
                    .putExtra("type", type)
                    .putExtra("text", text)
                    .putExtra("hot", hotSearch)
                    .putExtra("modelId", modelId)
                    .putExtra("functionTypeId", functionTypeId));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

}
