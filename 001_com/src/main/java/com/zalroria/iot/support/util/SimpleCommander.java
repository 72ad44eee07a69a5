/*
 * Lets command executors share one Transceiver for sending and routes received response frames
 * back to them by response type. Callers register one executor per command type with addExecutor,
 * set a ResponsePickerAbstract, then call init, which starts a single-thread dispatch executor and
 * clears the response-type table. Only after init should executors call
 * registerResponseTypes2Dispather, or their mappings are wiped. Raw bytes passed to
 * _ResponseDispatcher.onNewBytesReceived are turned into frames by the picker. Each frame is then
 * queued to its executor's onNewResponse on the dispatch thread, or handed to the
 * unhandled-response processor. uninit shuts that thread down and stops the transceiver.
 */
package com.zalroria.iot.support.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 除非另有说明，所有成员都线程不安全的, 应在同步环境下访问
 *
 * @param <CommandTypeL>
 * @param <ResponseTypeL>
 * @param <BaseResponseL>
 *//*
这里使用具体接口类而不采用响应泛型的原因是, 有些指令ingoring多余的响应, 所以我必须要判断具体类别而不仅仅只判断是否属于本泛型类型;
else ???: 更好的处理方法?
 */
public final class SimpleCommander<CommandTypeL extends Enum<CommandTypeL>, ResponseTypeL extends Enum<ResponseTypeL>, BaseResponseL extends SimpleCommander.FrameOfResponseAbstract<ResponseTypeL>> {
    /**
     * Handed to every executor in addExecutor so that their send calls go through it, and stopped
     * by uninit.
     */
    private final Transceiver mRwor; // receiver/sender worker
    /**
     * Holds exactly one executor per command type, because addExecutor throws on a type already
     * present.
     */
    private final HashMap<CommandTypeL, ExecutorAbstract<ResponseTypeL, BaseResponseL, ?, ?>> executorsMap = new HashMap<>(); // TODO: 抽离此属性到_ResponseDispatcher并优化派发过程
    /**
     * Null until init sets it to true; uninit leaves it true, so init and reinitializable treat
     * the instance as started for the rest of its life.
     */
    private Boolean runned = null;      // runned:=null表示尚未初始化
    private final _ResponseDispatcher mDispatcher = new _ResponseDispatcher();
    /**
     * If this is still null when bytes arrive, onNewBytesReceived returns false and dispatches
     * nothing.
     */
    private ResponsePickerAbstract<BaseResponseL> pickerManager;
    /**
     * Receives frames whose type has no attached executor, or that arrive while the dispatch
     * thread is not running; when null, such frames are dropped.
     */
    private UnhandledResponseProcessor<BaseResponseL> mOnUndispatchedResponse;

    static final public class MiscTools {
        static final public <K, V> HashMapBuilder<K, V> hashMapOf() {
            return new HashMapBuilder<>();
        }

        /**
         * The exception object is built by the caller before this check, so it is constructed even
         * when obj is non-null and then discarded.
         */
        static final public <T, TOfThrow extends Throwable> T nonNullOrThrow(T obj, TOfThrow tOfThrow) throws TOfThrow {
            if (obj != null) {
                return obj;
            } else {
                throw tOfThrow;
            }
        }

        static final public <T> T nonNullOrThrowIllegalStateException(T obj) {
            return MiscTools.nonNullOrThrow(obj, new IllegalStateException());
        }

        static final public <T> T nonNullOrThrowIllegalArgumentException(T obj) {
            return MiscTools.nonNullOrThrow(obj, new IllegalArgumentException());
        }

        static final public <T> T nonNullOrThrowIllegalArgumentException(T obj, String errMrg) {
            return MiscTools.nonNullOrThrow(obj, new IllegalArgumentException(errMrg));
        }

