/*
 * Binds FtFCourseListActivity's recycler, refresh layout and title fields to views under a root,
 * and sends iv_back clicks to its no-argument onViewClicked. unbind nulls those fields, detaches
 * the listener, and throws if it is called a second time.
 */
package com.selteza.biglion.activity.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FtFCourseListActivity_ViewBinding implements Unbinder {
    private FtFCourseListActivity target;

    /**
     * Holds the iv_back view only so unbind can remove its listener.
     */
    private View view2131296980;

    public FtFCourseListActivity_ViewBinding(FtFCourseListActivity target) {
        // The decor view is used as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FtFCourseListActivity_ViewBinding(final FtFCourseListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-argument overload is called, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FtFCourseListActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach a null view below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.tvTitle = null;

        view2131296980.setOnClickListener(null);
        view2131296980 = null;
    }
}
