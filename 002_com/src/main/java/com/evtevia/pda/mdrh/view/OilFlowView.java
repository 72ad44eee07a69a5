/*
 * Draws a circular remaining-data gauge: a faint outer ring, a thin inner circle, a fixed label,
 * the flowNum value and a green water fill in the lower half. After startWave, a Handler loop
 * invalidates every 60 ms, and each onDraw advances wavePhase and draws a moving sine wave as
 * vertical lines above the filled half-disc. stopWave ends the loop and leaves only the still
 * half-disc. Attaching restarts the loop and detaching clears pending messages, the phase survives
 * through SavedState, and onMeasure keeps the view square.
 */
package com.evtevia.pda.mdrh.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.evtevia.pda.sdk.utils.DensityUtil;

/**
 * 水波效果
 */
@SuppressLint({"DrawAllocation", "HandlerLeak"})
public class OilFlowView extends View {

    public OilFlowView(Context context) {
        super(context);
        mContext = context;
        init(mContext);
    }

    public OilFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(mContext);
    }

    public OilFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(mContext);
    }


    // Last known view size in pixels, set in onSizeChanged and again on each draw.
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * 动画播放状态
     */
    private boolean mStarted;
    private Path mPath;
    //波圈的颜色
    private int mRingColor;
    //波圈线宽
    private int mRingSTROKEWidth = 2;
    //波圈距离旁边边距
    int radius = 10;
    private Paint mRingPaint;

    private Paint mCirclePaint;

    private Paint mWavePaint;
    //波浪的颜色
    private int mWaveColor;
    //波浪的相位
    private long wavePhase;
    //handler
    private Handler mHandler;
    private Context mContext;
    //剩余流量
    private String flowNum = "0 MB";
    //字体
    private Paint flowPaint;
    private Paint leftPaint;

    /**
     * 剩余流量的数量
     *
     * @return
     */
    public String getFlowNum() {
        return flowNum;
    }

    public void setFlowNum(String flowNum) {
        // Appends the unit, so "12" is both shown and returned as "12 MB".
        this.flowNum = flowNum + " MB";
        invalidate();
    }

    /**
     * 文字颜色告警
     * @param flowWarning
     */
    public void setFlowWarning(boolean flowWarning) {
        // Both paints change together, so the label and the value always share one colour: red
        // when warning, black otherwise.
        if(flowWarning) {
            flowPaint.setColor(Color.RED);
            leftPaint.setColor(Color.RED);
        }else{
            flowPaint.setColor(Color.BLACK);
            leftPaint.setColor(Color.BLACK);
        }
        invalidate();
    }

    private void init(Context context) {
        mRingColor = Color.parseColor("#97ebb3");
        mWaveColor = Color.parseColor("#68e596");

        mRingPaint = new Paint();
        mRingPaint.setColor(mRingColor);
        mRingPaint.setAlpha(50);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setAntiAlias(true);
        mRingPaint.setStrokeWidth(mRingSTROKEWidth);

        mCirclePaint = new Paint();
        mCirclePaint.setColor(Color.parseColor("#27ac58"));
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStrokeWidth(1);

        Paint mCirclePaint2 = new Paint();
        mCirclePaint2.setColor(Color.WHITE);
        mCirclePaint2.setStyle(Paint.Style.STROKE);
        mCirclePaint2.setAntiAlias(true);
        mCirclePaint2.setStrokeWidth(1);

        flowPaint = new Paint();
        flowPaint.setColor(Color.BLACK);
        flowPaint.setStyle(Paint.Style.FILL);
        flowPaint.setAntiAlias(true);
        flowPaint.setTextSize(DensityUtil.getScreenDensity(context) * 11 );

        leftPaint = new Paint();
        leftPaint.setColor(Color.BLACK);
        leftPaint.setStyle(Paint.Style.FILL);
        leftPaint.setAntiAlias(true);
        leftPaint.setTextSize(DensityUtil.getScreenDensity(context) * 11 );

        mWavePaint = new Paint();
        mWavePaint.setStrokeWidth(1.0F);
        mWavePaint.setColor(mWaveColor);
        mWavePaint.setAlpha(50);
        mPath = new Path();

        // Message 0 drives the animation: each one redraws and, while mStarted is set, queues the
        // next one 60 ms later, about 16 frames a second.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    invalidate();
                    if (mStarted)
                        mHandler.sendEmptyMessageDelayed(0, 60);
                }
            }
        };
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each side is measured on its own and the smaller is used for both, so an exact 200 by
        // 300 spec gives a 200-pixel square.
        int widthSize = measure(widthMeasureSpec, true);
        int heightSize = measure(heightMeasureSpec, false);

        if (widthSize < heightSize) {// 选取较小的值
            setMeasuredDimension(widthSize, widthSize);
        } else {
            setMeasuredDimension(heightSize, heightSize);
        }
    }

    private int measure(int origin, boolean isWidth) {
        int res = 0;
        int mode = MeasureSpec.getMode(origin);// 得到模式
        int size = MeasureSpec.getSize(origin);// 得到建议值（或精确值）

        // Padding along the measured axis is added only when falling back to the suggested
        // minimum.
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();

        switch (mode) {
            case MeasureSpec.EXACTLY://精确模式
                res = size;
                break;
            case MeasureSpec.AT_MOST:

                int minSize = padding + (isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
                // Under AT_MOST the width takes the larger of the minimum and the limit, while the
                // height takes the smaller.
                res = isWidth ? Math.max(minSize, size) : Math.min(minSize, size);// 宽取最大值，高取最小值
                break;
            case MeasureSpec.UNSPECIFIED: //模糊模式
                res = padding + (isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
                break;
        }

        return res;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // view大小改变的时候调用
        mScreenWidth = w;// view 宽度
        mScreenHeight = h;// view 高度

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        mScreenWidth = width;
        mScreenHeight = height;

        setBackgroundColor(Color.parseColor("#00000000"));
        //画外圆
        canvas.drawCircle(+mScreenWidth / 2f, +mScreenHeight / 2f, +(mScreenWidth - radius) / 2f, mRingPaint);
        //画内圆
        canvas.drawCircle(+mScreenWidth / 2f, +mScreenHeight / 2f, +(mScreenWidth - radius) / 2f - mRingSTROKEWidth/2f, mCirclePaint);

        // The label is centred at two thirds of the height and flowNum at one third; each is
        // measured with its own paint, so centring follows the text width.
        float textWidth = flowPaint.measureText("剩余流量");
        canvas.drawText("剩余流量",mScreenWidth *4/8f - textWidth/2 ,mScreenHeight *2/3f ,flowPaint);
        float left = leftPaint.measureText(flowNum);
        canvas.drawText(flowNum,mScreenWidth *4/8f - left/2 ,mScreenHeight /3f ,leftPaint);

        //画水
        if (mStarted && mScreenWidth != 0 && mScreenHeight != 0) {
            // The fill oval's top is pushed down 20 px, lowering its centre by 10: with radius 10
            // and stroke 2 it spans 26 to height − 6, centre height/2 + 10, which equals
            // bottomEdge, so the flat top of the lower half-disc meets the wave's lower end.
            canvas.drawArc(new RectF(radius / 2f + mRingSTROKEWidth / 2f,radius / 2f + mRingSTROKEWidth / 2f + 20,
                            mScreenWidth - radius / 2 - mRingSTROKEWidth / 2,
                            mScreenHeight - radius / 2 - mRingSTROKEWidth / 2),
                    0, 180, true, mWavePaint);// 绘制扇形
            // Wraps the frame counter back to zero so it stays bounded.
            if (wavePhase >= 8388607L) {
                wavePhase = 0;
            }
            wavePhase++;
            float waterLevel = mScreenHeight * 0.5f;
            float amplitude = 10f;
            int bottomEdge = (int) (waterLevel + amplitude);
            mPath.reset();
            for (int i = mRingSTROKEWidth / 2 + radius / 2; i < mScreenWidth - radius/2  - mRingSTROKEWidth/2; i++) {
                // One sine period spans the view width, and each frame shifts it by 3.3% of the
                // width, so a full cycle takes about 30 frames, roughly 1.8 s at 60 ms per frame;
                // the curve moves up to 10 px above or below the middle.
                int top = (int) (waterLevel - amplitude * Math.sin((i + wavePhase * width * 0.033f)
                        * 2f * Math.PI / width));
                // Each pixel column between the ring's inner edges gets a line from the curve down
                // to bottomEdge, filling the strip between the wave and the half-disc.
                canvas.drawLine(i, top, i, bottomEdge, mWavePaint);//绘制直线
            }
            canvas.save();
        } else {
            // Stopped or unsized: the same lower half-disc without the 20 px offset, its flat edge
            // on the centre line, and no wave.
            canvas.drawArc(new RectF(radius / 2f + mRingSTROKEWidth / 2f,radius / 2f + mRingSTROKEWidth / 2f,
                            mScreenWidth - radius / 2 - mRingSTROKEWidth / 2,
                            mScreenHeight - radius / 2 - mRingSTROKEWidth / 2),
                    0, 180, true, mWavePaint);// 绘制扇形
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // The phase is narrowed to int for the parcel; the wrap in onDraw keeps it far below the
        // int limit.
        ss.progress = (int) wavePhase;

        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        wavePhase = ss.progress;
    }

    static class SavedState extends View.BaseSavedState {
        int progress;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the fields in the same order that writeToParcel writes them.
         */
        private SavedState(Parcel in) {
            super(in);
            progress = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(progress);
        }

        /**
         * Parcel uses CREATOR to rebuild SavedState objects when state is restored.
         */
        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any queued message is removed first so that only one redraw chain runs after
        // reattachment.
        if (mStarted) {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mStarted stays set, so onAttachedToWindow can resume the loop later.
        mHandler.removeMessages(0);
    }

    /**
     * 开始动画
     */
    public void startWave() {
        // Repeat calls are ignored so a second loop never starts; the phase resets so the wave
        // begins from the same position.
        if (!mStarted) {
            wavePhase = 0;
            mStarted = true;
            mHandler.sendEmptyMessage(0);
        }

    }

    /**
     * 停止动画
     */
    public void stopWave() {
        // Removing queued message 0 stops the loop at once; the next redraw shows the still
        // half-disc.
        if (mStarted) {
            wavePhase = 0;
            mStarted = false;
            mHandler.removeMessages(0);
        }

    }

}
