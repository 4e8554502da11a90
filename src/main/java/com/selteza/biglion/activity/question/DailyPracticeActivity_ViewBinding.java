/*
 * Binds DailyPracticeActivity's views from its window and wires three click targets: share and
 * back go to onViewClicked, and the practice button goes to onClickResult. unbind clears the
 * fields, removes the three listeners and throws if called twice.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class DailyPracticeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value marks the bindings as
     * cleared.
     */
    private DailyPracticeActivity target;

    /**
     * Each of these fields keeps one view that has a listener, so unbind can detach it.
     */
    private View view2131297733;
    private View view2131296980;
    private View view2131297765;

    public DailyPracticeActivity_ViewBinding(DailyPracticeActivity target) {
        // Searches the whole window, so it needs the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public DailyPracticeActivity_ViewBinding(final DailyPracticeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing or wrongly typed view stops binding with an exception
        // naming the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", CustomTextView.class);
        view2131297765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDescrip = Utils.findRequiredViewAsType(source, R.id.tv_descrip, "field 'tvDescrip'", CustomTextView.class);
        target.quesTitle = Utils.findRequiredViewAsType(source, R.id.ques_title, "field 'quesTitle'", CustomTextView.class);
        target.quesDoing = Utils.findRequiredViewAsType(source, R.id.ques_doing, "field 'quesDoing'", CustomTextView.class);
        // The practice button calls the no-argument onClickResult, which keeps its own one-second
        // guard in addition to this debouncing.
        view = Utils.findRequiredView(source, R.id.tv_practice, "field 'tvPractice' and method 'onClickResult'");
        target.tvPractice = Utils.castView(view, R.id.tv_practice, "field 'tvPractice'", CustomTextView.class);
        view2131297733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickResult();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvRight gets a field but no listener here, so taps on it are not handled.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
        target.questionLayout = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'questionLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DailyPracticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDays = null;
        target.tvShare = null;
        target.tvDescrip = null;
        target.quesTitle = null;
        target.quesDoing = null;
        target.tvPractice = null;
        target.ivBack = null;
        target.tvRight = null;
        target.layTitle = null;
        target.questionLayout = null;

        // Listeners are detached before the references are dropped, because afterwards these views
        // could no longer be reached.
        view2131297765.setOnClickListener(null);
        view2131297765 = null;
        view2131297733.setOnClickListener(null);
        view2131297733 = null;
        view2131296980.setOnClickListener(null);
        view2131296980 = null;
    }
}
