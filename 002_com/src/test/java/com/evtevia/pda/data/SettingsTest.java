/*
 * Checks that a USB state broadcast sent through the application arrives as a UsbInOutEvent on the
 * default EventBus. The event's flag follows the intent's connected extra.
 */
package com.evtevia.pda.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.data.event.UsbInOutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device settings: the USB state broadcast. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Keeps only the latest event, so each assertion sees the answer to the broadcast just sent.
     */
    public static class UsbListener {
        UsbInOutEvent last;

        @Subscribe
        public void onUsb(UsbInOutEvent event) {
            last = event;
        }
    }

    @Test
    public void usbStateBroadcastReachesTheSubscribers() {
        UsbListener listener = new UsbListener();
        // The default bus is process-wide, which is why the listener is unregistered at the end.
        EventBus.getDefault().register(listener);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", true));
        // Delivery is queued on the main looper; idling it runs the receiver before the flag is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.last.flag);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", false));
        shadowOf(Looper.getMainLooper()).idle();
        // The second broadcast, with connected false, must replace the earlier event.
        assertFalse(listener.last.flag);
        EventBus.getDefault().unregister(listener);
    }
}
