/*
 * Implements the public shortcut-key monitor. getInstanceOf keeps one instance per ShortcutKey in
 * a static map, and each instance wraps a SingleHardKeyMonitor for that key's keycode. Callers
 * must call reset with a context, a listener and an optional handler before startMonitor; reset
 * builds the underlying monitor, and start, stop and isMonitoring delegate to it. Key events pass
 * through ShortcutKeyListenerAdapter, which turns down and up actions into calls on the public
 * listener carrying a ShortcutKeyEventImpl. Instance methods lock the instance, and the registry
 * locks the class.
 */
package com.evtevia.pda.business.uhf.modelD2.keymanager.monitor;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;

import com.zalroria.iot.support.porting.SystemOper;
import com.evtevia.pda.business.uhf.modelD2.keymanager.PhysicalButton;
import com.evtevia.pda.business.uhf.modelD2.keymanager.StKeyManager;

import java.util.HashMap;

public class StShortcutKeyManagerBase extends StKeyManager.ShortcutKeyMonitor {

    /**
     * Priority given to the broadcast filter of every monitor that reset builds, which places
     * these receivers relative to others on the same ordered broadcast.
     */
    private static final int PRIORITY = 100;
    /**
     * Accessed only under the class lock held by getInstanceOf. Entries are never removed, so each
     * key's instance lasts for the life of the process.
     */
    private static final HashMap<StKeyManager.ShortcutKey, StKeyManager.ShortcutKeyMonitor> shortcutKey2Listener;

    static {
        shortcutKey2Listener = new HashMap<>();
    }

    private final StKeyManager.ShortcutKey shortcutKey;
    /**
     * Null until the first reset, and replaced on each later reset made while not monitoring.
     */
    private SingleHardKeyMonitor lisenter;


    /**
     * Passes the instanceof check in ShortcutKeyMonitor's constructor, which refuses every other
     * subclass.
     */
    protected StShortcutKeyManagerBase(StKeyManager.ShortcutKey shortcutKey) {
        if (null == shortcutKey) throw new IllegalArgumentException();
        this.shortcutKey = shortcutKey;
    }

    @Override
    public synchronized boolean startMonitor() {
        // Returns true whenever reset has run. The underlying startMonitor throws
        // IllegalStateException if the handler's thread has ended.
        if (null == lisenter) throw new IllegalStateException("please execute method(reset) first");
        lisenter.startMonitor();
        return true;
    }

    /**
     * Does nothing before reset or when not monitoring, so repeated calls do not reach
     * unregisterReceiver.
     */
    @Override
    public synchronized void stopMonitor() {
        if (null != lisenter && lisenter.isMonitoring())
            lisenter.stopMonitor();
    }

