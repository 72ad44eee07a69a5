/*
 * Draws a floating monitor badge: a dark circle showing a CPU percentage and a gradient progress
 * arc, joined to a rounded tab that shows speed and memory text. The badge is docked against the
 * left or right edge, or collapsed into a half-disc at that edge. The text setters store their
 * value and call postInvalidate, except setCpuText, which starts a ValueAnimator that moves
 * newAngle from the previous percentage's angle to the new one and redraws on every frame. onDraw
 * picks one of four shapes from the isHide and isLeft flags, and onMeasure also reads isHide for
 * its default width. Every size comes from dp values passed through dp2px.
 */
package com.evtevia.pda.mdrh.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 监控悬浮窗
 */
public class MonitorView extends View {

    private static final String TAG = "cj";
    private String cpuText = "100%";
    private String memoryText = "129MB";
    private String speedText = "456kb/s";
    private boolean isHide = false;
    private boolean isLeft = false;
    /**
     * Circle radius in pixels, derived once from DEFAULT_CIRCLE_RADIUS; at density 2, 25dp becomes
     * 50 px.
     */
    private int circleRadius;
    private int rectRadius;
    private Path path;

    private Paint mCircleBgPaint;
    private Paint rectBgPaint;
    private Paint textPaint;
    private Paint progressPaint;
    /**
     * Gradient stops for the progress arc, spread evenly along the shader's diagonal.
     */
    private int[] colors = {Color.parseColor("#50AFA2"), Color.parseColor("#A6E375"), Color.parseColor("#DFB43D")};

    private static int DEFAULT_CIRCLE_RADIUS = 25;//半径
    private static int DEFAULT_RECT_DEGREE = 45;//矩形和圆形100%交点夹角（度）
    private static int DEFAULT_BIG_TEXTSIZE = 15;//大字体
    private static int DEFAULT_SMALL_TEXTSIZE = 10;//小字体
    public static int DEFAULT_HIDE_WIDTH = 25;//隐藏时宽度

    private int lastX;
    private int lastY;
    private Rect boundsRect = new Rect();
    TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator valueAnimator;
    /**
     * Sweep angle in degrees that onDraw uses for the progress arc; the animator overwrites it on
     * each frame, so during an animation it holds the eased value rather than the target.
     */
    private float newAngle;
    private RectF circleRectF;
    private int oldAngle;
    private Context context;

    public MonitorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before initPaint and initData because both call dp2px, which reads display
        // density through this field.
        this.context = context;

