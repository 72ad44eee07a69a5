/*
 * Builds a new Sprite on every call, using only the style's dot count.
 */
package com.evtevia.pda.mdrh.ui.widget.progress;

import com.evtevia.pda.mdrh.ui.widget.progress.sprite.Sprite;

/**
 * 按样式创建加载动画
 */
public class SpriteFactory {

    public static Sprite create(Style style) {
        return new Sprite(style.dots);
    }
}
