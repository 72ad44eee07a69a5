/*
 * Declares the start/stop contract of a hard-key monitor and its listener type, whose onKey
 * returns whether the event was consumed. IHardKeyListenerAbstract splits onKey by key action into
 * three overridable hooks that all return false by default.
 */
package com.evtevia.pda.business.uhf.modelD2.keymanager.monitor;

import android.view.KeyEvent;

public interface IHardKeyMonitor {

    void startMonitor();

    void stopMonitor();

    boolean isMonitoring();

    abstract class IHardKeyListenerAbstract implements IHardKeyListener {

        /**
         * Final, so subclasses override only the hooks. An action other than down, up or multiple
         * reaches no hook and returns false. In SingleHardKeyMonitor a true result lets an ordered
         * broadcast be aborted.
         */
        @Override
        public final boolean onKey(int keyCode, int action, int repeatCount, int metaState, int flags, boolean canceled) {
            switch (action) {
                case KeyEvent.ACTION_DOWN:
                    return onKeyDown(keyCode, repeatCount, metaState, flags, canceled);
                case KeyEvent.ACTION_UP:
                    return onKeyUp(keyCode, repeatCount, metaState, flags, canceled);
                case KeyEvent.ACTION_MULTIPLE:
                    return onKeyMultiple(keyCode, repeatCount, metaState, flags, canceled);
            }

            return false;
        }


        public boolean onKeyUp(int keyCode, int repeatCount, int metaState, int flags, boolean canceled) {
            return false;
        }

        public boolean onKeyDown(int keyCode, int repeatCount, int metaState, int flags, boolean canceled) {
            return false;
        }

        public boolean onKeyMultiple(int keyCode, int repeatCount, int metaState, int flags, boolean canceled) {
            return false;
        }
    }

    interface IHardKeyListener {
        boolean onKey(int keyCode, int action, int repeatCount, int metaState, int flags, boolean canceled);
    }
}
