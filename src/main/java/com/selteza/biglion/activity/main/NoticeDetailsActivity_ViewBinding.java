/*
 * Connects the notice details screen's views to NoticeDetailsActivity. Fields are found by id and
 * cast to their types. Eight clickable views get debounced listeners that call
 * onViewClicked(View), and one of them also calls the no-argument onViewClicked. The binding must
 * be built after the layout is in place, because every lookup is required. unbind reverses the
 * work once: it nulls the fields, removes every listener and clears the stored views.
 */
package com.selteza.biglion.activity.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.NoScrollWebView;

/**
 * Binds NoticeDetailsActivity's layout views into its fields and its clickable views to
 * onViewClicked, in the form ButterKnife's processor generates. unbind undoes both.
 */
public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to reject a second call.
   */
  private NoticeDetailsActivity target;

  /**
   * Views that carry listeners, kept so unbind can detach them; viewIvBack is the only one with no
   * matching activity field.
   */
  private View viewA1;

  private View viewA2;

  private View viewA3;

  private View viewTop;

  private View viewButtom;

  private View viewCheckAll;

  private View viewDownload;

  private View viewIvBack;

  /**
   * Searches from the window's decor view, so any id in the activity's window is found.
   */
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any absent id or wrong view type throws from Utils with the field name in the message, so the
   * layout and the field types must match.
   */
  public NoticeDetailsActivity_ViewBinding(final NoticeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NoScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.a1, "field 'a1' and method 'onViewClicked'");
    target.a1 = Utils.castView(view, R.id.a1, "field 'a1'", CustomTextView.class);
    viewA1 = view;
    // Debounced: further clicks are dropped until the listener re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2, "field 'a2' and method 'onViewClicked'");
    target.a2 = Utils.castView(view, R.id.a2, "field 'a2'", CustomTextView.class);
    viewA2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a3, "field 'a3' and method 'onViewClicked'");
    target.a3 = Utils.castView(view, R.id.a3, "field 'a3'", CustomTextView.class);
    viewA3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // top is bound to two handlers, so its description string names the method twice.
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'onViewClicked' and method 'onViewClicked'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", ImageButton.class);
    viewTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each tap on top runs both overloads in this order, the View version first and then the
        // no-argument one.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttom, "field 'buttom' and method 'onViewClicked'");
    target.buttom = Utils.castView(view, R.id.buttom, "field 'buttom'", ImageButton.class);
    viewButtom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.filename = Utils.findRequiredViewAsType(source, R.id.filename, "field 'filename'", RecyclerView.class);
    // The CheckBox gets a click listener rather than a checked-change listener, so only user taps
    // reach onViewClicked and setChecked calls from code do not.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", CustomTextView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyaDownloaded = Utils.findRequiredViewAsType(source, R.id.lya_downloaded, "field 'lyaDownloaded'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // iv_back is only a click target: no activity field receives it, so unbind has nothing to null
    // for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Callable once; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views, and any code that uses them
    // afterwards sees null.
    target.content = null;
    target.a1 = null;
    target.a2 = null;
    target.a3 = null;
    target.top = null;
    target.buttom = null;
    target.title = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.filename = null;
    target.checkAll = null;
    target.download = null;
    target.lyaDownloaded = null;
    target.scrollView = null;

    // Detaching the listeners removes the views' references to the activity captured as target.
    viewA1.setOnClickListener(null);
    viewA1 = null;
    viewA2.setOnClickListener(null);
    viewA2 = null;
    viewA3.setOnClickListener(null);
    viewA3 = null;
    viewTop.setOnClickListener(null);
    viewTop = null;
    viewButtom.setOnClickListener(null);
    viewButtom = null;
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
