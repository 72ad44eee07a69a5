/*
 * Drawable that spaces its dots evenly around a ring and treats the Drawable level as rotation,
 * moving the faintest dot; each level change redraws it.
 */
package com.evtevia.pda.mdrh.ui.widget.progress.sprite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 加载动画: 圆点排成一圈, 随 level 转动, 越靠前的点越淡
 */
public class Sprite extends Drawable {

    private final int dots;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Sprite(int dots) {
        this.dots = dots;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The circle fits the shorter side; a single dot fills the whole circle, otherwise each
        // dot's radius is a fifth of it.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float dot = dots == 1 ? radius : radius / 5f;
        // The level runs from 0 to 10000 and is scaled to a dot index; with 12 dots, level 5000
        // gives start 6.
        int start = getLevel() * dots / 10000;
        int alpha = paint.getAlpha();
        for (int i = 0; i < dots; i++) {
            double angle = 2 * Math.PI * i / dots;
            // Ring radius minus dot radius keeps whole dots inside the bounds; angle 0 sits at 12
            // o'clock and grows clockwise.
            float ring = dots == 1 ? 0 : radius - dot;
            // Dot "start" gets 1/dots of the base alpha and the dot before it gets all of it; with
            // alpha 255 and 12 dots, dot 6 gets 21 and dot 5 gets 255.
            paint.setAlpha(alpha * (1 + (i + dots - start) % dots) / dots);
            canvas.drawCircle(bounds.exactCenterX() + (float) (ring * Math.sin(angle)), bounds.exactCenterY() - (float) (ring * Math.cos(angle)), dot, paint);
        }
        // Restores the alpha the loop changed, so the value from setAlpha holds for the next draw.
        paint.setAlpha(alpha);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