        /**
         * Chains puts on one map: hashMapOf().and(k1, v1).and(k2, v2).asHashMap() yields a
         * two-entry map, and a repeated key keeps the later value.
         */
        static final public class HashMapBuilder<K, V> {
            private final HashMap<K, V> hashMap = new HashMap<>();

            private HashMapBuilder() {
            }

            public HashMapBuilder<K, V> and(K k, V v) {
                hashMap.put(k, v);
                return this;
            }

            /**
             * Returns the builder's own map, so any later and call also changes the map already
             * returned.
             */
            public HashMap<K, V> asHashMap() {
                return hashMap;
            }
        }
    }



    // -------------------------------- FOR SIMPLIFY -------------------------------- //
    public enum Null
    {;
        /**
         * The enum declares no constants, so null is the only value the Null type can hold.
         */
        public static final Null NULL=null;
    }
    /**
     * Builds the same object as getInstance but skips its null check on rwor.
     */
    public static final <MyCommandTypeI extends Enum<MyCommandTypeI>, MyResponseTypeI extends Enum<MyResponseTypeI>, MyResponseI extends FrameOfResponseAbstract<MyResponseTypeI>>
    SimpleCommander<MyCommandTypeI, MyResponseTypeI, MyResponseI> getblueInstance(Transceiver rwor)
    {
        return new SimpleCommander<>(rwor);
    }
    // -------------------------------- FOR SIMPLIFY -------------------------------- //



    public static final <MyCommandTypeI extends Enum<MyCommandTypeI>, MyResponseTypeI extends Enum<MyResponseTypeI>, MyResponseI extends FrameOfResponseAbstract<MyResponseTypeI>>
    SimpleCommander<MyCommandTypeI, MyResponseTypeI, MyResponseI> getInstance(Transceiver rwor)
    {
        if (rwor == null) throw new NullPointerException();
        return new SimpleCommander<>(rwor);
    }

    private SimpleCommander(Transceiver rwor) {
        mRwor = rwor;
    }

    /**
     * Wires the shared dispatcher and transceiver into the executor before storing it, but does
     * not attach its response types. On a duplicate command type it throws before any wiring, so
     * the rejected executor stays unconnected.
     */
    public final synchronized SimpleCommander<CommandTypeL, ResponseTypeL, BaseResponseL> addExecutor(CommandTypeL commandType, ExecutorAbstract<ResponseTypeL, BaseResponseL, ?, ?> executor) {
        if (executorsMap.containsKey(commandType)) throw new IllegalArgumentException("this executor's type has been registred");
        executor._setDispather(mDispatcher);
        executor._setRwor(mRwor);
        executorsMap.put(commandType, executor);
        return this;
    }

    /**
     * when used, you should call {@link ExecutorAbstract#registerResponseTypes2Dispather()} to register the executor
     * to dispacher if there really are responses should be dispatched to this executor mannully,
     * we do that because some of {@link ExecutorAbstract<>} classes take charge of the responses(ResponseType) that not belong to itself
     * @param commandType
     * @return
     */
    public final synchronized ExecutorAbstract<ResponseTypeL, BaseResponseL, ?, ?> getExecutor(CommandTypeL commandType) {
        // Throws when nothing is registered for the type, so callers never receive null.
        if (executorsMap.get(commandType) == null) throw new IllegalStateException("no specified executor added");
        else return executorsMap.get(commandType);
    }

    public final synchronized SimpleCommander<CommandTypeL, ResponseTypeL, BaseResponseL> setResponsePicker(ResponsePickerAbstract<BaseResponseL> pickerManager) {
        this.pickerManager = pickerManager;
        return this;
    }

    boolean reinitializable() {
        return runned == null;
    }

    /**
     * starts the dispatcher; may only be called once
     *
     * @return this
     */
    public final synchronized SimpleCommander<CommandTypeL, ResponseTypeL, BaseResponseL> init() throws IOException {
        // A second call throws because runned is never reset, including by uninit.
        if (runned != null) throw new IllegalStateException();
        mDispatcher.init(); // executorsDispatchThread
        runned = true;
        return this;
    }

