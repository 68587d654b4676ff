/*
 * Draws a filled circle as the background of a square LinearLayout, with its color set through
 * setColor. The paint is created lazily on first use by either onDraw or setColor, so those two
 * can be called in either order. Until setColor runs, the circle uses the default Paint color.
 */
package com.cytebex.movesx.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout forced square with a filled circle drawn behind its children. A view group skips
 * onDraw unless told otherwise, so each constructor turns that off.
 */
public class TypeLinearLayout extends LinearLayout {

    private Paint mPaint;

    public TypeLinearLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public TypeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public TypeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public TypeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setWillNotDraw(false);
    }

    private void initPaint()
    {
        if(mPaint==null) {
            mPaint = new Paint();
            mPaint.setStrokeWidth(2f);
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mPaint.setAntiAlias(true);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        initPaint();

        // The radius is half the larger side less 2, which keeps the 2-pixel stroke inside the
        // bounds; a 100 by 100 view gets radius 48.
        canvas.drawCircle(getWidth()/2,getHeight()/2,Math.max(getWidth(), getHeight())/2-2,mPaint);
        super.onDraw(canvas);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sides take the larger measured size, so a layout measured at 120 by 80 becomes 120
        // by 120.
        int r = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(r, r);

    }

    public void setColor(int colorId)
    {
        initPaint();
        // colorId is a color resource id, not a color value.
        mPaint.setColor(getResources().getColor(colorId));
        invalidate();
    }
}
