/*
 * Names each loading animation and the number of dots Sprite draws for it.
 */
package com.evtevia.pda.mdrh.ui.widget.progress;

/**
 * 加载动画的样式, 各带绘制的圆点个数
 */
public enum Style {
    ROTATING_PLANE(1),
    DOUBLE_BOUNCE(2),
    WAVE(5),
    WANDERING_CUBES(2),
    PULSE(1),
    CHASING_DOTS(2),
    THREE_BOUNCE(3),
    CIRCLE(12),
    CUBE_GRID(9),
    FADING_CIRCLE(12);

    final int dots;

    Style(int dots) {
        this.dots = dots;
    }
}
