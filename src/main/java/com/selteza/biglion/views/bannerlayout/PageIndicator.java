/*
 * Draws numPages dots of radius 3 dp with 6 dp gaps, centred horizontally. The dot at currentPage
 * is opaque white and the others are half-transparent white. Callers must keep currentPage in step
 * with the pager themselves.
 */
package com.selteza.biglion.views.bannerlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, the current one opaque.
 */
public class PageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int numPages;
    private int currentPage;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setNumPages(int numPages) {
        this.numPages = numPages;
        // A new dot count changes the measured width, so a new layout is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example with 4 pages at density 2: 4 × 12 + 3 × 12 = 84 px wide and 12 px high, plus
        // padding. With no pages the width is only the padding.
        int width = (int) (numPages * 2 * radius + Math.max(0, numPages - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = numPages * 2 * radius + Math.max(0, numPages - 1) * gap;
        // x starts at the centre of the first dot. A currentPage outside 0..numPages-1 leaves
        // every dot dimmed.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < numPages; i++) {
            paint.setColor(i == currentPage ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
