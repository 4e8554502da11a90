/*
 * A right-side filter panel, three quarters of the screen wide and full height, with three
 * three-column grids for service, type and subject options. Callers fill each grid with its setter
 * and read the options, with their select flags, through the getters, which return the lists the
 * adapters currently hold. ButterKnife.bind in the constructor fills the annotated fields and
 * connects tv_reset and tv_ok to onViewClicked, so those fields are usable only after that call.
 * Reset clears every select flag, and ok dismisses the panel.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Class 老师筛选dialog
 */
public class TeacherQualificationScreenDialog extends Dialog {

    private Context mContext;

    /**
     * These fields are filled by the binding class, which assigns them directly and therefore
     * needs them non-private.
     */
    @BindView(R.id.recycler_view_service)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.recycler_view_type)
    RecyclerView mRecyclerViewType;
    @BindView(R.id.recycler_view_subject)
    RecyclerView mRecyclerViewSubject;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Empty until a setter replaces both the field and the adapter's data.
     */
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mTypeDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mSubjectDatas = new ArrayList<>();
    private CurrencyScreenAdapter mServiceAdapter;
    private CurrencyScreenAdapter mTypeAdapter;
    private CurrencyScreenAdapter mSubjectAdapter;

    public TeacherQualificationScreenDialog(Context mContext) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ScreenStyle);
        View view = View.inflate(mContext, R.layout.dialog_teacher_qualification_screen, null);
        setContentView(view);
        // Must come after setContentView on the same view so the ids can be found. A missing id
        // makes the binding throw.
        ButterKnife.bind(this, view);
        // Integer arithmetic on the screen width: a width of 1080 gives 1080 * 3 / 4 = 810.
        getWindow().setLayout(CommonUtil.getScreenWidth(mContext) * 3 / 4, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);

        mRecyclerViewService.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        // Each grid has its own adapter over its own list, so the three selections are kept apart.
        mServiceAdapter = new CurrencyScreenAdapter(mServiceDatas);
        mRecyclerViewService.setAdapter(mServiceAdapter);

        mRecyclerViewType.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mTypeAdapter = new CurrencyScreenAdapter(mTypeDatas);
        mRecyclerViewType.setAdapter(mTypeAdapter);

        mRecyclerViewSubject.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mSubjectAdapter = new CurrencyScreenAdapter(mSubjectDatas);
        mRecyclerViewSubject.setAdapter(mSubjectAdapter);
    }

    /**
     * Replaces the click handler that the binding attached, so reset() no longer runs on tap
     * unless the new listener calls it.
     */
    public void setResetListener(View.OnClickListener listener) {
        if (tvReset != null) {
            tvReset.setOnClickListener(listener);
        }
    }

    /**
     * Replaces the bound handler, so the panel no longer dismisses itself on ok unless the new
     * listener does so.
     */
    public void setOkListener(View.OnClickListener listener) {
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }

    /**
     * Clears the selection flag on every service, type and subject item, then redraws all grids.
     */
    public void reset() {
        // Works on whatever list the adapter holds, which is the one last passed to
        // setServiceDatas. The same holds for the type and subject loops below.
        for (int i = 0, size = mServiceAdapter.getData().size(); i < size; i++) {
            mServiceAdapter.getData().get(i).setSelect(false);
        }
        mServiceAdapter.notifyDataSetChanged();
        for (int i = 0, size = mTypeAdapter.getData().size(); i < size; i++) {
            mTypeAdapter.getData().get(i).setSelect(false);
        }
        mTypeAdapter.notifyDataSetChanged();
        for (int i = 0, size = mSubjectAdapter.getData().size(); i < size; i++) {
            mSubjectAdapter.getData().get(i).setSelect(false);
        }
        mSubjectAdapter.notifyDataSetChanged();
    }

    public List<CurrencyScreenBean> getServiceDatas() {
        // Returns the adapter's own list; no copy is made here, so callers see the select flags as
        // they are.
        return mServiceAdapter.getData();
    }

    public List<CurrencyScreenBean> getTypeDatas() {
        return mTypeAdapter.getData();
    }

    public List<CurrencyScreenBean> getSubjectDatas() {
        return mSubjectAdapter.getData();
    }

    public void setTypeDatas(List<CurrencyScreenBean> typeDatas) {
        mTypeDatas = typeDatas;
        // The field and the adapter receive the same list, so reset() and getTypeDatas act on the
        // list the caller passed in.
        mTypeAdapter.setNewData(mTypeDatas);
    }

    public void setServiceDatas(List<CurrencyScreenBean> serviceDatas) {
        mServiceDatas = serviceDatas;
        mServiceAdapter.setNewData(mServiceDatas);
    }

    public void setSubjectDatas(List<CurrencyScreenBean> subjectDatas) {
        mSubjectDatas = subjectDatas;
        mSubjectAdapter.setNewData(mSubjectDatas);
    }

    /**
     * Called through the listeners that the binding attaches, unless a caller has replaced them
     * with setResetListener or setOkListener.
     */
    @OnClick({R.id.tv_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_ok:
                dismiss();
                break;
            default:
                break;
        }
    }

    //筛选完成回调
    public interface CallBack {
        void onCallBack(int p1, int p2);
    }

    public TeacherQualificationScreenDialog.CallBack callBack;
    //科目筛选完成回调
    public void setOnCallBackListener(TeacherQualificationScreenDialog.CallBack callBack) {
        this.callBack = callBack;
    }
}
