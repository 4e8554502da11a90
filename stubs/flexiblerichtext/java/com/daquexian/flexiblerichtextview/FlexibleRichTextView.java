/*
 * Text passed to setText goes through Html.fromHtml into the single TextView, and setTextSize sets
 * that TextView's size in sp.
 */
package com.daquexian.flexiblerichtextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for FlexibleRichTextView (not served): a LinearLayout holding one TextView that shows
 * the text with its HTML tags rendered (LaTeX stays as written).
 */
public class FlexibleRichTextView extends LinearLayout {
    private TextView textView;

    public FlexibleRichTextView(Context context) {
        super(context);
        init(context);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        textView.setText(text == null ? "" : Html.fromHtml(text));
    }

    public void setTextSize(int size) {
        textView.setTextSize(size);
    }
}