    /**
     * Shuts down the dispatch executor first, then stops the transceiver. Under
     * ExecutorService.shutdown, frames already queued are still delivered, but later ones go to
     * the unhandled processor.
     */
    public final synchronized void uninit() {
        mDispatcher.uninit(); // executorsDispatchThread
        mRwor.stopWork();
    }

    /**
     * set undispatched response deal engine, this will be called if your {@link ResponsePickerAbstract<>}
     * picked responses from received bytes but undispatched to res-ExecutorsDispatchThread because of no
     * recognized response type
     */
    public final synchronized SimpleCommander<CommandTypeL, ResponseTypeL, BaseResponseL> setUnhandledResponseProcessor(UnhandledResponseProcessor<BaseResponseL> processor) {
        mOnUndispatchedResponse = processor;
        return this;
    }

    /**
     * 这与 SimpleCommander 对象生命周期相同
     * Provides access to dispatcher in order to let your managements class attach executors about its own corresponding responses
     * which emerge in managements context as the needs of develop purpose but not unified.
     * Attention that it's your responsibility to guarantee the availability of executors.
     */
    public SimpleCommander<CommandTypeL, ResponseTypeL, BaseResponseL>._ResponseDispatcher getmDispatcher() {
        return mDispatcher;
    }

    public interface UnhandledResponseProcessor<MyResponse> {
        public void onUnhandledResponse(MyResponse response);
    }

    static public abstract class FrameAbstract {
        FrameAbstract() {
        }
    }

    static public abstract class FrameOfCommandAbstract extends FrameAbstract {
        public abstract byte[] getFrameByBytes();  // TODO: 直接用来发送
    }

    static public abstract class FrameOfResponseAbstract<MyResponseType> extends FrameAbstract {
        public abstract MyResponseType getResponseType();
    }

    static public abstract class ExecutorAbstract<ResponseTypeE extends Enum<ResponseTypeE>, MyResponseE extends FrameOfResponseAbstract<ResponseTypeE>, ParameterE, ResultE> {
        private final ResponseTypeE[] responseTypeEs;
        protected final boolean responseTypeExites;
        private SimpleCommander<?, ResponseTypeE, MyResponseE>._ResponseDispatcher commandersDispather;
        private Transceiver commandersRwor;

        /**
         * Null or empty varargs mean the executor listens for no response types. Otherwise the
         * array is cloned, so later edits to the caller's array do not change what gets
         * registered.
         */
        public ExecutorAbstract(ResponseTypeE... responseTypes) {
            if (responseTypes == null || responseTypes.length == 0) {
                responseTypeEs = null;
                responseTypeExites = false;
            } else {
                this.responseTypeEs = responseTypes.clone();
                responseTypeExites = true;
            }
        }

        public abstract ResultE execute(ParameterE parameter) throws IOException, InterruptedException, Exception;

        /**
         * A method synchronized the commander's dispatchThread(executorsDispatchThread).
         *
         * @param response
         */
        protected abstract void onNewResponse(MyResponseE response);

        /**
         * Requires addExecutor to have run first, since that is the only place commandersRwor is
         * set.
         */
        protected final void send(byte[] bytes) throws IOException {
            commandersRwor.transmite(bytes);
        }

        private final void _setDispather(SimpleCommander<?, ResponseTypeE, MyResponseE>._ResponseDispatcher commandersDispather) {
            this.commandersDispather = commandersDispather;
        }

        /**
         * Maps each listed response type to this executor and replaces any executor attached
         * earlier for the same type. It must run after init, because init clears the table.
         */
        public final void registerResponseTypes2Dispather() {
            if (responseTypeEs != null && responseTypeEs.length > 0) commandersDispather.attach(this, responseTypeEs);
        }


        private final ExecutorAbstract<ResponseTypeE, MyResponseE, ParameterE, ResultE> _setRwor(Transceiver commandersRwor) {
            this.commandersRwor = commandersRwor;
            return this;
        }
    }

