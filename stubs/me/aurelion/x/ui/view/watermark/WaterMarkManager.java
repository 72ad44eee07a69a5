// Stand-in for the screen watermark library (me.aurelion.x.ui.view.watermark): keeps the watermark's style and
// lines of text (one line per value given; empty values give no line).
package me.aurelion.x.ui.view.watermark;

import java.util.ArrayList;
import java.util.List;

public class WaterMarkManager {

    private static WaterMarkInfo sInfo = WaterMarkInfo.create();
    private static final List<String> sLines = new ArrayList<>();

    public static void setInfo(WaterMarkInfo info) {
        sInfo = info;
    }

    public static void setText(String... lines) {
        sLines.clear();
        for (String line : lines) {
            if (line != null && !line.isEmpty()) {
                sLines.add(line);
            }
        }
    }
}
