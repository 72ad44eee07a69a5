/*
 * Adds two reply-handling strategies to SimpleCommander.ExecutorAbstract: one sends a frame and
 * blocks for the matching reply, and the other forwards every reply to a listener. Replies arrive
 * through onNewResponse. The blocking executor passes them to the thread in execute() over a
 * queue, gated by a volatile waiting flag, and abort() from another thread ends that wait through
 * the volatile aborted flag.
 */
package com.zalroria.iot.support.util;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Executors on top of SimpleCommander: a blocking request/reply executor with a timeout, and an
 * executor that hands every reply to a listener.
 */
public final class SimpleCommanderPlus {

    private SimpleCommanderPlus() {
    }

    /**
     * Executor whose waiting may be aborted; Unabortable executors always wait for the reply or
     * the timeout.
     */
    public static abstract class ExecutorAbortableAbstract<ResponseTypeE extends Enum<ResponseTypeE>,
            MyResponseE extends SimpleCommander.FrameOfResponseAbstract<ResponseTypeE>, ParameterE, ResultE>
            extends SimpleCommander.ExecutorAbstract<ResponseTypeE, MyResponseE, ParameterE, ResultE> {

        public enum AbortMode {
            Unabort, Abort
        }

        public enum AbortableMode {
            Unabortable, Abortable
        }

        protected final AbortMode abortMode;
        protected final AbortableMode abortableMode;
        /**
         * Volatile because abort() runs on a thread other than the one polling in execute();
         * execute() resets it at the start of each call, so an earlier abort does not carry over.
         */
        protected volatile boolean aborted;

        @SafeVarargs
        public ExecutorAbortableAbstract(AbortMode abortMode, AbortableMode abortableMode, ResponseTypeE... responseTypes) {
            super(responseTypes);
            this.abortMode = abortMode;
            this.abortableMode = abortableMode;
        }

        /** Ends a waiting execute() with a null result, when the executor is abortable. */
        public void abort() {
            // On an Unabortable executor this does nothing, so execute() runs until a reply comes
            // or the timeout passes.
            if (abortableMode == AbortableMode.Abortable) {
                aborted = true;
            }
        }
    }

    /**
     * Sends one command and waits up to timeout ms for the first reply of its response types;
     * calls are queued one after another. A reply arriving when nobody waits is dropped.
     */
    public static abstract class ExecutorAbortableQueuedInterchangeablyUninterruptableAbstract<ResponseTypeE extends Enum<ResponseTypeE>,
            MyResponseE extends SimpleCommander.FrameOfResponseAbstract<ResponseTypeE>, ParameterE, ResultE>
            extends ExecutorAbortableAbstract<ResponseTypeE, MyResponseE, ParameterE, ResultE> {

        private final long timeout;
        private final LinkedBlockingQueue<MyResponseE> responses = new LinkedBlockingQueue<>();
        /**
         * True only while execute() runs; replies that arrive while it is false are never queued,
         * so a late reply cannot be taken as the answer to the next command.
         */
        private volatile boolean waiting;

        @SafeVarargs
        public ExecutorAbortableQueuedInterchangeablyUninterruptableAbstract(long timeout, AbortMode abortMode,
                                                                           AbortableMode abortableMode, ResponseTypeE... responseTypes) {
            super(abortMode, abortableMode, responseTypes);
            this.timeout = timeout;
        }

        protected abstract byte[] getFrameBytesToSend(ParameterE commandDataToSend);

        protected abstract ResultE processResponse(MyResponseE responseFrame);

        @Override
        public synchronized ResultE execute(ParameterE parameter) throws IOException {
            // The method is synchronized, so concurrent callers run one after another; leftover
            // replies are cleared before sending so only replies to this command count.
            registerResponseTypes2Dispather();
            responses.clear();
            // With AbortMode.Abort on an Abortable executor, aborted starts true: the frame is
            // sent, the loop below never polls, and the call returns null at once.
            aborted = abortMode == AbortMode.Abort && abortableMode == AbortableMode.Abortable;
            // Raised before send, so a reply that arrives right after the frame goes out is still
            // queued.
            waiting = true;
            try {
                send(getFrameBytesToSend(parameter));
                long end = System.currentTimeMillis() + timeout;
                MyResponseE response = null;
                while (response == null && !aborted) {
                    long left = end - System.currentTimeMillis();
                    if (left <= 0) {
                        break;
                    }
                    // Polls in slices of at most 50 ms so an abort() is seen within about 50 ms; a
                    // 120 ms timeout polls for 50, then 50, then the roughly 20 ms left.
                    response = responses.poll(Math.min(left, 50), TimeUnit.MILLISECONDS);
                }
                return response == null ? null : processResponse(response);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and reports no result, as a timeout
                // would.
                Thread.currentThread().interrupt();
                return null;
            } finally {
                waiting = false;
            }
        }

        @Override
        protected void onNewResponse(MyResponseE response) {
            if (waiting) {
                responses.offer(response);
            }
        }
    }

    /**
     * Hands every reply of its response types to the listener that is set.
     */
    public static abstract class ExecutorWithLisener<ResponseTypeE extends Enum<ResponseTypeE>,
            MyResponseE extends SimpleCommander.FrameOfResponseAbstract<ResponseTypeE>, ParameterE, ResultE>
            extends SimpleCommander.ExecutorAbstract<ResponseTypeE, MyResponseE, ParameterE, ResultE> {

        private volatile Lisener lisener;

        @SafeVarargs
        public ExecutorWithLisener(ResponseTypeE... responseTypes) {
            super(responseTypes);
        }

        public ExecutorWithLisener<ResponseTypeE, MyResponseE, ParameterE, ResultE> setLisener(Lisener lisener) {
            this.lisener = lisener;
            return this;
        }

        @Override
        protected void onNewResponse(MyResponseE response) {
            // Reads the field once, so a setLisener(null) from another thread between the check
            // and the call cannot cause a NullPointerException.
            Lisener l = lisener;
            if (l != null) {
                l.onNewResponse(response);
            }
        }

        public static abstract class Lisener {
            protected abstract void onNewResponse(Object newResponse);
        }
    }
}
