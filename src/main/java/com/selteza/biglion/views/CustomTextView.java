package com.selteza.biglion.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.selteza.biglion.R;

/**
 * Only the two- and three-argument constructors read the CustomTextView attributes, like
 * TagTextView.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context, attrs);
    }

    private void setFont(Context context, AttributeSet attrs) {
        // The app has no font of its own (TypeFaceLoading does nothing), so the value read here
        // is discarded. The array must still be recycled once it has been obtained.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        typedArray.getInt(0, 0);
        typedArray.recycle();
    }
}
