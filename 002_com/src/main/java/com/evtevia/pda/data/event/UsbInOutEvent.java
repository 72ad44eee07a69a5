/*
 * Carries one public boolean set by the constructor; the field is not final, so receivers can
 * still change it.
 */
package com.evtevia.pda.data.event;

/**
 * @Description: usb插入拔出激活event
 */

public class UsbInOutEvent {

    public boolean flag;

    public UsbInOutEvent(boolean flag) {
        this.flag = flag;
    }
}
