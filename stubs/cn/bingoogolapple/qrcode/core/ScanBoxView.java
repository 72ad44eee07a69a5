// Stand-in for BGAQRCode's scan frame overlay (cn.bingoogolapple.qrcode.core.ScanBoxView): holds the tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {
    private String tipText;

    public ScanBoxView(Context context) {
        super(context);
    }

    /**
     * The text is only stored and never drawn, unlike the library's overlay.
     */
    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }
}
