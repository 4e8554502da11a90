/*
 * A freehand drawing view. Touches build a Path that is drawn live each frame; on finger up the
 * Path is also drawn onto an offscreen bitmap the size of the view. The bitmap and Path are
 * created once, on the first measure with nonzero size while visible, and mPath and mCanvas exist
 * only after that. The touched points grow a bounding box in sx/sy/ex/ey, which saveBitmap uses to
 * crop the strokes plus a margin.
 */
package com.selteza.biglion.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selteza.biglion.R;

public class PaintView extends View {
    public PaintView(Context context) {
        super(context);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 画笔
    private Paint mPaint;
    // 画布
    private Canvas mCanvas;
    // 路径
    private Path mPath;
    // 平滑处理中使用
    private float currentX, currentY;
    Bitmap bitmap = null;
    float sx = 0;
    float sy = 0;

    float ex = 0;
    float ey = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bitMapWidth = getMeasuredWidth();
        bitmapHeight = getMeasuredHeight();
        // Bitmap.createBitmap rejects a zero width or height, so init waits for a real size.
        if(bitmapHeight != 0 && bitMapWidth != 0){
            Log.e("screenWidth",""+bitMapWidth);
            Log.e("screenHeight",""+bitmapHeight);
            // Runs once; a view measured while hidden gets its bitmap on a later measure after it
            // becomes visible.
            if(!isInited && getVisibility() == View.VISIBLE) {
                init();
                isInited = true;
            }
        }
    }

    boolean isInited = false;
    private int bitMapWidth;
    private int bitmapHeight;

    private Bitmap mBitmap;

    private void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(10);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.BLACK);
        mPath = new Path();

        mBitmap = Bitmap.createBitmap(
                bitMapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888
        );
        mCanvas = new Canvas(mBitmap);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clears to the transparent colour, then draws the in-progress path over it.
        canvas.drawColor(ContextCompat.getColor(getContext(),R.color.all_transparent_bg));
        // 绘制路径
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The first touch after construction or clear seeds the box at that point, so later
        // minimum and maximum checks start from a real coordinate.
        if(isFirstTouch) {
            sx = x;
            ex = x;
            sy = y;
            ey = y;
            isFirstTouch = false;
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                currentX = x;
                currentY = y;
                mPath.moveTo(currentX, currentY);
                resetFW(x,y);
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = x;
                currentY = y;
                // Move points on or outside the bitmap edges are dropped from both the path and
                // the bounding box, so the box stays within the bitmap.
                if(currentX > 0 && currentX < bitMapWidth
                    && currentY > 0 && currentY < bitmapHeight){
                    mPath.quadTo(currentX, currentY, x, y);
                    resetFW(x,y);
                }

                break;
            case MotionEvent.ACTION_UP:
                // The path is never reset here, so each finger up redraws all earlier strokes onto
                // the bitmap too.
                mCanvas.drawPath(mPath, mPaint);


                break;
        }
        invalidate();
        return true;
    }

    public boolean isFirstTouch = true;
    // 扩展已绘制区域的边界
    private void resetFW(float x, float y){
        // Each axis widens toward only one side per call; for example, with sx=100 and ex=300,
        // x=50 sets sx to 50 and leaves ex at 300.
        if(x > ex){
           ex = x;
        } else {
            if(x < sx) {
                sx = x;
            }
        }

        if(y > ey){
            ey = y;
        } else {
            if(y < sy) {
                sy = y;
            }
        }
    }

    //位图像裁剪函数
    public Bitmap saveBitmap(){
        // Adds a 5px margin on every side, clamped to the bitmap edges. For example, sx=100 and
        // ex=300 give x=95 and width=(300+5)-95=210. When ex+5 reaches bitMapWidth, the crop ends
        // at bitMapWidth.
        int left = (int) sx - 5 > 0 ? (int) sx - 5 : 0;
        int top = (int) sy - 5 > 0 ? (int) sy - 5 : 0;
        int right = (int) ex + 5 < bitMapWidth ? (int) ex + 5 : bitMapWidth;
        int bottom = (int) ey + 5 < bitmapHeight ? (int) ey + 5 : bitmapHeight;
        return Bitmap.createBitmap(mBitmap,
                left, top,
                right - left, bottom - top,null,false);
    }

    public Path getPath(){
        return mPath;
    }

    public void clear(){
        // The next touch reseeds the bounding box.
        isFirstTouch = true;
        if (mCanvas != null){
            mPath.reset();
            // CLEAR mode wipes the bitmap pixels to transparent, not just the on-screen path.
            mCanvas.drawColor(0,PorterDuff.Mode.CLEAR);
            invalidate();
            if(null != bitmap) {
                bitmap.recycle();
            }
        }
    }

    public void showBitMapLast(){
        if(null != bitmap) {
            Bitmap last = bitmap;
            // The field is nulled during clear so clear's recycle step leaves the saved bitmap
            // intact; it is redrawn at the old box corner, which clear doesn't change.
            bitmap = null;
            clear();
            mCanvas.drawBitmap(last,sx,sy,mPaint);
            bitmap = last;
        }
    }


}
