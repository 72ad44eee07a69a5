/*
 * Slice angles are worked out from the list again on every draw and every touch, so setDataList is
 * all a data change needs. startAnimation grows all slices together from zero, while touch
 * hit-testing always uses the full angles.
 */
package com.evtevia.pda.mdrh.view.piechart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图: 按数值占比画扇形(从12点顺时针), 点击扇形回调其序号
 */
public class PieChart extends View {

    public interface OnItemPieClickListener {
        void onClick(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<PieDataEntity> dataList = new ArrayList<>();
    private OnItemPieClickListener listener;
    /**
     * Scales every sweep in onDraw; stays 1 unless startAnimation runs, so a plain draw shows the
     * full pie.
     */
    private float animatedFraction = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<PieDataEntity> dataList) {
        this.dataList = dataList;
        invalidate();
    }

    public void setOnItemPieClickListener(OnItemPieClickListener listener) {
        this.listener = listener;
    }

    public void startAnimation(int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float total() {
        float total = 0;
        for (PieDataEntity entity : dataList) {
            total += entity.getValue();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = total();
        // Covers an empty list and all-zero values, which would otherwise divide by zero.
        if (total <= 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        rect.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        // In canvas angles, -90 is 12 o'clock. For values 1 and 3 the sweeps are 90 and 270; at
        // fraction 0.5 they are 45 and 135, leaving half the circle blank.
        float start = -90;
        for (PieDataEntity entity : dataList) {
            float sweep = entity.getValue() / total * 360 * animatedFraction;
            paint.setColor(entity.getColor());
            canvas.drawArc(rect, start, sweep, true, paint);
            start += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            int position = positionAt(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
            if (position >= 0) {
                listener.onClick(position);
            }
        }
        // Returns true for every event so the view keeps receiving the gesture through ACTION_UP.
        return true;
    }

    /**
     * 相对圆心(dx, dy)处的扇形序号; 圆外或无数据为-1
     */
    int positionAt(float dx, float dy) {
        float total = total();
        if (total <= 0 || Math.hypot(dx, dy) > Math.min(getWidth(), getHeight()) / 2f) {
            return -1;
        }
        // atan2 measures from 3 o'clock, clockwise because y points down; adding 450 and taking
        // mod 360 moves zero to 12 o'clock. A touch straight right gives 90, which for values 1
        // and 3 is not below the first bound of 90, so it returns index 1.
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360;
        float start = 0;
        for (int i = 0; i < dataList.size(); i++) {
            // Uses full sweeps and ignores animatedFraction.
            start += dataList.get(i).getValue() / total * 360;
            if (angle < start) {
                return i;
            }
        }
        // Catches an angle that float rounding leaves at or past the summed bound.
        return dataList.size() - 1;
    }
}
