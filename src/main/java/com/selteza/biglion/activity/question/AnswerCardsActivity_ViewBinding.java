/*
 * Connects AnswerCardsActivity to its layout: it looks up the title and grid views by id and
 * routes clicks on the back arrow and submit button to onViewClicked through debouncing listeners.
 * unbind clears the fields and listeners, and it throws if called a second time.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

public class AnswerCardsActivity_ViewBinding implements Unbinder {
    private AnswerCardsActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View view7f0902d4;

    private View view7f0905ec;

    public AnswerCardsActivity_ViewBinding(AnswerCardsActivity target) {
        // Looks up views in the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public AnswerCardsActivity_ViewBinding(final AnswerCardsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Both buttons call the same handler, which tells them apart by view id.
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
        AnswerCardsActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mRecyclerView = null;

        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
        view7f0905ec.setOnClickListener(null);
        view7f0905ec = null;
    }
}