    // TODO: 单步执行时SimpleCommander状态检查扩展?
    public class _ResponseDispatcher {
        /**
         * Lookup table used by dispatch. When attach is called twice for one response type, the
         * later executor wins.
         */
        final HashMap<ResponseTypeL, ExecutorAbstract<ResponseTypeL, BaseResponseL, ?, ?>> resTypes2Executor = new HashMap<>();
        /**
         * Reused on every onNewBytesReceived call and cleared at its start, so no bytes are kept
         * between calls.
         */
        final ArrayList<Byte> buffer = new ArrayList<>(); // 从Rwor收到的Bytes的Wrapper
        final ArrayList<BaseResponseL> outArrayList = new ArrayList<>();    // 由pickerManager返回的响应列表Wrapper
        // FIXME: more simple way
        ExecutorService executorsDispatchThread;

        /**
         * Creates a fresh single-thread executor only when none exists or the previous one is shut
         * down, and resets all three collections. Calling it while the thread is still running
         * throws.
         */
        public void init() {
            if (executorsDispatchThread == null || executorsDispatchThread.isShutdown()) {
                executorsDispatchThread = Executors.newSingleThreadExecutor();
                buffer.clear();
                outArrayList.clear();
                resTypes2Executor.clear();
            } else throw new IllegalStateException("分发器当前仍在工作");
        }

        public void uninit() {
            if (executorsDispatchThread != null && !executorsDispatchThread.isShutdown()) executorsDispatchThread.shutdown(); // 如果分发器运行了则停止
        }

        public void attach(ExecutorAbstract<ResponseTypeL, BaseResponseL, ?, ?> executor, ResponseTypeL... resTyps) {
            for (ResponseTypeL resTyp : resTyps) {
                resTypes2Executor.put(resTyp, executor);
            }
        }

        /**
         * Frames for an attached type run on the single dispatch thread, in the order they were
         * dispatched. Otherwise the unhandled processor runs synchronously on the caller's thread.
         */
        public void dispatch(final BaseResponseL response) {
            ResponseTypeL resTyp = response.getResponseType();
            final ExecutorAbstract<ResponseTypeL, BaseResponseL, ?, ?> executor = resTypes2Executor.get(resTyp);
            // A local copy makes the null and shutdown checks and the execute call all use the
            // same executor reference.
            final ExecutorService edThread = executorsDispatchThread; // for trying avoide thread synch
            if (executor != null && edThread != null && !edThread.isShutdown()) edThread.execute(new Runnable() {
                @Override
                public void run() {
                    executor.onNewResponse(response);
                }
            });
            else if (mOnUndispatchedResponse != null)
                mOnUndispatchedResponse.onUnhandledResponse(response);   // 未知响应处理, throw?
        }

        /**
         * Copies every element of rByteArray into buffer, whatever count is, and passes count to
         * the picker unchanged. Returns true only when a picker is set and it reports that it
         * picked at least one frame.
         */
        public boolean onNewBytesReceived(byte[] rByteArray, int count) {
            buffer.clear(); // 使用前清空
            for (int i = 0; i < rByteArray.length; i++) {
                buffer.add(rByteArray[i]);
            }
            outArrayList.clear();
            if (pickerManager != null) {
                boolean picked = pickerManager.pick(buffer, outArrayList, count);
                if (picked) {
                    for (BaseResponseL response : outArrayList) {
                        dispatch(response);
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }
    }


    static public abstract class ResponsePickerAbstract<MyResponse> {
        /**
         * Contract: implementations add the frames they parse to outArrayList and return whether
         * any were added; frames are dispatched only when true is returned.
         */
        public abstract boolean pick(List<Byte> responsesByte, List<MyResponse> outArrayList, int count); // 将取出的响应放入outArrayList, 返回是否取出了响应
    }
}
