/*
 * Shows a filter panel that slides in from the right and is three-quarters of the screen wide. It
 * has a drill-down area picker, a multi-select year grid, and start/end year fields. Area choice
 * walks a tree of AddressBean: selcetAddress holds up to two picked levels, the service list shows
 * the level currently being browsed, and a leaf tap marks one item and sets isSelectArea so
 * getArea can return it. back climbs one level, and reset clears the years, the inputs and every
 * select flag in the tree. Text watchers clamp each four-digit year using minYear, maxYear and the
 * other field, so setYearSelect belongs before user input.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.adapter.AddressAdapter;
import com.selteza.biglion.adapter.YearsAdapter;
import com.selteza.biglion.bean.AddressBean;
import com.selteza.biglion.bean.Year;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PagerScreenDialog extends Dialog {

    @BindView(R.id.recycler_view_service)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.recycler_view_type)
    RecyclerView mRecyclerViewType;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.startyear)
    EditText startyear;
    @BindView(R.id.endyear)
    EditText endyear;
    Reset resetcallback;
    /**
     * Top level of the area tree; backAddress and reset return the list to it.
     */
    private List<AddressBean> mServiceDatas = new ArrayList<>();
    private List<Year> mYear = new ArrayList<>();

    private Context mContext;
    private AddressAdapter mServiceAdapter;
    private YearsAdapter mYearAdapter;
    /**
     * Bounds read by the year watchers; both are 0 until setYearSelect runs.
     */
    int minYear, maxYear;

    public PagerScreenDialog(final Context mContext) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ScreenStyle);
        View view = View.inflate(mContext, R.layout.dialog_pager_screen, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Example: on a 1080 px wide screen, 1080 * 3 / 4 gives a panel 810 px wide at full
        // height, anchored to the right edge.
        getWindow().setLayout(CommonUtil.getScreenWidth(mContext) * 3 / 4, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);

        // Areas are laid out in two columns and years in three.
        mRecyclerViewService.setLayoutManager(new CustomGridLayoutManager(this.mContext, 2, true));
        mServiceAdapter = new AddressAdapter(mServiceDatas);
        mRecyclerViewService.setAdapter(mServiceAdapter);

        mRecyclerViewType.setLayoutManager(new CustomGridLayoutManager(this.mContext, 3, true));
        mYearAdapter = new YearsAdapter(mYear);
        mRecyclerViewType.setAdapter(mYearAdapter);

        // Each year tap toggles only that year, so any number can be selected; the whole grid is
        // then redrawn.
        mYearAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // mYear is the same list the adapter shows, because setTypeDatas assigns both.
                Year data = mYear.get(position);
                data.setSelect(!data.isSelect());
                mYearAdapter.notifyDataSetChanged();
            }
        });
        mServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the level currently shown, which is not necessarily the top-level
                // mServiceDatas.
                AddressBean data = mServiceAdapter.getData().get(position);

                // Records the tapped item in the first empty slot of the two. Once both are
                // filled, a tapped child of the first slot replaces the second slot.
                if (selcetAddress[1] != null && selcetAddress[0].getChild() != null
                        && selcetAddress[0].getChild().contains(data)) {
                    selcetAddress[1] = data;
                } else {
                    for (int i = 0; i < 2; i++) {
                        if (selcetAddress[i] == null) {
                            selcetAddress[i] = data;
                            break;
                        }
                    }
                }

                // Leaf case: every sibling is cleared first, so the toggle always ends with
                // exactly this item selected.
                if (data.getChild() == null || data.getChild().size() == 0) {
                    for (AddressBean bean : mServiceAdapter.getData()) {
                        bean.setSelect(false);
                    }
                    data.setSelect(!data.isSelect());
                    adapter.notifyDataSetChanged();
                    isSelectArea = true;
                } else
                    mServiceAdapter.setNewData(data.getChild());
                setAddressText();
            }
        });
        startyear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String start = s.toString();
                // Only an entry of exactly four characters is checked; shorter or longer text is
                // left as typed.
                if (s.toString().length() == 4) {
                    int startI = Integer.valueOf(start);
                    // Example with bounds 2000..2020 and end 2015: 1990 becomes 2000, and 2018
                    // becomes 2015. 2025 becomes 2015 with that end, or 2020 when end is not four
                    // characters. Each setText here fires this watcher again with the new value.
                    if (startI < minYear) {
                        startyear.setText("" + minYear);
                    } else {
                        if (Integer.valueOf(start) > maxYear) {
                            String end = endyear.getText().toString();
                            if (end.length() == 4) {
                                int endI = Integer.valueOf(end);
                                if (startI > endI) {
                                    startyear.setText("" + endI);
                                }
                            } else {
                                startyear.setText("" + maxYear);
                            }
                        } else {
                            String end = endyear.getText().toString();
                            if (end.length() == 4) {
                                int endI = Integer.valueOf(end);
                                if (startI > endI) {
                                    startyear.setText("" + endI);
                                }
                            }
                        }
                    }
                }
                // Keeps the cursor at the end after any rewrite.
                startyear.setSelection(startyear.getText().length());
            }
        });
        endyear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String start = s.toString();
                // Example with bounds 2000..2020 and start 2010: 2005 becomes 2010, and 2025
                // becomes 2020. 1995 becomes 2010, or 2000 when start is not four characters.
                if (s.toString().length() == 4) {
                    int startI = Integer.valueOf(start);
                    if (startI < minYear) {
                        String end = startyear.getText().toString();
                        if (end.length() == 4) {
                            int endI = Integer.valueOf(end);
                            if (startI < endI) {
                                endyear.setText("" + endI);
                            }
                        } else {
                            endyear.setText("" + minYear);
                        }
                    } else {
                        if (Integer.valueOf(start) > maxYear) {
                            endyear.setText("" + maxYear);
                        } else {
                            String end = startyear.getText().toString();
                            if (end.length() == 4) {
                                int endI = Integer.valueOf(end);
                                if (startI < endI) {
                                    endyear.setText("" + endI);
                                }
                            }
                        }
                    }
                }
                // Keeps the cursor at the end after any rewrite.
                endyear.setSelection(endyear.getText().length());
            }
        });
        startyear.requestFocus();
        endyear.requestFocus();
    }

    /**
     * Joins the names of the filled slots, each preceded by two spaces; for example, slots A and B
     * give "  A  B".
     */
    private void setAddressText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            if (selcetAddress[i] != null) {
                sb.append("  ").append(selcetAddress[i].getAreaName());
            }
        }
        address.setText(sb.toString());
    }

    /**
     * Slot 0 is the first-level pick and slot 1 the second. Slots are filled in order and cleared
     * from the end.
     */
    AddressBean[] selcetAddress = new AddressBean[2];

    /**
     * Back climbs one area level and reset clears every filter.
     */
    @OnClick({R.id.tv_reset, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backAddress();
                break;
            case R.id.tv_ok:
                dismiss();
                break;
            case R.id.tv_reset:
                reset();
                break;
            default:
                break;
        }
    }

    /**
     * With two slots filled, this shows the first slot's children and shows its name without the
     * leading spaces. With one filled, it returns to the top level. With none, it only clears
     * isSelectArea. getArea then returns null until another leaf is tapped.
     */
    void backAddress() {
        isSelectArea = false;
        if (selcetAddress[1] != null) {
            mServiceAdapter.setNewData(selcetAddress[0].getChild());
            selcetAddress[1] = null;
            address.setText(selcetAddress[0].getAreaName());
        } else if (selcetAddress[0] != null) {
            mServiceAdapter.setNewData(mServiceDatas);
            selcetAddress[0] = null;
            address.setText("");

        }
    }

    /**
     * A view holds one click listener, so this replaces the binding's listener, and reset() no
     * longer runs on that tap unless the new listener calls it.
     */
    public void setResetListener(View.OnClickListener listener) {
        if (tvReset != null) {
            tvReset.setOnClickListener(listener);
        }
    }

    /**
     * The binding puts no listener on tvOk, so this is the only OK handler.
     */
    public void setOkListener(View.OnClickListener listener) {
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }

    public void reset() {
        for (Year y : mYear) {
            y.setSelect(false);
            mYearAdapter.notifyDataSetChanged();
        }
        // Clearing fires the watchers, which ignore text that is not four characters.
        startyear.setText("");
        endyear.setText("");
        // Clears select flags through the whole tree, not only the visible level, before showing
        // the top level again.
        resetArea(mServiceDatas);
        mServiceAdapter.setNewData(mServiceDatas);
        address.setText("");
        for (int i = 0; i < 2; i++) {
            selcetAddress[i] = null;
        }
        isSelectArea = false;
    }


    /**
     * Recursion follows the child lists and stops at a null or empty list.
     */
    void resetArea(List<AddressBean> bean) {
        if (bean == null || bean.size() == 0) {
            return;
        }
        for (AddressBean addressBean : bean) {
            addressBean.setSelect(false);
            resetArea(addressBean.getChild());
        }
    }

    /**
     * Replaces mYear so that the click listener and getYearsSelect work on the list the adapter
     * shows.
     */
    public void setTypeDatas(List<Year> list) {
        mYear = list;
        mYearAdapter.setNewData(mYear);
    }

    /**
     * Preselects the top-level area whose name equals the literal. Among its children, it
     * preselects the last one whose name contains the literal, then shows the deepest preselected
     * level. With no top-level match, the slots stay as they were and the top level is shown.
     */
    public void setServiceDatas(List<AddressBean> list) {
        // Stored as the top level that back and reset return to.
        mServiceDatas = list;
        for (AddressBean bean : list) {
            if (bean.getAreaName().equals("重庆")) {
                selcetAddress[0] = bean;
                break;
            }
        }
        if (selcetAddress[0] == null) {
            mServiceAdapter.setNewData(mServiceDatas);
            return;
        }
        for (AddressBean bean : selcetAddress[0].getChild()) {
            if (bean.getAreaName().contains("重庆")) {
                selcetAddress[1] = bean;
            }
        }
        setAddressText();
        if (selcetAddress[1] != null) {
            mServiceAdapter.setNewData(selcetAddress[1].getChild());
        } else if (selcetAddress[0] != null) {
            mServiceAdapter.setNewData(selcetAddress[0].getChild());
        }
    }

    /**
     * Only later four-digit entries are checked against these bounds; text already in the fields
     * is not rechecked.
     */
    public void setYearSelect(int minYear, int maxYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
    }

    /**
     * Returns a new list of the selected years in display order, or an empty list when none is
     * selected.
     */
    public List<Year> getYearsSelect() {
        List<Year> result = new ArrayList<>();
        for (Year year : mYear) {
            if (year.isSelect()) {
                result.add(year);
            }
        }
        return result;
    }

    /**
     * Returns the first-level pick, or null when none is set.
     */
    public AddressBean getProvice() {
        return selcetAddress[0];
    }

    /**
     * Returns the second-level pick, or null when none is set.
     */
    public AddressBean getCity() {
        return selcetAddress[1];
    }

    /**
     * Set by a leaf tap; cleared by backAddress and reset.
     */
    boolean isSelectArea;

    /**
     * Returns the first selected item on the level shown, only while isSelectArea holds; otherwise
     * returns null.
     */
    public AddressBean getArea() {
        if (isSelectArea) {
            for (AddressBean bean : mServiceAdapter.getData()) {
                if (bean.isSelect()) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Returns the text only when it is exactly four characters; otherwise returns an empty string.
     */
    public String getInputMinYear() {
        String start = startyear.getText().toString();
        if (start.length() == 4) {
            return start;
        }
        return "";
    }

    /**
     * Returns the text only when it is exactly four characters; otherwise returns an empty string.
     */
    public String getInputMaxYear() {
        String end = endyear.getText().toString();
        if (end.length() == 4) {
            return end;
        }
        return "";
    }

    public interface CallBack {
        void onCallBack(int result, int type);
    }

    public interface Reset {
        void reset();
    }

    public PagerScreenDialog.CallBack callBack;

    public void setOnCallBackListener(PagerScreenDialog.CallBack callBack) {
        this.callBack = callBack;
    }
}
