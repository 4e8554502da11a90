/*
 * Search page for the shop. It shows the server's search history and hot searches and opens
 * GoodsSearchActivity with the chosen text. initView wires the search box, the two flex-wrapped
 * lists, the back button and the clear-history dialog. Every onResume calls load, which refills
 * both lists. Typed text and history items are searched in the category given by the optional
 * "params" extra. Hot items are searched in their own typeId instead.
 */
package com.selteza.biglion.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.SearchAdapter;
import com.selteza.biglion.bean.CurrencyBean;
import com.selteza.biglion.bean.questionbean.HotSearch;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.recycleview_help.flexlayoutmanager.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城搜索：搜索历史与热门搜索，搜索词交给 GoodsSearchActivity（"title"，有分类时带 "typeId"）。
 * 可选 "params" 里的 "typeId" 为当前商城分类；输入的词在当前分类里搜索，热词在其商品的分类里。
 */
public class SearchActivity extends BaseActivity {

    EditText etSearch;
    SearchAdapter historyAdapter;
    SearchAdapter hotAdapter;
    /**
     * May be null when the intent has no "params" extra. In that case searches carry no typeId.
     */
    HashMap<String, Object> params;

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
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        params = (HashMap<String, Object>) getIntent().getSerializableExtra("params");
        etSearch = findViewById(R.id.et_search);
        // Only the IME search action is consumed. Any other action returns false so the editor's
        // default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(etSearch.getText().toString().trim());
            return true;
        });
        historyAdapter = new SearchAdapter(new ArrayList<>());
        hotAdapter = new SearchAdapter(new ArrayList<>());
        setList(findViewById(R.id.recycler_view_history), historyAdapter);
        setList(findViewById(R.id.recycler_view_hot), hotAdapter);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_clean).setOnClickListener(v -> {
            HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "是否删除搜索历史");
            // The dialog closes as soon as the delete request is sent. The history reloads only if
            // that request succeeds, and failures leave the list unchanged.
            dialog.setOkListener(view -> {
                NetWorkRequest.getDeleteHistory(this, new JsonCallback<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {
                        XToast.toast(mContext, "清除成功");
                        load();
                    }
                });
                dialog.dismiss();
            });
            dialog.show();
        });
    }

    void setList(RecyclerView recyclerView, SearchAdapter adapter) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexWrap(1);//自动换行
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The tapped item's text is searched with the category from params. For the hot list, load
        // later replaces this listener.
        adapter.setOnItemChildClickListener((a, view, position) -> search(adapter.getItem(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    void load() {
        NetWorkRequest.getSearchHistory(this, "1", new JsonCallback<BaseResult<List<CurrencyBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<CurrencyBean>>> response) {
                historyAdapter.setNewData(titles(response.body().getData()));
            }
        });
        // 热门搜索：商品类 "0"；点选的热词在其商品的分类（typeId）里搜索
        NetWorkRequest.getPopularRecommend(this, "0", new JsonCallback<BaseResult<List<HotSearch>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<HotSearch>>> response) {
                // A null data list is treated as empty, which clears the hot list instead of
                // failing.
                List<HotSearch> hots = response.body().getData() == null ? new ArrayList<>() : response.body().getData();
                List<String> titles = new ArrayList<>();
                for (HotSearch hot : hots) {
                    titles.add(hot.getTitle());
                }
                hotAdapter.setNewData(titles);
                // This replaces the listener set in setList. The closure captures this response's
                // titles and hots, so position 2 searches titles.get(2) with hots.get(2)'s typeId.
                // Each reload installs a new listener for the new data.
                hotAdapter.setOnItemChildClickListener((a, view, position) -> search(titles.get(position), hots.get(position).getTypeId()));
            }
        });
    }

    /**
     * Returns an empty list for null input, so setNewData clears the history rather than receiving
     * null.
     */
    List<String> titles(List<CurrencyBean> list) {
        List<String> titles = new ArrayList<>();
        if (list != null) {
            for (CurrencyBean bean : list) {
                titles.add(bean.getTitle());
            }
        }
        return titles;
    }

    void search(String text) {
        // Uses the category from params when present. If params is null, typeId is null and no
        // category is sent.
        search(text, params == null ? null : (Integer) params.get("typeId"));
    }

    /**
     * An empty text, such as a typed "   " trimmed to "", shows a toast and starts nothing.
     * Otherwise, for example, "pen" with typeId 5 opens GoodsSearchActivity with title "pen" and
     * int extra typeId 5.
     */
    void search(String text, Integer typeId) {
        if (TextUtils.isEmpty(text)) {
            XToast.toast(mContext, "请输入搜索内容");
            return;
        }
        Intent intent = new Intent(mContext, GoodsSearchActivity.class).putExtra("title", text);
        if (typeId != null) {
            intent.putExtra("typeId", (int) typeId);
        }
        startActivity(intent);
    }
}
