/*
 * Links the views and click handlers of WrongQuestionsActivityOld to its fields, and unbind undoes
 * those links. The constructor finds each view by id under a root view and assigns the matching
 * field. Clicks on four views are routed to the single onViewClicked, which tells them apart by
 * view id. Those four views are also kept here so that unbind can remove their listeners.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WrongQuestionsActivityOld_ViewBinding implements Unbinder {
    private WrongQuestionsActivityOld target;

    /**
     * References to the four clickable views, kept so that unbind can detach their listeners.
     */
    private View view7f090093;
    private View view7f0902d4;
    private View view7f090148;
    private View view7f0905da;

    /**
     * Uses the window's decor view as the root, so any id in the activity's layout can be found.
     * The two-argument constructor accepts another root.
     */
    public WrongQuestionsActivityOld_ViewBinding(WrongQuestionsActivityOld target) {
        this(target, target.getWindow().getDecorView());
    }

    public WrongQuestionsActivityOld_ViewBinding(final WrongQuestionsActivityOld target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is missing, and the AsType variants also check the
        // view's class, so a layout mismatch fails at bind time instead of leaving a null field.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
        view7f0905da = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
        target.all = Utils.castView(view, R.id.all, "field 'all'", ImageView.class);
        view7f090093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back and delete get only a click listener; no activity field is assigned for them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // Clearing target first makes a second unbind call throw. The fields are then nulled and
        // the listeners removed, so the views no longer reference the activity.
        WrongQuestionsActivityOld target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.mRecyclerViewTitle = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.all = null;

        view7f0905da.setOnClickListener(null);
        view7f0905da = null;
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
        view7f090148.setOnClickListener(null);
        view7f090148 = null;
    }
}
