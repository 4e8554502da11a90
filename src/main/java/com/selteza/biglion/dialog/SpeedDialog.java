/*
 * A bottom-anchored list of playback speed labels, backed by the caller's list. Tapping a row
 * reports its label through SelectCall, marks it as selected in the adapter and hides the dialog.
 * Closing also calls hide() rather than dismiss(), so the same instance can be shown again with
 * its selection still in place.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.biglion.R;
import com.selteza.biglion.adapter.SpeedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放速度排列
 */

public class SpeedDialog extends Dialog {
    private Context mContext;
    private List<String> mDatas = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private SpeedAdapter mAdapter;
    private TextView tvClose;
    SelectCall call;

    public SpeedDialog(Context context, List<String> datas) {
        super(context, R.style.dialog);
        this.mContext = context;
        // The field holds the caller's list itself rather than a copy made here.
        this.mDatas = datas;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        setContentView(R.layout.dialog_speed);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        mRecyclerView = findViewById(R.id.recycler_view);
        tvClose = findViewById(R.id.tv_close);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SpeedAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.lay_all:
                    // With no callback registered, a tap changes no selection and only hides the
                    // dialog.
                    if (call != null) {
                        call.select(mAdapter.getItem(position));
                        mAdapter.setSelected(mAdapter.getItem(position));
                        // Redraws every row so the list shows the newly selected label.
                        mAdapter.notifyDataSetChanged();
                    }
                    hide();
                    break;
            }
        });
        tvClose.setOnClickListener(v -> hide());
    }


    public void setButtonText(String closeString) {
        if (tvClose != null && !TextUtils.isEmpty(closeString)) {
            tvClose.setText(closeString);
        }
    }

    /**
     * Replaces the default hide on the close view, so the new listener must hide or dismiss the
     * dialog itself.
     */
    public void setOkListener(View.OnClickListener listener) {
        if (tvClose != null) {
            tvClose.setOnClickListener(listener);
        }
    }

    //选择回调
    public interface SelectCall {
        void select(String s);
    }

    /**
     * Only one callback is held, so a later call replaces the earlier one.
     */
    public void addSelectCall(SelectCall call) {
        this.call = call;
    }

}
