/*
 * Connects AnswerCardActivity to its layout: the constructor looks up the title, grid and paper
 * title views by id and stores them in the activity's fields. It also routes clicks on the back
 * arrow and submit button to onViewClicked through debouncing listeners. unbind reverses this, and
 * calling it twice throws.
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

public class AnswerCardActivity_ViewBinding implements Unbinder {
    private AnswerCardActivity target;

    /**
     * The two clicked views are kept so unbind can detach their listeners.
     */
    private View view7f0902d4;

    private View view7f0905ec;

    public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
        // Without an explicit root, views are looked up in the window's decor view, so the content
        // view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", CustomTextView.class);
        // The back arrow and submit button share one handler, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view7f0905ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AnswerCardActivity target = this.target;
        // The target doubles as a bound flag; nulling it makes any later unbind call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mRecyclerView = null;
        target.pageTitle = null;

        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
        view7f0905ec.setOnClickListener(null);
        view7f0905ec = null;
    }
}
