/*
 * Shows text preceded by one or more tags, each drawn as a small rendered view instead of as plain
 * characters. setContentAndTag joins the tag strings and the content into one string, tags first.
 * For each tag, it inflates textview_tag, sets the tag text, turns the view into a bitmap with
 * convertViewToBitmap, and covers that tag's characters with a CenteredImageSpan. getLastLength
 * gives each tag's start offset as the summed length of the tags before it. The single-tag
 * overload wraps its tag in a list and delegates. With an empty list, the content is shown with no
 * spans.
 */
package com.selteza.biglion.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.selteza.biglion.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态生成一个视图作为spannableString的标签
 */
public class TagTextView extends AppCompatTextView{
    private View view;
    private TextView tv_tag;
    private Context mContext;

    private StringBuffer content_buffer;

    public TagTextView(Context context) {
        super(context);
        mContext = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setFont(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setFont(context, attrs);
    }

    private void setFont(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled after obtainStyledAttributes; the attribute read at
        // index 0 is not stored.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    public void setTagView() {
    }


    public void setContentAndTag(CharSequence content, String tagStr) {
        List<String> tags = new ArrayList<>();
        tags.add(tagStr);
        setContentAndTag(content, tags);
    }

    public void setContentAndTag(CharSequence content, List<String> tags) {
        content_buffer = new StringBuffer();
        for (String tag : tags) {
            content_buffer.append(tag);
        }
        content_buffer.append(content);
        SpannableString spannableString = new SpannableString(content_buffer);
        for (int i = 0; i < tags.size(); i++) {
            String str = tags.get(i);
            // A fresh view is inflated per tag, because each bitmap comes from that view's own
            // drawing cache.
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.textview_tag, null);
            tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            tv_tag.setText(str);
            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // tv_tag has a width and height only after convertViewToBitmap has measured and laid
            // out the inflated view. Read earlier, both would be 0.
            drawable.setBounds(0, 0, tv_tag.getWidth(), tv_tag.getHeight());
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
            // For tags ["A","BC"] and content "xyz", the text is "ABCxyz": tag 0 spans 0 to 1 and
            // tag 1 spans 1 to 3.
            int start = getLastLength(tags, i);
            int end = start + str.length();
            Log.e("tag", "the start is" + start + "the end is" + end);
            spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }


    private static Bitmap convertViewToBitmap(View v) {
        // UNSPECIFIED specs let the tag view take its natural size, and layout applies that size
        // so the drawing cache has nonzero dimensions.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        // The cache bitmap itself is returned, not a copy.
        Bitmap bitmap = v.getDrawingCache();
        return bitmap;
    }

    private int getLastLength(List<String> list, int index) {
        int lastLength = 0;
        for (int i = 0; i < index; i++) {
            lastLength += list.get(i).length();
        }
        return lastLength;
    }

}
