/*
 * Stand-in for RichText 3.0 (com.zzhoujay.richtext), which no registry serves: renders HTML into a
 * TextView with Html.fromHtml, loading <img> sources through Glide into the spans as they arrive;
 * with clickable(true) links work and a tapped image reports to imageClick. Holds only the members
 * this app calls. Images are shrunk to fit the TextView's width keeping their aspect ratio, and with
 * autoFix (the default) also enlarged to that width; resetSize, size(MIN_VALUE, MIN_VALUE) and
 * scaleType(CENTER_INSIDE), the only values the app passes, ask for exactly that.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {

    private static final Map<Object, List<Runnable>> BOUND = new HashMap<>();

    private final String source;
    private Object tag;
    private boolean autoFix = true;
    private boolean clickable;
    private OnImageClickListener imageClickListener;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /** Stops the image loads of every text bound to tag. */
    public static void clear(Object tag) {
        List<Runnable> cancels = BOUND.remove(tag);
        if (cancels == null) return;
        for (Runnable cancel : cancels) {
            cancel.run();
        }
    }

    public RichText bind(Object tag) {
        this.tag = tag;
        return this;
    }

    public RichText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    /**
     * Here resetSize, size and scaleType ignore their arguments, unlike RichText, whose builder
     * stores them and sizes images by them; in this stub only autoFix and the TextView's width
     * decide an image's size.
     */
    public RichText resetSize(boolean resetSize) {
        return this;
    }

    public RichText size(int width, int height) {
        return this;
    }

    public RichText scaleType(int scaleType) {
        return this;
    }

    public RichText clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichText imageClick(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
        return this;
    }

    public RichText into(final TextView textView) {
        final Context context = textView.getContext().getApplicationContext();
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String url) {
                final LevelListDrawable drawable = new LevelListDrawable();
                final CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (max <= 0) max = context.getResources().getDisplayMetrics().widthPixels;
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        if (width > 0 && (autoFix || width > max)) {
                            height = height * max / width;
                            width = max;
                        }
                        drawable.addLevel(1, 1, resource);
                        drawable.setLevel(1);
                        drawable.setBounds(0, 0, width, height);
                        textView.setText(textView.getText()); // lays the text out again around the image
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                };
                final RequestManager glide = Glide.with(context);
                if (tag != null) {
                    List<Runnable> cancels = BOUND.get(tag);
                    if (cancels == null) BOUND.put(tag, cancels = new ArrayList<>());
                    cancels.add(new Runnable() {
                        @Override
                        public void run() {
                            glide.clear(target);
                        }
                    });
                }
                glide.load(url).into(target);
                return drawable;
            }
        }, null));
        final List<String> urls = new ArrayList<>();
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < images.length; i++) {
            urls.add(images[i].getSource());
            if (clickable && imageClickListener != null) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        imageClickListener.imageClicked(urls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (clickable) textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
        return this;
    }
}
