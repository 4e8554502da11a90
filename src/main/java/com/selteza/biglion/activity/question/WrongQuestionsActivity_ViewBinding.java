/*
 * Binds WrongQuestionsActivity's line, title strip, title text, right-hand action and pager fields
 * to views in its layout. Clicks on tv_right and iv_back are sent to onViewClicked. unbind
 * reverses both steps and can run only once per binding.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.NoScrollViewPager;

public class WrongQuestionsActivity_ViewBinding implements Unbinder {
    private WrongQuestionsActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from tv_right and iv_back.
     */
    private View view7f0905da;
    private View view7f0902d4;

    public WrongQuestionsActivity_ViewBinding(WrongQuestionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WrongQuestionsActivity_ViewBinding(final WrongQuestionsActivity target, View source) {
        this.target = target;

        View view;
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        // castView checks that the view found by id is a CustomTextView before the field is set,
        // so a layout using another class fails at bind time.
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
        view7f0905da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The null check makes a second unbind call throw. Afterwards the activity's five bound
        // fields are null again, and both listeners are detached.
        WrongQuestionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.mRecyclerViewTitle = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.viewPager = null;

        view7f0905da.setOnClickListener(null);
        view7f0905da = null;
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
    }
}
