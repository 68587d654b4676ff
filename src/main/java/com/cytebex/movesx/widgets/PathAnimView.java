/*
 * Animates an icon bitmap along a given Path, leaving a green trail behind it. start() measures
 * the path and splits its length into 100 steps. Each onDraw then places the bitmap at the current
 * distance, extends the trail, advances one step and calls invalidate() to schedule the next
 * frame. When the distance reaches the length, onDraw redraws the last frame and reports the end
 * through OnAnimatorListens.
 */
package com.cytebex.movesx.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import com.cytebex.movesx.R;

public class PathAnimView extends View {
    //触发次数
    private static final int INVALIDATE_TIMES = 100;
    //目标资源文件
    private Bitmap mBitmap;
    //画笔
    private Paint mPaint;
    private Paint mPaintPath;
    //坐标移动的X\Y轴偏移量
    private int mOffsetX;
    private int mOffsetY;
    //画布移动位置信息
    private float[] mPos;

    private float[] mTan;
    //画布移动矩阵
    private Matrix mMatrix;
    //路径
    private Path mAnimPath;
    //画布沿着移动的路径
    private Path mAnimPathLine;
    //路径测量对象
    private PathMeasure mPathMeasure;
    //路径总长度
    private float mPathLength;
    //路径消耗距离
    private float mDistance;
    //每次触发增长距离=总长度/触发次数
    private double mStep;

    private OnAnimatorListens listens;

    public PathAnimView(Context context) {
        this(context, null);
    }

    public PathAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PathAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPathView();
    }

    public void initPathView() {
        //画笔,路径画笔,位图
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(10.0f);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);

        mPaintPath =new Paint();
        mPaintPath.setColor(Color.GREEN);
        mPaintPath.setStrokeWidth(10.0f);
        mPaintPath.setStyle(Paint.Style.STROKE);
        mPaintPath.setAntiAlias(true);

        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_type_walking);
        //计算移动偏移量，让图片居中
        mOffsetX = mBitmap.getWidth() / 2;
        mOffsetY = mBitmap.getHeight() / 2;

        mPos = new float[2];
        mTan = new float[2];
        mMatrix = new Matrix();
        mAnimPathLine = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnimPath != null && mPaint != null) {
            if (mDistance < mPathLength) {
                //获取当前位置的坐标以及趋势
                mPathMeasure.getPosTan(mDistance, mPos, mTan);
                //重置矩阵
                mMatrix.reset();
                //计算偏移量
                mMatrix.postTranslate(-mOffsetX, -mOffsetY);
                //矩阵校正到移动线条上
                mMatrix.postTranslate(mPos[0], mPos[1]);
                //绘制到画布
                canvas.drawBitmap(mBitmap, mMatrix, null);
                // The first frame starts a new trail, so a second start() call does not join onto
                // the previous path's line.
                if(mDistance==0)
                {
                    mAnimPathLine.reset();
                    mAnimPathLine.moveTo(mPos[0],mPos[1]);
                }else {
                    mAnimPathLine.lineTo(mPos[0], mPos[1]);
                }
                canvas.drawPath(mAnimPathLine,mPaintPath);
                //调整增长距离
                mDistance = (float) (mDistance + mStep);
                invalidate();
            } else {
                // mMatrix still holds the last position from the drawing branch; for a zero-length
                // path that branch never ran, so the bitmap is drawn at the view's top left.
                canvas.drawBitmap(mBitmap, mMatrix, null);
                canvas.drawPath(mAnimPathLine,mPaintPath);
                // This runs on every redraw once the end is reached, not only on the first.
                if (listens != null) {
                    listens.onAnimatorEnd();
                }
            }

        }
    }

    public void start(Path path, OnAnimatorListens listens) {
        this.listens = listens;
        mAnimPath = path;
        // Resetting the distance to zero also makes the next onDraw reset the trail.
        mDistance = 0;
        mPathMeasure = new PathMeasure(mAnimPath, false);
        mPathLength = mPathMeasure.getLength();
        mStep = mPathLength / INVALIDATE_TIMES;
        // invalidate() only schedules a draw, so onAnimatorStart below runs before the first frame
        // is drawn.
        invalidate();
        if (listens != null) {
            listens.onAnimatorStart();
        }
    }

    public interface OnAnimatorListens {
        void onAnimatorStart();

        void onAnimatorEnd();
    }
}
