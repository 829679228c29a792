/*
 * Displays its drawable through an image matrix. fit() sets a centred fit and records that scale
 * as baseScale whenever the drawable or size changes; pinches scale between baseScale and four
 * times it, and one-finger moves pan. Both gestures pass their matrix through applyBounded, which
 * keeps each axis centred or edge-to-edge. Until fit succeeds baseScale is 0 and touches get plain
 * ImageView handling.
 */
package com.elmedor.logistics.myview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、单指拖动的图片控件，图片初始居中适应控件大小，最大放大4倍
 */
public class SwZoomDragImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private float baseScale;
    private float lastX;
    private float lastY;

    public SwZoomDragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                // Clamped target scale: with baseScale 0.5 the cap is 2.0, so a current 1.8 times
                // factor 1.2 (2.16) becomes 2.0 and the matrix is scaled by 2.0/1.8 around the
                // focus point.
                float target = Math.max(baseScale, Math.min(baseScale * MAX_SCALE, scale * detector.getScaleFactor()));
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyBounded(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (baseScale == 0) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event first, so isInProgress below reflects this gesture.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY are updated even when no pan happens, so the next single-finger
                // move doesn't jump by the pinch distance.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    Matrix matrix = new Matrix(getImageMatrix());
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyBounded(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to another finger so the pan doesn't jump:
                // finger 1 if finger 0 lifted, otherwise finger 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        super.onTouchEvent(event);
        return true;
    }

    private void fit() {
        Drawable drawable = getDrawable();
        // No drawable, no layout yet, or a drawable without intrinsic size such as a plain colour
        // disables zoom.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            baseScale = 0;
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
        baseScale = currentScale();
    }

    /**
     * Reads the X scale only; every matrix built here scales X and Y equally.
     */
    private float currentScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * 限制图片位置：比控件小的方向居中，比控件大的方向不留空白
     */
    private void applyBounded(Matrix matrix) {
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        matrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    /**
     * Shift that keeps one axis in bounds. With size 1000: span 200..900 fits and moves by
     * (1000-700)/2-200 = -50 to 150..850; span 50..1300 moves by -50 to close the start gap; span
     * -400..800 moves by 200 to close the end gap; span -100..1200 stays.
     */
    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
