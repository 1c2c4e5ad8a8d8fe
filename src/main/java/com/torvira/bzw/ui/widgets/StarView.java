/*
 * Star rating bar. onDraw paints COUNT stars in equal cells across the width and fills the first
 * level of them. When canSelected is set, onTouchEvent maps the touch's x to a level. setLevel
 * clamps to 0..5 and redraws, e.g. 7 becomes 5.
 */
package com.torvira.bzw.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级：一行5颗星，前 level 颗实心。可选时点击/滑动按横坐标设为 1..5 级。
 */
public class StarView extends View {

    private static final int COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int level;
    private boolean canSelected;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevel(int level) {
        this.level = Math.max(0, Math.min(COUNT, level));
        invalidate();
    }

    public int getLevel() {
        return level;
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star wants a 24 dp square, so the preferred size is 120 × 24 dp before the parent's
        // constraints apply.
        int star = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * COUNT, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) COUNT;
        // The outer radius is 45% of the smaller of cell width and height. E.g. a 240 × 48 view
        // has 48-pixel cells and a 21.6-pixel radius.
        float r = Math.min(w, getHeight()) * 0.45f;
        for (int i = 0; i < COUNT; i++) {
            mPath.reset();
            for (int k = 0; k < 10; k++) {
                // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart,
                // starting straight up. y is subtracted because screen y grows downwards.
                double a = Math.PI / 2 + k * Math.PI / 5;
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = w * i + w / 2 + (float) (rr * Math.cos(a));
                float y = getHeight() / 2f - (float) (rr * Math.sin(a));
                if (k == 0) mPath.moveTo(x, y);
                else mPath.lineTo(x, y);
            }
            mPath.close();
            mPaint.setColor(i < level ? 0xFFFF8800 : 0xFFCCCCCC);
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSelected) return super.onTouchEvent(event);
        // E.g. width 240 and x 100 give 100 / 48 = 2, so level 3. Touches left or right of the
        // view are clamped by setLevel.
        setLevel((int) (event.getX() / (getWidth() / (float) COUNT)) + 1);
        // Returning true keeps the move events of the gesture coming, so dragging updates the
        // level.
        return true;
    }
}
