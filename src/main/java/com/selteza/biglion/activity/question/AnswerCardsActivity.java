/*
 * Shows a fixed answer card grid of four labelled cells, "0" to "3", in six columns. Tapping a
 * cell opens the order details screen, and the submit button opens the error feedback screen. The
 * back arrow asks for confirmation with a dialog before closing. No answers or shared question
 * state are read here; initData supplies the cells directly.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.me.ErrorsFeedbackActivity;
import com.selteza.biglion.activity.shop.OrderDetailsActivity;
import com.selteza.biglion.adapter.AnswerCardAdapter;
import com.selteza.biglion.bean.CurrencyBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private AnswerCardAdapter mAdapter;


    private List<CurrencyBean> mDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_cards;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView() {
        tvTitle.setText("答题卡");
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        // The same adapter type as the paper answer card is used, here fed with CurrencyBean
        // items.
        mAdapter = new AnswerCardAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    startActivity(new Intent(mContext, OrderDetailsActivity.class));
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The cells are added after the adapter exists, so the grid fills once
        // notifyDataSetChanged runs.
        for (int i = 0; i < 4; i++) {
            mDatas.add(new CurrencyBean("" + i));
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                // Back closes the screen only when the dialog's OK button is pressed; dismissing
                // the dialog keeps the screen open.
                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "示例学堂温馨提示", "你还有题目未做完，确定交卷吗？");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                break;
            case R.id.tv_submit:
                // Submit opens the feedback screen and leaves this card on the back stack.
                startActivity(new Intent(mContext, ErrorsFeedbackActivity.class));
                break;
        }
    }
}
