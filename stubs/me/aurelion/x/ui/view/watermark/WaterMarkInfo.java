// Stand-in for the screen watermark library (me.aurelion.x.ui.view.watermark): how the watermark text is drawn.
package me.aurelion.x.ui.view.watermark;

public class WaterMarkInfo {

    private int mTextColor = 0x7fcccccc;

    public static WaterMarkInfo create() {
        return new WaterMarkInfo();
    }

    public WaterMarkInfo setTextColor(int color) {
        this.mTextColor = color;
        return this;
    }

    public WaterMarkInfo generate() {
        return this;
    }
}
