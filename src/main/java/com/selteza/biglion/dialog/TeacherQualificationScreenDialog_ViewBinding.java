/*
 * The binding class that ButterKnife.bind uses for TeacherQualificationScreenDialog. It finds each
 * annotated view by id under a source view, assigns it to the dialog's field and routes tv_reset
 * and tv_ok clicks to onViewClicked. unbind reverses this exactly once, clearing the fields and
 * detaching both click listeners.
 */
package com.selteza.biglion.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

public class TeacherQualificationScreenDialog_ViewBinding implements Unbinder {
    private TeacherQualificationScreenDialog target;

    private View viewTvReset;
    private View viewTvOk;

    public TeacherQualificationScreenDialog_ViewBinding(TeacherQualificationScreenDialog target) {
        // Uses the dialog window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public TeacherQualificationScreenDialog_ViewBinding(final TeacherQualificationScreenDialog target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different type, and names the quoted field
        // in the message.
        target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'mRecyclerViewService'", RecyclerView.class);
        target.mRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'mRecyclerViewType'", RecyclerView.class);
        target.mRecyclerViewSubject = Utils.findRequiredViewAsType(source, R.id.recycler_view_subject, "field 'mRecyclerViewSubject'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        // Kept so unbind can detach the listener after the dialog's field has been cleared.
        viewTvReset = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherQualificationScreenDialog target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewService = null;
        target.mRecyclerViewType = null;
        target.mRecyclerViewSubject = null;
        target.tvReset = null;
        target.tvOk = null;

        // The anonymous listeners capture the dialog, so detaching them stops the views from
        // keeping it reachable.
        viewTvReset.setOnClickListener(null);
        viewTvReset = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
    }
}
