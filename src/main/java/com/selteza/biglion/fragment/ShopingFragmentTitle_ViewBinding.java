/*
 * Binds ShopingFragmentTitle's views through Butter Knife. The constructor fills four view fields
 * of the target and routes clicks on iv_screen, lay_search and lay_shopping_cart to its
 * onViewClicked. unbind clears the fields and listeners again and can run only once.
 */
package com.selteza.biglion.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopingFragmentTitle_ViewBinding implements Unbinder {
  private ShopingFragmentTitle target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0902f7;

  private View view7f090330;

  private View view7f090334;

  public ShopingFragmentTitle_ViewBinding(final ShopingFragmentTitle target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the view is absent or has another type, and the quoted text names
    // the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tv_totalNum = Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'tv_totalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_screen, "method 'onViewClicked'");
    view7f0902f7 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_search, "method 'onViewClicked'");
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_shopping_cart, "method 'onViewClicked'");
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShopingFragmentTitle target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views after the layout is gone.
    target.refreshLayout = null;
    target.mRecyclerViewTitle = null;
    target.mViewPager = null;
    target.tv_totalNum = null;

    // Removing the listeners means the views no longer reach back to the fragment.
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
  }
}
