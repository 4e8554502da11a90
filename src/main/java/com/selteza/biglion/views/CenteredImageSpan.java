/*
 * Centres an image span on its line of text. getSize enlarges the line's font metrics so that the
 * drawable fits around the font's vertical centre. draw then places the drawable halfway between
 * the line's top and bottom.
 */
package com.selteza.biglion.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An ImageSpan drawn vertically centred on its line of text; the drawable must have bounds.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drawHeight = rect.height();
            int centerY = pfm.ascent + fontHeight / 2;
            // Example: ascent -20 and descent 5 give a centre of -8. A 40 px drawable needs
            // -28..12, so ascent becomes -28 and descent 12. A drawable shorter than the font
            // leaves the metrics unchanged.
            fm.ascent = fm.top = Math.min(pfm.ascent, centerY - drawHeight / 2);
            fm.descent = fm.bottom = Math.max(pfm.descent, centerY + drawHeight / 2);
        }
        // The span's width is the drawable's right bound.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        int transY = (top + bottom - drawable.getBounds().height()) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