        initPaint();
        initData(context);
    }

    public MonitorView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public MonitorView(Context context) {
        this(context,null);
    }

    private void initPaint() {
        //圆形
        mCircleBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCircleBgPaint.setColor(Color.BLACK);
        mCircleBgPaint.setAlpha(150);
        mCircleBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //矩形
        rectBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectBgPaint.setColor(Color.BLACK);
        rectBgPaint.setAlpha(160);
        rectBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //比较大的字体
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        rectBgPaint.setAlpha(200);
        textPaint.setTextSize(dp2px(context, DEFAULT_BIG_TEXTSIZE));
        textPaint.setStyle(Paint.Style.STROKE);
        //进度条
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setTextSize(dp2px(context, DEFAULT_SMALL_TEXTSIZE));

        progressPaint.setStyle(Paint.Style.STROKE);
        // A 2dp stroke with round caps gives the progress arc rounded ends.
        progressPaint.setStrokeWidth(dp2px(context, 2));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initData(Context context) {
        circleRadius = dp2px(context, DEFAULT_CIRCLE_RADIUS);
        // The 45 degrees are converted to radians; with circleRadius 50, sin 45° ≈ 0.707 gives
        // 35.36, truncated to 35, which is half the tab's height.
        rectRadius = (int) (circleRadius * Math.sin(DEFAULT_RECT_DEGREE * Math.PI / 180));
        path = new Path();
    }

    private void initShader(RectF sweepRec) {
        // Builds a fresh gradient from the arc rectangle's top-left to bottom-right corner,
        // clamped outside it; it is rebuilt on every draw because the rectangle depends on the
        // docked side.
        LinearGradient shader = new LinearGradient(sweepRec.left, sweepRec.top, sweepRec.right, sweepRec.bottom,
                colors, null, Shader.TileMode.CLAMP);
        progressPaint.setShader(shader);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize;
        int heightSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);

        // An exact spec keeps the parent's size; otherwise width is 25dp when hidden and 100dp
        // when shown, and height is 50dp either way, so at density 2 a shown badge measures 200 by
        // 100 px.
        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = widthVal;
        } else {
            if (isHide)
                widthSize = dp2px(context, DEFAULT_CIRCLE_RADIUS);
            else
                widthSize = dp2px(context, DEFAULT_CIRCLE_RADIUS * 4);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = heightVal;
        } else {
            if (isHide)
                heightSize = dp2px(context, DEFAULT_CIRCLE_RADIUS*2);
            else
                heightSize = dp2px(context, DEFAULT_CIRCLE_RADIUS*2);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isHide) {
            //悬浮窗隐藏
            if (isLeft) {
                //在左面
                path.reset();
                // The oval is centred on the left edge, so sweeping 180° clockwise from 270° (the
                // top) passes the rightmost point and ends at the bottom, giving a half-disc that
                // bulges right.
                path.arcTo(new RectF(-circleRadius, 0, getWidth(), getHeight()), 270, 180);
                path.close();
                canvas.drawPath(path, mCircleBgPaint);
            } else {
                //在右面
                path.reset();
                path.moveTo(getWidth(), 0);
                // The oval's centre is circleRadius from the left, which is the right edge when
                // the width equals circleRadius; sweeping −180° from the top runs counterclockwise
                // through the leftmost point to the bottom.
                path.arcTo(new RectF(0, 0, circleRadius * 2, circleRadius * 2), 270, -180);
                path.close();
                canvas.drawPath(path, mCircleBgPaint);
            }
        } else {
            if (isLeft){
                //悬浮开显示左面
                int midHeight = getWidth() / 2;
                // midWidth is half the view height, the vertical centre used by the circle and the
                // text below.
                int midWidth = getHeight() / 2;

                //画圆
                canvas.drawCircle(circleRadius, midWidth, circleRadius, mCircleBgPaint);
                //画进度条
                int space = dp2px(context, 3);
                //画大圆边距3dp
                RectF sweepRec = new RectF(space + 0, space + 0, circleRadius * 2 - space, circleRadius * 2 - space);
                // sweepRec is the circle's box inset 3dp on each side, so the arc lies inside the
                // circle; the shader must be set before drawArc reads progressPaint.
                initShader(sweepRec);
                // Starts at 270°, the top of the circle, and sweeps newAngle degrees clockwise, so
                // 180 covers the right half.
                canvas.drawArc(sweepRec, 270, newAngle, false, progressPaint);

                //画梯形
                path.reset();
                //勾股定理
                float abscissa = (float) Math.sqrt(Math.pow(circleRadius, 2) - Math.pow((circleRadius - rectRadius), 2));
                // With r 50 and rectRadius 35, abscissa is sqrt(2500 − 225) ≈ 47.7, so the path
                // starts at (97.7, 15); arcTo then adds a line to the arc start at −45° and sweeps
                // 90° through the circle's rightmost point.
                path.moveTo(circleRadius + abscissa, circleRadius - rectRadius);
                //画弧
                path.arcTo(new RectF(0, 0, circleRadius * 2, circleRadius * 2), 360 - DEFAULT_RECT_DEGREE,
                        DEFAULT_RECT_DEGREE * 2);
                // Bottom edge of the tab; the cap's box is centred vertically with top (height −
                // 2·rectRadius)/2, so height 100 and rectRadius 35 give top 15 and bottom 85.
                path.lineTo(getWidth() - rectRadius, (getHeight() - rectRadius * 2) / 2 + rectRadius * 2);
                // A semicircular cap of radius rectRadius: from 90° (the bottom), a −180° sweep
                // goes counterclockwise through the right edge to the top, and close() draws the
                // top edge back to the start.
                path.arcTo(new RectF(getWidth() - rectRadius * 2, (getHeight() - rectRadius * 2) / 2, getWidth(),
                        (getHeight() - rectRadius * 2) / 2 + rectRadius * 2), 90, -180);
                path.close();
                canvas.drawPath(path, rectBgPaint);
                //写文字
                textPaint.setTextSize(dp2px(context, DEFAULT_BIG_TEXTSIZE));
                float cpuTextWidth = textPaint.measureText(cpuText);
                textPaint.getTextBounds(cpuText, 0, cpuText.length(), boundsRect);
                // x centres the measured width inside the circle; drawText takes a baseline, so
                // adding half the bounds height to the centre line roughly centres the glyphs
                // vertically.
                canvas.drawText(cpuText, (circleRadius * 2 - cpuTextWidth) / 2, midWidth + boundsRect.height() / 2, textPaint);
                textPaint.setTextSize(dp2px(context, DEFAULT_SMALL_TEXTSIZE));
                // Speed sits just above the centre line and memory one small text size below it,
                // both starting 4dp right of the view's middle.
                canvas.drawText(speedText, getWidth() / 2 + dp2px(context, 4), midWidth - dp2px(context, 3), textPaint);
                canvas.drawText(memoryText, getWidth() / 2 + dp2px(context, 4), midWidth + textPaint.getTextSize() + dp2px
                        (context, 1), textPaint);

            }else {
                //悬浮窗靠在右面
                int midHeight = getWidth() / 2;
                int midWidth = getHeight() / 2;
                // Mirror of the left layout: the circle's centre is circleRadius in from the right
                // edge.
                canvas.drawCircle(getWidth() - circleRadius, midWidth, circleRadius, mCircleBgPaint);
                //画进度条
                int space = dp2px(context, 3);
                RectF sweepRec = new RectF(getWidth() - circleRadius * 2 + space, space + 0, getWidth() - space, getHeight()
                        - space);
                initShader(sweepRec);
                canvas.drawArc(sweepRec, 270, newAngle, false, progressPaint);
                //画梯形
                path.reset();
                // Starts at the top of a left-bulging cap; from 270°, a −180° sweep runs
                // counterclockwise through the leftmost point to the bottom.
                path.moveTo(rectRadius, (getHeight() - rectRadius * 2) / 2);
                path.arcTo(new RectF(0, (getHeight() - rectRadius * 2) / 2, rectRadius * 2,
                        (getHeight() - rectRadius * 2) / 2 + rectRadius * 2), 270, -180);
                // Here rectRadius is used directly: with r 50 and rectRadius 35, sqrt(2500 − 1225)
                // ≈ 35.7, so the bottom edge ends that far left of the circle's centre.
                float abscissa = (float) Math.sqrt(Math.pow(circleRadius, 2) - Math.pow(rectRadius, 2));
                path.lineTo(getWidth() - circleRadius - abscissa, (getHeight() - rectRadius * 2) / 2 + rectRadius * 2);
                //画弧
                path.arcTo(new RectF(getWidth() - circleRadius * 2, 0, getWidth(), getHeight()), 180 - DEFAULT_RECT_DEGREE,
                        DEFAULT_RECT_DEGREE * 2);
                // The circle arc before this runs from 135° through the leftmost point to 225°;
                // close() joins its end to the cap's top.
                path.close();
                canvas.drawPath(path, rectBgPaint);
                //写文字
                textPaint.setTextSize(dp2px(context, DEFAULT_BIG_TEXTSIZE));
                float tmpWidth = textPaint.measureText(cpuText);
                textPaint.getTextBounds(cpuText, 0, cpuText.length(), boundsRect);
                // The x works out to width − circleRadius − textWidth/2, which centres the text on
                // the circle's centre.
                canvas.drawText(cpuText, getWidth() - tmpWidth - (circleRadius * 2 - tmpWidth) / 2, midWidth + boundsRect
                        .height() / 2, textPaint);
                textPaint.setTextSize(dp2px(context, DEFAULT_SMALL_TEXTSIZE));
                // On this side both small texts start 10dp from the left edge, inside the cap.
                canvas.drawText(speedText, dp2px(context, 10), midWidth - dp2px(context, 3), textPaint);
                canvas.drawText(memoryText, dp2px(context, 10), midWidth + dp2px(context,DEFAULT_SMALL_TEXTSIZE) + dp2px(
                        context, 1), textPaint);
            }
        }
    }

    //将dp转为px
    public static int dp2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 25dp at density 1.5 is 37.5 + 0.5, truncated to 38.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = getWidth();
        int height = getHeight();
    }

    public String getCpuText() {
        return cpuText;
    }

    public String getMemoryText() {
        return memoryText;
    }

    public void setMemoryText(String memoryText) {
        this.memoryText = memoryText;
        // postInvalidate lets callers on any thread trigger a redraw; the new text appears on the
        // next onDraw.
        postInvalidate();
    }

    public String getSpeedText() {
        return speedText;
    }

    public void setSpeedText(String speedText) {
        this.speedText = speedText;
        postInvalidate();
    }

    /**
     * 隐藏
     */
    public void hideToSide() {
        isHide = true;
        postInvalidate();
    }

    /**
     * 显示
     */
    public void show() {
        isHide = false;
        postInvalidate();
    }

    /**
     * 用于判断是否是左右区
     *
     * @param isLeft
     */
    public void setIsLeft(boolean isLeft) {
        // Selects which edge the shape hugs, in both hidden and shown modes.
        this.isLeft = isLeft;
        postInvalidate();
    }

    private int calculateSweepAngle(String cpu) {

        try {
            // "45%" becomes 45 × 3.6 = 162° and "100%" a full 360°; text that can't be parsed, or
            // null, lands in the catch and yields 0.
            float cpuPercent = Float.parseFloat(cpu.replace("%", ""));
            return (int) (cpuPercent * 3.6f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setCpuText(String cpuText) {
        setAnimator(cpuText);
    }

    private void setAnimator(String cpuText) {
        // A running animation is cancelled so that two animators never write newAngle at the same
        // time.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        // The start angle comes from the previously set text, not from a partly animated newAngle,
        // so a cancelled animation restarts from its old target.
        oldCpuText = this.cpuText;
        this.cpuText = cpuText;
        oldAngle = calculateSweepAngle(oldCpuText);
        // newAngle holds the target only until the first update, which replaces it with values
        // starting at oldAngle.
        newAngle = calculateSweepAngle(cpuText);

        // Runs for 1000 ms, eased at both ends by the shared interpolator.
        valueAnimator = ValueAnimator.ofFloat(oldAngle, newAngle).setDuration(1000L);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame stores the eased angle where onDraw reads it.
                newAngle = (float) animator.getAnimatedValue();
                //重绘
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * Text that was current before the latest setCpuText; setAnimator assigns it before reading
     * it.
     */
    private String oldCpuText = "0%";


}
