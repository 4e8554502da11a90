/*
 * A FlexibleRichTextView that reads the CustomTextView styleable attributes when inflated from
 * XML; its setTextSize(int) overload has an empty body.
 */
package com.selteza.biglion.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.selteza.biglion.R;

public class MyFlexCustomTextView extends FlexibleRichTextView {
    public MyFlexCustomTextView(Context context) {
        super(context);
    }

    public MyFlexCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context, attrs);
    }

    public MyFlexCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context, attrs);
    }

    private void setFont(Context context, AttributeSet attrs) {
        // The TypedArray is recycled right after reading so the pooled array is returned.
        TypedArray typedValue = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        typedValue.getInt(0, 0);
        typedValue.recycle();
    }

    public void setTextSize(int unit) {
    }
}
