/*
 * Runs a three-level area picker over a YwpAddressBean. One ListView shows the items of the
 * current level, keeping only those whose parent id (getP) equals the id (getI) of the item chosen
 * one level up. Picking an item stores it in chosen, clears deeper choices and moves to the next
 * level; tapping a tab returns to any level whose parent is chosen. showLevel rebuilds shown and
 * the adapter together, so a list position maps straight to an item. sure() reports only when a
 * district is chosen and a listener is set.
 */
package com.selteza.biglion.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selteza.biglion.bean.YwpAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker: three tabs over one list. Tapping an area selects it and
 * opens the next level; tapping a tab goes back to that level; "确定" reports a complete choice.
 */
public class AddressPickerView extends LinearLayout {

    public interface OnAddressPickerSureListener {
        /**
         * address: the names joined by spaces ("广东省 广州市 天河区"); type: their ids joined
         * by spaces; TransferAddress / TransferType: the same joined by commas.
         */
        void onSureClick(String address, String type, String TransferAddress, String TransferType);
    }

    private final TextView[] tabs = new TextView[3];
    /**
     * One choice per level (0 province, 1 city, 2 district). A non-null entry at index i means
     * every lower index is also set, because choose clears everything after the level it writes.
     */
    private final YwpAddressBean.AddressItemBean[] chosen = new YwpAddressBean.AddressItemBean[3];
    /**
     * Items now listed, in the same order as the adapter's names, so the clicked position picks
     * the matching item.
     */
    private final List<YwpAddressBean.AddressItemBean> shown = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private YwpAddressBean data;
    private int level;
    private OnAddressPickerSureListener listener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int index = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(pad, pad, pad, pad);
            tabs[i].setOnClickListener(v -> {
                // A level opens only when its parent level has a choice, because showLevel's
                // filter reads chosen[newLevel - 1] for every level above 0.
                if (index == 0 || chosen[index - 1] != null) showLevel(index);
            });
            bar.addView(tabs[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setTextColor(Color.parseColor("#FF6B00"));
        sure.setGravity(Gravity.CENTER);
        sure.setPadding(pad, pad, pad, pad);
        sure.setOnClickListener(v -> sure());
        bar.addView(sure);
        addView(bar);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(shown.get(position)));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (300 * context.getResources().getDisplayMetrics().density)));
    }

    public void initData(YwpAddressBean bean) {
        data = bean;
        chosen[0] = chosen[1] = chosen[2] = null;
        showLevel(0);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    private void choose(YwpAddressBean.AddressItemBean item) {
        chosen[level] = item;
        // Clearing the deeper levels stops a city from another province from staying selected when
        // the province changes.
        for (int i = level + 1; i < 3; i++) chosen[i] = null;
        // At level 2 the list stays on districts, and picking another district just replaces
        // chosen[2].
        showLevel(Math.min(level + 1, 2));
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        List<YwpAddressBean.AddressItemBean> all = data == null ? null
                : newLevel == 0 ? data.getProvince() : newLevel == 1 ? data.getCity() : data.getDistrict();
        shown.clear();
        adapter.clear();
        if (all != null) {
            for (YwpAddressBean.AddressItemBean item : all) {
                // Example: at level 1 a city is kept only when its getP equals the chosen
                // province's getI.
                if (newLevel == 0 || chosen[newLevel - 1].getI().equals(item.getP())) {
                    shown.add(item);
                    adapter.add(item.getN());
                }
            }
        }
        String[] hints = {"请选择省", "请选择市", "请选择区"};
        for (int i = 0; i < 3; i++) {
            // Each tab shows its chosen name, or the prompt for that level while it is unset; the
            // current level's tab is orange.
            tabs[i].setText(chosen[i] != null ? chosen[i].getN() : hints[i]);
            tabs[i].setTextColor(i == level ? Color.parseColor("#FF6B00") : Color.DKGRAY);
        }
    }

    private void sure() {
        if (chosen[2] == null || listener == null) {
            return;
        }
        String names = chosen[0].getN() + " " + chosen[1].getN() + " " + chosen[2].getN();
        String ids = chosen[0].getI() + " " + chosen[1].getI() + " " + chosen[2].getI();
        // Example: names "A B C" and ids "1 2 3" are also passed as "A,B,C" and "1,2,3".
        listener.onSureClick(names, ids, names.replace(' ', ','), ids.replace(' ', ','));
    }
}
