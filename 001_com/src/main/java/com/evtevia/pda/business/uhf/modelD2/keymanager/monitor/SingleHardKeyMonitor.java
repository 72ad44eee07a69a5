/*
 * Listens for one hardware key whose events arrive as broadcasts that carry the key data in
 * extras. A static table, built once for the current product, maps each usable keycode to the
 * broadcast action that carries it, and the factories reject any keycode missing from it.
 * startMonitor registers a receiver for that action at the given priority on the owner's context,
 * and stopMonitor unregisters it. The receiver forwards events for its keycode to the
 * IHardKeyListener and aborts an ordered broadcast when the listener returns true.
 */
package com.evtevia.pda.business.uhf.modelD2.keymanager.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.ralvivan.bluetoothlibrary.support.utils.SenterLog;
import com.zalroria.iot.support.porting.SystemOper;
import com.evtevia.pda.business.uhf.modelD2.keymanager.PhysicalButton;

import java.nio.channels.IllegalSelectorException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SingleHardKeyMonitor implements IHardKeyMonitor {


    /*
     * 机身按键事件以广播形式到达; 若为有序广播且监听器已处理该事件, 则拦截该广播.
     * */
    static final String ACTION_SCAN = "com.ralvivan.intent.action.broadcast.keyevent.scan";
    static final String ACTION_F1 = "com.ralvivan.intent.action.broadcast.keyevent.f1";
    static final String ACTION_F2 = "com.ralvivan.intent.action.broadcast.keyevent.f2";

    static final String ACTION_PREAND917_SYS4 = "com.ralvivan.intent.action.broadcast.keyevent";
    static final String ACTION_RFID = "com.ralvivan.intent.action.broadcast.keyevent.rfid";

    private static final Map<Integer, String> keycode2Action;
    private static final String TAG = "HardKeyListener";

    static {
        Map<Integer, String> ts = new HashMap<Integer, String>();

        // Buttons with no code on this product are skipped, so the table holds only keys that
        // exist here.
        for (PhysicalButton button : PhysicalButton.values()) {
            switch (SystemOper.getInstance().getProduct()) {
                // On these three products every present key, F3 and Rfid included, shares one
                // generic action. For example, on ST308 the codes 221, 131, 132, 158 and 222 all
                // map to it, so only the keyCode extra tells the keys apart.
                case ST907:
                case ST308:
                case ST917Os44WithSeiralportExpander:
                    if (button.exists())
                        ts.put(button.getKeycode(), ACTION_PREAND917_SYS4);
                    break;
                // Only F1 and F2 get entries here. SCAN, F3 and Rfid stay unmapped even when
                // present, so newInstance rejects their codes.
                case ST917Os51WithSeiralportExpander:
                case ST917Os51WithoutSeiralportExpander:
                case ST927:
                    if (button.exists())
                        switch (button) {
                            case F1:
                                ts.put(button.getKeycode(), ACTION_F1);
                                break;
                            case F2:
                                ts.put(button.getKeycode(), ACTION_F2);
                                break;
                        }
                    break;
                // SCAN, F1 and F2 each get their own action here; for example, 224 maps to the
                // scan action. F3 and Rfid are left out.
                case ST908Os44:
                case ST908Os51:
                    if (button.exists())
                        switch (button) {
                            case SCAN:
                                ts.put(button.getKeycode(), ACTION_SCAN);
                                break;
                            case F1:
                                ts.put(button.getKeycode(), ACTION_F1);
                                break;
                            case F2:
                                ts.put(button.getKeycode(), ACTION_F2);
                                break;
                        }
                    break;
                // An unlisted product makes class initialization fail, so no monitor can be built
                // on it.
                default:
                    throw new IllegalSelectorException();
            }
        }


        // Read-only once the class is initialized, so later lookups from any thread see a fixed
        // table.
        keycode2Action = Collections.unmodifiableMap(ts);
    }

    private final Context ownersContext;
    private final int lisenningKeycode;
    private final IntentFilter bcIntentFilter;
    /**
     * Set only on ST908Os44, where the same receiver also listens for the generic action, so key
     * broadcasts in either form reach it. Null on every other product.
     */
    private final IntentFilter bcIntentFilterFor908Compail;
    private final IHardKeyListener receiver;
    private final Handler notifiHandler;
    /**
     * Set by startMonitor and cleared by stopMonitor. It records whether the receiver is
     * registered, not whether a key event has arrived.
     */
    private boolean isListenning = false;


    private final BroadcastReceiver myReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras fall back to 0 or false, so a broadcast without a keyCode extra only
            // matches a monitor for keycode 0.
            int keyCode = intent.getIntExtra("keyCode", 0);
            int action = intent.getIntExtra("action", 0);
            final int REPEATCOUNT = intent.getIntExtra("repeatCount", 0);
            final int METASTATE = intent.getIntExtra("metaState", 0);
            final int FLAGS = intent.getIntExtra("flags", 0);
            final boolean CANCELED = intent.getBooleanExtra("canceled", false);


            if (SenterLog.allow())
                SenterLog.v(TAG, "onReceive: Intent:action:" + intent.getAction());
            if (SenterLog.allow())
                SenterLog.v(TAG, "onReceive: " +
                        "action:" + action +
                        " keycode:" + keyCode +
                        " repeatCount:" + REPEATCOUNT +
                        " metaState:" + METASTATE +
                        " flags:" + FLAGS +
                        " canceled:" + CANCELED);


            // Broadcasts for other keys that share the same action, such as the generic one, are
            // ignored, so each monitor sees only its own keycode.
            if (lisenningKeycode == keyCode) {
                if (receiver.onKey(keyCode, action, REPEATCOUNT, METASTATE, FLAGS, CANCELED)) {
                    // Aborting keeps lower-priority receivers of an ordered broadcast from getting
                    // the event. For a normal broadcast, a consumed result changes nothing.
                    if (isOrderedBroadcast()) {
                        if (SenterLog.allow())
                            SenterLog.v(TAG, ("abortBroadcast"));
                        abortBroadcast(); // 有序广播,拦截广播
                    }
                } else {
                    if (SenterLog.allow())
                        SenterLog.v(TAG, ("no abortBroadcast"));
                }
            }
        }
    };


    /**
     * Reached only through the private factory, after the public factories have checked their
     * arguments. The filter priority orders this receiver among the others for ordered broadcasts.
     */
    private SingleHardKeyMonitor(Context ownersContext, String action, int lisenningKeycode, int priority, IHardKeyListener receiver, Handler notifiHandler) {
        if (ownersContext == null)
            throw new NullPointerException();
        if (action == null)
            throw new NullPointerException();
        this.ownersContext = ownersContext;
        this.lisenningKeycode = lisenningKeycode;

        this.bcIntentFilter = new IntentFilter(action);
        this.bcIntentFilter.setPriority(priority);

        if (SystemOper.getInstance().getProduct() == SystemOper.Product.ST908Os44)
            this.bcIntentFilterFor908Compail = new IntentFilter(ACTION_PREAND917_SYS4);
        else
            this.bcIntentFilterFor908Compail = null;

        this.receiver = receiver;
        this.notifiHandler = notifiHandler;
    }

    @Override
    public final void startMonitor() {
        // With a handler, onReceive runs on that handler's looper thread, so a handler whose
        // thread has ended is refused here. With a null handler, Android runs onReceive on the
        // main thread.
        if (null != notifiHandler) {
            if (!notifiHandler.getLooper().getThread().isAlive()) throw new IllegalStateException();
        }
        // Both filters use the same receiver, so the single unregisterReceiver call in stopMonitor
        // removes both registrations.
        ownersContext.registerReceiver(myReceiver, bcIntentFilter, null, notifiHandler);
        if (null != bcIntentFilterFor908Compail)
            ownersContext.registerReceiver(myReceiver, bcIntentFilterFor908Compail, null, notifiHandler);
        this.isListenning = true;
    }

    @Override
    public final void stopMonitor() {
        // Android throws IllegalArgumentException for a receiver that is not registered, so this
        // must follow a successful startMonitor.
        ownersContext.unregisterReceiver(myReceiver);
        this.isListenning = false;
    }

    @Override
    public boolean isMonitoring() {
        return isListenning;
    }


    /**
     * Throws IllegalStateException when the current product has no SCAN code. Otherwise it
     * delegates to newInstance with that code; for example, on ST908Os51 it listens for 224.
     */
    public static SingleHardKeyMonitor newInstanceOfScan(Context ownersContext, int priority, IHardKeyListener receiver, Handler notifiHandler) {
        if (null == ownersContext) {
            throw new IllegalArgumentException();
        } else if (null == receiver) {
            throw new IllegalArgumentException();
        }
        if (!PhysicalButton.SCAN.exists()) {
            throw new IllegalStateException();
        }

        return newInstance(ownersContext, PhysicalButton.SCAN.getKeycode(), priority, receiver, notifiHandler);
    }


    /**
     * Accepts only keycodes mapped for the current product. For example, on ST927 the code 131
     * resolves to the F1 action, while 224 throws IllegalArgumentException.
     */
    public static SingleHardKeyMonitor newInstance(Context ownersContext, int lisenningKeycode, int priority, IHardKeyListener receiver, Handler notifiHandler) {
        if (null == ownersContext) {
            throw new IllegalArgumentException();
        } else if (null == receiver) {
            throw new IllegalArgumentException();
        }

        if (!keycode2Action.containsKey(lisenningKeycode)) {
            throw new IllegalArgumentException();
        }

        return SingleHardKeyMonitor.newInstance(
                ownersContext,
                keycode2Action.get(lisenningKeycode),
                lisenningKeycode,
                priority,
                receiver, notifiHandler);
    }

    /**
     * Repeats the null checks and also rejects a null action before constructing the monitor.
     */
    private static SingleHardKeyMonitor newInstance(Context ownersContext, String action, int lisenningKeycode, int priority, IHardKeyListener receiver, Handler notifiHandler) {
        if (null == ownersContext) {
            throw new IllegalArgumentException();
        } else if (action == null) {
            throw new IllegalArgumentException();

        } else if (null == receiver) {
            throw new IllegalArgumentException();
        }
        return new SingleHardKeyMonitor(ownersContext, action, lisenningKeycode, priority, receiver, notifiHandler);
    }

}
