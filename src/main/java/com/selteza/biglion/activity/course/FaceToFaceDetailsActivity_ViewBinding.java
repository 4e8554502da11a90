/*
 * Binds a FaceToFaceDetailsActivity's view fields to views found under a root view and routes
 * clicks on five views to the activity's onViewClicked handlers. Each view is looked up by id and
 * cast to its field's type, and a missing or mistyped view throws at once. The clickable views are
 * also stored here so that unbind can detach their listeners. unbind clears every field and
 * listener, and it may run only once.
 */
package com.selteza.biglion.activity.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.NoScrollWebView;
import com.selteza.biglion.views.WrapContentHeightViewPager;

public class FaceToFaceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the bindings as cleared, and
     * unbind checks for this.
     */
    private FaceToFaceDetailsActivity target;

    /**
     * Each view field holds one clickable view so unbind can remove its listener later. These
     * fields have no other use.
     */
    private View view2131297084;
    private View view2131297607;
    private View view2131297633;
    private View view2131297754;
    private View view2131296980;

    public FaceToFaceDetailsActivity_ViewBinding(FaceToFaceDetailsActivity target) {
        // The decor view is used as the root, so the search covers the whole window. The
        // activity's content view must already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public FaceToFaceDetailsActivity_ViewBinding(final FaceToFaceDetailsActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent under source, findRequiredViewAsType throws IllegalStateException.
        // The quoted text names the field in that message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
        target.courseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'courseTime'", CustomTextView.class);
        target.courseAddress = Utils.findRequiredViewAsType(source, R.id.course_address, "field 'courseAddress'", CustomTextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", CustomTextView.class);
        target.teacherInfoGallery = Utils.findRequiredViewAsType(source, R.id.teacher_info_gallery, "field 'teacherInfoGallery'", WrapContentHeightViewPager.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", NoScrollWebView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The view is looked up once and then used for the field, the stored reference and the
        // listener, so all three point to the same instance.
        view = Utils.findRequiredView(source, R.id.lay_top, "field 'layTop' and method 'onViewClicked'");
        target.layTop = Utils.castView(view, R.id.lay_top, "field 'layTop'", FrameLayout.class);
        view2131297084 = view;
        // DebouncingOnClickListener ignores taps that come before the previous click's reset has
        // run, so a quick double tap calls doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart' and method 'onViewClicked'");
        target.tvAddShopingCart = Utils.castView(view, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart'", CustomTextView.class);
        view2131297607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", CustomTextView.class);
        view2131297633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
        target.courseTimeEnd = Utils.findRequiredViewAsType(source, R.id.course_time_end, "field 'courseTimeEnd'", CustomTextView.class);
        target.limitSum = Utils.findRequiredViewAsType(source, R.id.limit_sum, "field 'limitSum'", CustomTextView.class);
        target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", CustomTextView.class);
        target.statue = Utils.findRequiredViewAsType(source, R.id.statue, "field 'statue'", CustomTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        // One lookup serves the tvRight field and two handler calls.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight', method 'onViewClicked', and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", ImageView.class);
        view2131297754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // On each click both overloads run in this order: the one that takes the view
                // first, then the one with no argument.
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        // target has no field for iv_back, so only its listener is bound. The view is still stored
        // so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FaceToFaceDetailsActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds these views once it is unbound.
        target.title = null;
        target.courseTime = null;
        target.courseAddress = null;
        target.price = null;
        target.teacherInfoGallery = null;
        target.tvContent = null;
        target.scrollView = null;
        target.layTop = null;
        target.tvAddShopingCart = null;
        target.tvBuy = null;
        target.buyLayout = null;
        target.courseTimeEnd = null;
        target.limitSum = null;
        target.oldprice = null;
        target.statue = null;
        target.tvTitle = null;
        target.tvRight = null;

        // None of the five stored views is null here, because the constructor either sets all of
        // them or throws.
        view2131297084.setOnClickListener(null);
        view2131297084 = null;
        view2131297607.setOnClickListener(null);
        view2131297607 = null;
        view2131297633.setOnClickListener(null);
        view2131297633 = null;
        view2131297754.setOnClickListener(null);
        view2131297754 = null;
        view2131296980.setOnClickListener(null);
        view2131296980 = null;
    }
}
