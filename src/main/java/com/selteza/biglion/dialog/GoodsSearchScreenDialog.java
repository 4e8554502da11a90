/*
 * Slides a filter panel in from the right, three quarters of the screen wide and full height,
 * holding two three-column grids of selectable options: service tags and types. Callers fill the
 * grids with setServiceDatas and setTypeDatas. They read the selection back by scanning the lists
 * returned by getServiceDatas and getTypeDatas, which are the adapters' current data, and reset
 * clears every flag. ButterKnife binds the views and routes the reset and OK clicks to
 * onViewClicked. A listener passed to setResetListener or setOkListener replaces that handler on
 * the same view.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.adapter.CurrencyScreenAdapter;
import com.selteza.biglion.bean.CurrencyScreenBean;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.CustomGridLayoutManager;
import com.selteza.biglion.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchScreenDialog extends Dialog {
    private Context mContext;
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mTypeDatas = new ArrayList<>();
    private CurrencyScreenAdapter mServiceAdapter;
    private CurrencyScreenAdapter mTypeAdapter;

    @BindView(R.id.recycler_view_service)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.recycler_view_type)
    RecyclerView mRecyclerViewType;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.title_service)
    CustomTextView title_service;

    public CallBack callBack;

    public GoodsSearchScreenDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ScreenStyle);
        View view = View.inflate(context, R.layout.dialog_goods_search_screen, null);
        setContentView(view);
        // Binding must follow setContentView on the inflated view, because it looks up every
        // annotated field in that view; the adapter setup below relies on the recycler views it
        // fills.
        ButterKnife.bind(this, view);
        // On a 1080-pixel-wide screen the panel is 1080 * 3 / 4 = 810 pixels; integer division
        // drops any fraction.
        getWindow().setLayout(CommonUtil.getScreenWidth(mContext) * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);

        mRecyclerViewService.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mServiceAdapter = new CurrencyScreenAdapter(mServiceDatas);
        mRecyclerViewService.setAdapter(mServiceAdapter);

        mRecyclerViewType.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mTypeAdapter = new CurrencyScreenAdapter(mTypeDatas);
        mRecyclerViewType.setAdapter(mTypeAdapter);
    }


    /**
     * 重置按钮
     *
     * @param listener
     */
    public void setResetListener(View.OnClickListener listener) {
        if (tvReset != null) {
            tvReset.setOnClickListener(listener);
        }
    }

    /**
     * 完成
     *
     * @param listener
     */
    public void setOkListener(View.OnClickListener listener) {
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }


    /**
     * 选择框清空
     */
    public void reset() {
        // Each list has its flags cleared and is then refreshed as a whole, so every visible cell
        // redraws unselected; an empty list just skips its loop.
        int typeCount = mServiceAdapter.getData().size();
        for (int i = 0; i < typeCount; i++) {
            mServiceAdapter.getData().get(i).setSelect(false);
        }
        mServiceAdapter.notifyDataSetChanged();

        int activityTypeCount = mTypeAdapter.getData().size();
        for (int i = 0; i < activityTypeCount; i++) {
            mTypeAdapter.getData().get(i).setSelect(false);
        }
        mTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 获取服务标签选择的列表
     *
     * @return
     */
    public List<CurrencyScreenBean> getServiceDatas() {
        return mServiceAdapter.getData();
    }


    /**
     * 获取类型选择的列表
     *
     * @return
     */
    public List<CurrencyScreenBean> getTypeDatas() {
        return mTypeAdapter.getData();
    }

    public void setTypeDatas(List<CurrencyScreenBean> typeDatas) {
        mTypeDatas = typeDatas;
        mTypeAdapter.setNewData(mTypeDatas);
    }

    /**
     * 设置服务标签筛选
     *
     * @param levelDatas
     */
    public void setServiceDatas(List<CurrencyScreenBean> levelDatas) {
        mServiceDatas = levelDatas;
        mServiceAdapter.setNewData(mServiceDatas);

        // The service heading hides when there are no service options, whether the list is null or
        // has zero items, and shows again once a later call supplies at least one.
        if (mServiceDatas == null || mServiceDatas.size() == 0) {
            title_service.setVisibility(View.GONE);
        } else {
            title_service.setVisibility(View.VISIBLE);
        }

    }


    @OnClick({R.id.tv_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset only clears selections and keeps the panel open, while OK only closes it;
            // nothing here reports the selections, which the caller reads through the getters.
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }


    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        public void onCallBack(int type, int position);
    }

}
