/*
 * Connects WrongQuestionsFragment's layout to its Butter Knife fields and click handler. The
 * constructor finds the recycler view, refresh layout and "all" icon by id, and sends clicks on
 * "all" and "delete" to onViewClicked. unbind clears those fields and listeners and may be called
 * once.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WrongQuestionsFragment_ViewBinding implements Unbinder {

    private WrongQuestionsFragment target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View view7f090093;
    private View view7f090148;

    public WrongQuestionsFragment_ViewBinding(final WrongQuestionsFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // "all" is both a field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
        target.all = Utils.castView(view, R.id.all, "field 'all'", ImageView.class);
        view7f090093 = view;
        // The debouncing listener drops clicks that come too fast after an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // "delete" is bound only for clicks and gets no field in the fragment.
        view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
        view7f090148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WrongQuestionsFragment target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.all = null;

        // Removing the listeners keeps the views from holding a reference to the fragment after
        // unbinding.
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
        view7f090148.setOnClickListener(null);
        view7f090148 = null;

    }
}
