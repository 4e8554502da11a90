/*
 * Binds the views of the simple answer report screen to fields of an AnswerReportSimpleActivity.
 * It sends clicks from the answer card, wrong answers, all answers, back and right-side title
 * views to the one onViewClicked handler, which tells them apart by the clicked view. The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * fails if a view is missing. unbind undoes this once: it clears the activity's fields, detaches
 * each listener and drops its own references, and a second call throws.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class AnswerReportSimpleActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null to mark the binding as spent so a repeated
     * unbind can be detected.
     */
    private AnswerReportSimpleActivity target;

    /**
     * Each of these fields keeps one view that got a click listener, so unbind can remove that
     * listener later; views bound without a listener are not kept here.
     */
    private View view2131296408;
    private View view2131297844;
    private View view2131296404;
    private View view2131296980;
    private View view2131297754;

    public AnswerReportSimpleActivity_ViewBinding(AnswerReportSimpleActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Finds each view under source, casts it to the field's declared type and assigns it into the
     * activity; a missing view or a view of another type fails with the quoted field description.
     */
    public AnswerReportSimpleActivity_ViewBinding(final AnswerReportSimpleActivity target, View source) {
        this.target = target;

        View view;
        target.scoreSum = Utils.findRequiredViewAsType(source, R.id.score_sum, "field 'scoreSum'", CustomTextView.class);
        target.accuracyRate = Utils.findRequiredViewAsType(source, R.id.accuracy_rate, "field 'accuracyRate'", CustomTextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", CustomTextView.class);
        target.recyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recycler_view_result, "field 'recyclerViewResult'", RecyclerView.class);
        // Clickable views are first fetched as a plain View and then cast for the field, so one
        // reference can be both stored in the activity and given the listener.
        view = Utils.findRequiredView(source, R.id.answer_card, "field 'answerCard' and method 'onViewClicked'");
        target.answerCard = Utils.castView(view, R.id.answer_card, "field 'answerCard'", CustomTextView.class);
        view2131296408 = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so a burst
        // of taps reaches onViewClicked once rather than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wrong_answers, "field 'wrongAnswers' and method 'onViewClicked'");
        target.wrongAnswers = Utils.castView(view, R.id.wrong_answers, "field 'wrongAnswers'", CustomTextView.class);
        view2131297844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_answers, "field 'allAnswers' and method 'onViewClicked'");
        target.allAnswers = Utils.castView(view, R.id.all_answers, "field 'allAnswers'", CustomTextView.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        target.sourt = Utils.findRequiredViewAsType(source, R.id.sourt, "field 'sourt'", CustomTextView.class);
        target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
        target.nomarScroLayout = Utils.findRequiredViewAsType(source, R.id.nomar_scro_layout, "field 'nomarScroLayout'", FrameLayout.class);
        target.manualLayout = Utils.findRequiredViewAsType(source, R.id.manual_layout, "field 'manualLayout'", CustomTextView.class);
        target.sugestLayout = Utils.findRequiredViewAsType(source, R.id.sugest_layout, "field 'sugestLayout'", LinearLayout.class);
        target.layControl = Utils.findRequiredViewAsType(source, R.id.lay_control, "field 'layControl'", LinearLayout.class);
        // The right-side title view gets only a click listener and no activity field, so this
        // binding holds the only reference to it.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view2131297754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnswerReportSimpleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields keeps the activity from holding views after
        // unbinding.
        target.scoreSum = null;
        target.accuracyRate = null;
        target.subtitle = null;
        target.recyclerViewResult = null;
        target.answerCard = null;
        target.wrongAnswers = null;
        target.allAnswers = null;
        target.recyclerView = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.sourt = null;
        target.layTitle = null;
        target.nomarScroLayout = null;
        target.manualLayout = null;
        target.sugestLayout = null;
        target.layControl = null;

        // Listeners are removed before the references are dropped; after nulling, these views
        // could no longer be reached to detach their handlers.
        view2131296408.setOnClickListener(null);
        view2131296408 = null;
        view2131297844.setOnClickListener(null);
        view2131297844 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296980.setOnClickListener(null);
        view2131296980 = null;
        view2131297754.setOnClickListener(null);
        view2131297754 = null;
    }
}
