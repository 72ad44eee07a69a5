package com.evtevia.pda.business.uhf.modelD2.keymanager;

import android.content.Context;
import android.os.Handler;

import com.evtevia.pda.business.uhf.modelD2.keymanager.monitor.StShortcutKeyManagerBase;

public final class StKeyManager {

    private StKeyManager() {
    }

    /**
     * {@link StKeyManager.ShortcutKeyMonitor 短键监听器}的获取工厂.<br>
     * 工厂输出的 {@link StKeyManager.ShortcutKeyMonitor 监听器}是由 静态方法生成的唯一实例.<br>
     *
     * @param shortcut 需要监听的物理按键
     * @return {@link StKeyManager.ShortcutKeyMonitor 监听器}的唯一相应实例
     * @throws IllegalArgumentException 如果机型未配备需要监听的<code>shortcut</code>对应的物理按键
     */
    public static ShortcutKeyMonitor getInstanceOfShortcutKeyMonitor(ShortcutKey shortcut) {
        // Availability is checked before the per-key instance is created, so an unavailable key
        // never gets a cached monitor. RFID is never available on any listed product. A null
        // shortcut makes the check throw IllegalArgumentException.
        if (!ShortcutKeyMonitor.isShortcutKeyAvailable(shortcut))
            throw new IllegalArgumentException("Current shortcut key (" + shortcut + ") is not available");
        return StShortcutKeyManagerBase.getInstanceOf(shortcut);
    }


    /**
     * 对来自 机身 定义的 按键 的监听 配置 和 管理.
     */
    public static abstract class ShortcutKeyMonitor {

        /**
         * @throws IllegalAccessError 实例化除<code>StShortcutKeyManagerBase</code>以外
         */
        protected ShortcutKeyMonitor() {
            // The check runs on the object being built. So only StShortcutKeyManagerBase and its
            // subclasses can be constructed; any other subclass fails in this constructor.
            if (!(this instanceof StShortcutKeyManagerBase))
                throw new IllegalAccessError();
        }

        /**
         * 检查当前系统在当前型号上{@link ShortcutKey 指定按键}是否在 被监听器的可监听范围内.
         *
         * @param shortcut {@link ShortcutKey 指定按键}
         * @return true表示可监听;false表示不可监听
         */
        public static boolean isShortcutKeyAvailable(ShortcutKey shortcut) {
            return StShortcutKeyManagerBase.isShortcutKeyAvailableInMonitor(shortcut);
        }

        /**
         * 当前机型中可以监听的按键Key.
         *
         * @return 可监听的按键Keys
         */
        public static ShortcutKey[] getAvailableShortcutKeys() {
            return StShortcutKeyManagerBase.getAvailableShortcutKeysInMonitor();
        }

        // ***************************************************
        //  public abstract or interface
        // ***************************************************

        /**
         * 对象的唯一监听器的初始化
         *
         * @param owner    监听器所属于的Context,以确定监听器的 生命周期
         * @param listener 对按键响应 的事件监听器
         * @param handler  获取执行 {@link ShortcutKeyMonitor 监听器}的<code>Thread</code>. Please make sure
         *                 that the handler is still active and it's associated <code>Thread</code> is alive
         *                 when you call this method and all the time after that.
         */
        public abstract void reset(Context owner, ShortcutKeyListener listener, Handler handler);

        /**
         * 选定的 按键Key 的硬件响应,将触发本<code>监听器</code>对 监听器(事件监听器 对按键响应)的 通告.<br>
         *
         * @return true表示启动监听;false表示未启动监听
         * @throws IllegalStateException 如果没有先进行初始化操作<code>{@link #reset(Context, ShortcutKeyListener, Handler)}</code>
         * @throws IllegalStateException 所引用的监听器中 {@link #reset}的<tt>HANDLER</tt> 已经结束运行,本方法可以提示出错
         */
        public abstract boolean startMonitor();

        /**
         * 停止 {@link #startMonitor()} 启动的监听.
         */
        public abstract void stopMonitor();

        /**
         * 当前实例是否处于监听的状态,可以通过此方法进行确定.
         *
         * @return true表示处于监听状态;false表示处于非监听状态
         */
        public abstract boolean isMonitoring();

        // ***************************************************
        //  public static abstract class
        // ***************************************************

        /**
         * {@link StKeyManager.ShortcutKeyMonitor 监听器}对事件处理的通道.
         */
        public static abstract class ShortcutKeyListener {

            public abstract void onKeyDown(int keyCode, int repeatCount, ShortcutKeyEvent event);

            /**
             * Optional to override. Key-up events are dropped unless a subclass overrides this.
             */
            public void onKeyUp(int keyCode, int repeatCount, ShortcutKeyEvent event) {
            }
        }

        /**
         * 用户操作 物理按键的产生的 数据的 传递载体.
         */
        public abstract static class ShortcutKeyEvent {
            protected ShortcutKeyEvent() {
                // Same guard for events: only ShortcutKeyEventImpl may be constructed.
                if (!(this instanceof StShortcutKeyManagerBase.ShortcutKeyEventImpl))
                    throw new IllegalAccessError();
            }
        }
    }

    /**
     * 快捷键
     */
    public static enum ShortcutKey {
        SCAN, RFID, F1, F2;


        /**
         * This only says the current product defines a keycode for the key. Whether the key can be
         * monitored is decided separately by ShortcutKeyMonitor.isShortcutKeyAvailable. For
         * example, on ST308 SCAN has keycode 221 but is not available.
         */
        public boolean isExists() {
            return getKeycode() != null;
        }

        public Integer getKeycode() {
            switch (this) {
                case SCAN:
                    return PhysicalButton.SCAN.getKeycode();
                case RFID:
                    return PhysicalButton.Rfid.getKeycode();
                case F1:
                    return PhysicalButton.F1.getKeycode();
                case F2:
                    return PhysicalButton.F2.getKeycode();
                default:
                    throw new IllegalStateException();
            }
        }
    }


}