    /**
     * Product table: the ST917 and ST927 products offer F1 and F2, the ST908 products offer SCAN,
     * F1 and F2, and ST907 and ST308 offer none. RFID is never available, and any other product
     * throws IllegalStateException.
     */
    public static boolean isShortcutKeyAvailableInMonitor(StKeyManager.ShortcutKey shortcut) {
        if (shortcut == null) throw new IllegalArgumentException();
        switch (SystemOper.getInstance().getProduct()) {
            case ST917Os44WithSeiralportExpander:
            case ST917Os51WithSeiralportExpander:
            case ST917Os51WithoutSeiralportExpander:
            case ST927:
                switch (shortcut) {
                    case F1:
                    case F2:
                        return true;
                }
                return false;
            case ST908Os44:
            case ST908Os51:
                switch (shortcut) {
                    case SCAN:
                    case F1:
                    case F2:
                        return true;
                }
                return false;
            case ST907:
                return false;
            case ST308:
                return false;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Same table as isShortcutKeyAvailableInMonitor, except that an unlisted product yields an
     * empty array instead of throwing.
     */
    public static StKeyManager.ShortcutKey[] getAvailableShortcutKeysInMonitor() {
        switch (SystemOper.getInstance().getProduct()) {
            case ST917Os44WithSeiralportExpander:
            case ST917Os51WithSeiralportExpander:
            case ST917Os51WithoutSeiralportExpander:
            case ST927:
                return new StKeyManager.ShortcutKey[]{
                        StKeyManager.ShortcutKey.F1,
                        StKeyManager.ShortcutKey.F2};
            case ST908Os44:
            case ST908Os51:
                return new StKeyManager.ShortcutKey[]{
                        StKeyManager.ShortcutKey.SCAN,
                        StKeyManager.ShortcutKey.F1,
                        StKeyManager.ShortcutKey.F2};
            case ST907:
                return new StKeyManager.ShortcutKey[]{};
            case ST308:
                return new StKeyManager.ShortcutKey[]{};
            default:
                return new StKeyManager.ShortcutKey[]{};
        }
    }

    /**
     * Resolves the key's code through PhysicalButton for the current product; for example, F2
     * gives 132 on ST908Os44.
     */
    private static int keycodeOf(StKeyManager.ShortcutKey shortcut) {
        if (null == shortcut) throw new IllegalArgumentException();

        switch (shortcut) {
            case SCAN:
                return PhysicalButton.SCAN.getKeycode();
            case F1:
                return PhysicalButton.F1.getKeycode();
            case F2:
                return PhysicalButton.F2.getKeycode();
            case RFID:
                return PhysicalButton.Rfid.getKeycode();
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Creates the instance on first request, so later calls with the same key return the same
     * object and share its listener and monitoring state.
     */
    public static final synchronized StKeyManager.ShortcutKeyMonitor getInstanceOf(StKeyManager.ShortcutKey shortcut) {
        if (shortcut == null) throw new IllegalArgumentException();

        if (!shortcutKey2Listener.containsKey(shortcut)) {
            shortcutKey2Listener.put(shortcut, new StShortcutKeyManagerBase(shortcut));
        }
        return shortcutKey2Listener.get(shortcut);
    }

    @Override
    public synchronized boolean isMonitoring() {
        if (null == lisenter)
            return false;
        return lisenter.isMonitoring();
    }

    @Override
    public synchronized void reset(Context context, StKeyManager.ShortcutKeyMonitor.ShortcutKeyListener listener, Handler handler) {
        // Refuses to replace a monitor that is still registered, because the old receiver could
        // then no longer be unregistered. Call stopMonitor first.
        if (null != lisenter && lisenter.isMonitoring())
            throw new IllegalStateException();
        // Built before the new monitor, so a null listener throws here and the previous monitor
        // stays in place. The same holds when newInstance rejects the context or keycode.
        final ShortcutKeyListenerAdapter adapter = new ShortcutKeyListenerAdapter(listener);
        this.lisenter = SingleHardKeyMonitor.newInstance(context, keycodeOf(this.shortcutKey), PRIORITY, new IHardKeyMonitor.IHardKeyListener() {
            @Override
            public boolean onKey(int keyCode, int action, int repeatCount, int metaState,
                                 int flags, boolean canceled) {
                adapter.onKey(keyCode, action, repeatCount, metaState, flags, canceled);
                // Always reports the event as consumed, so an ordered key broadcast stops at this
                // receiver, even for actions the adapter ignores.
                return true;
            }
        }, handler);
    }


    /**
     * Turns raw key data into calls on the public listener. Listeners need not handle key-up,
     * since onKeyUp has an empty default body.
     */
    public static class ShortcutKeyListenerAdapter {
        private final ShortcutKeyListener apiListener;

        ShortcutKeyListenerAdapter(ShortcutKeyListener apiListener) {
            if (null == apiListener) throw new IllegalArgumentException();
            this.apiListener = apiListener;
        }

        public final void onKey(int keyCode, int action, int repeatCount, int metaState,
                                int flags, boolean canceled) {
            switch (action) {
                case KeyEvent.ACTION_DOWN:
                    apiListener.onKeyDown(
                            keyCode,
                            repeatCount,
                            new ShortcutKeyEventImpl(keyCode, action, repeatCount, metaState, flags, canceled));
                    break;
                case KeyEvent.ACTION_UP:
                    apiListener.onKeyUp(
                            keyCode,
                            repeatCount,
                            new ShortcutKeyEventImpl(keyCode, action, repeatCount, metaState, flags, canceled));
                    break;
                // ACTION_MULTIPLE and any other action are dropped without a callback.
                default:
                    break;
            }
        }
    }


    /**
     * Immutable record of one key event handed to the public listener, with an accessor for each
     * raw field.
     */
    public final static class ShortcutKeyEventImpl extends ShortcutKeyEvent {
        private final int keycode;
        private final int action;
        private final int repeatCount;
        private final int metaState;
        private final int flags;
        private final boolean canceled;

        ShortcutKeyEventImpl(int keyCode, int action, int repeatCount, int metaState, int flags, boolean canceled) {
            // ShortcutKeyEvent's constructor accepts only this class, so these events can be
            // created only here.
            super();
            this.keycode = keyCode;
            this.action = action;
            this.repeatCount = repeatCount;
            this.metaState = metaState;
            this.flags = flags;
            this.canceled = canceled;
        }


        public int keyCode() {
            return keycode;
        }

        public int action() {
            return action;
        }

        public int repeatCount() {
            return repeatCount;
        }

        public int metaState() {
            return metaState;
        }

        public int flags() {
            return flags;
        }

        public boolean canceled() {
            return canceled;
        }
    }

}
