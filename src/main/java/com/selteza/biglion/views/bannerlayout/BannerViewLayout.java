/*
 * Hosts a ViewPager built in code and a banners list that both the adapter and the autoPlay task
 * read. Callers fill the list with setBannerView, set a corner radius with setImageCorner, then
 * call start(). start() installs a new adapter and schedules autoPlay. autoPlay then reschedules
 * itself every INTERVAL ms until start() runs again or the view is detached.
 */
package com.selteza.biglion.views.bannerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: one page per IBanner, images with rounded corners, advancing every 3 s
 * after start() and wrapping round from the last page to the first.
 */
public class BannerViewLayout extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager viewPager;
    /**
     * The adapter reads this list directly on every getCount and instantiateItem call.
     */
    private final List<IBanner> banners = new ArrayList<>();
    private int imageCorner;

    public interface OnBannerListener {
        void OnBannerClick(int position);
    }

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (banners.size() > 1) {
                // Example with 3 banners: pages go 0, 1, 2, then back to 0. With one banner or
                // none the page stays put, but the task is still rescheduled.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % banners.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewLayout(Context context) {
        this(context, null);
    }

    public BannerViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewLayout setBannerView(List<IBanner> list) {
        banners.clear();
        // Copies the items, so later changes to the caller's list do not reach the pager.
        banners.addAll(list);
        return this;
    }

    public BannerViewLayout setImageCorner(int radius) {
        imageCorner = radius;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Shows the banners from the first page and starts the automatic paging.
     */
    public void start() {
        // Drops any pending tick so that repeated start() calls leave only one autoPlay loop
        // running.
        removeCallbacks(autoPlay);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(image).load(banners.get(position).getUrl())
                        .transform(new CenterCrop(), new RoundedCorners(Math.max(1, imageCorner))).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same ImageView that instantiateItem returned; isViewFromObject
                // matches the two by identity.
                container.removeView((View) object);
            }
        });
        postDelayed(autoPlay, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop when the view leaves the window. Paging resumes only when start() is
        // called again.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
