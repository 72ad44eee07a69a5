package com.ralvivan.support.openapi;

import com.ralvivan.ByteArrays;
import java.util.Arrays;

/**
 * <b>UHF</b>
 * <ol>
 * <li>基础功能
 * <li>查询模式标签
 * <li>读写功能函数
 * <li>滤波器使用的函数
 * <li>EPC mode 读写锁定销毁函数
 * </ol>
 */
public class StUhf {

    /**
     * 标签的UII，由PC和EPC两部分组成
     */
    public static final class UII {
        private Integer hashCodeCache;
        private EPC mEPC;
        private PC mPC;

        /**
         * 从字节数组的start处解析一个UII，先读取2字节的PC，再按PC中给出的长度读取EPC
         */
        public static UII getNewInstanceByBytes(byte[] bytes, int start) {
            if (bytes == null) {
                throw new IllegalArgumentException("uii bytes cant be null,please input a valid value");
            }
            if (start < 0 || start + 1 >= bytes.length) {
                throw new IllegalArgumentException("start index is invalid");
            }
            UII uii = new UII();
            uii.mPC = new PC(bytes, start);
            if (uii.mPC.getLengthOfAllByBytes() + start > bytes.length) {
                throw new IllegalArgumentException("uii or start is invalid");
            }
            uii.mEPC = new EPC(bytes, start + uii.mPC.getBytesLength(), uii.mPC.getLengthOfEpcByBytes());
            return uii;
        }

        /**
         * 根据EPC创建UII，PC由EPC的长度生成
         */
        private static UII _getNewDefaultInstanceByEpc(byte[] epc, int start, int length) {
            if (epc == null) {
                throw new IllegalArgumentException("the epc connt be null,please input a valid epc");
            }
            if (epc.length <= start) {
                throw new IllegalArgumentException("the epc byte's length is no more than start index,please ensure yout epc or start index is correct ");
            }
            if (epc.length < length) {
                throw new IllegalArgumentException("the epc byte's length is no more than end index,please ensure yout epc or end index is correct ");
            }
            UII uii = new UII();
            uii.mEPC = new EPC(epc, start, length);
            uii.mPC = new PC(uii.mEPC.getBytesLength());
            return uii;
        }

        private UII() throws IllegalArgumentException {
        }

        /**
         * 返回PC和EPC拼接后的字节数据
         */
        public byte[] getBytes() {
            return ByteArrays.builder().append(mPC.getBytes()).append(mEPC.getBytes()).build();
        }

        public int getUiiLength() {
            return mPC.getLengthOfAllByBytes();
        }

        private int getEpcLength() {
            return mPC.getLengthOfEpcByBytes();
        }

        public EPC getEpc() {
            return mEPC;
        }

        public PC getPc() {
            return mPC;
        }

        @Override
        public int hashCode() {
            if (hashCodeCache == null) {
                hashCodeCache = mEPC.hashCode() + mPC.hashCode();
            }
            return hashCodeCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (o instanceof UII && hashCode() == o.hashCode()) {
                UII uii = (UII) o;
                if (mPC.equals(uii.mPC) && mEPC.equals(uii.mEPC)) {
                    return true;
                }
            }
            return false;
        }

        public static class EPC {
            private Integer hashCodeCache;
            byte[] mBytes;

            private EPC(byte[] bytes, int start, int length) throws IllegalArgumentException {
                if (bytes == null || start < 0 || length < 0 || start + length > bytes.length) {
                    throw new IllegalArgumentException();
                }
                mBytes = new byte[length];
                for (int i = 0; i < mBytes.length; i++) {
                    mBytes[i] = bytes[start + i];
                }
            }

            public byte[] getBytes() {
                return mBytes.clone();
            }

            public int getBytesLength() {
                return mBytes.length;
            }

            @Override
            public int hashCode() {
                if (hashCodeCache == null) {
                    hashCodeCache = Arrays.hashCode(mBytes);
                }
                return hashCodeCache;
            }

            @Override
            public boolean equals(Object o) {
                if (o == null) {
                    return false;
                }
                if (o instanceof EPC && hashCode() == o.hashCode()) {
                    return Arrays.equals(mBytes, ((EPC) o).mBytes);
                }
                return false;
            }
        }

        public static class PC {
            private Integer hashCodeCache;
            byte[] mbytes = new byte[2];

            /**
             * 根据EPC的字节长度生成PC，长度以字(2字节)为单位存放在首字节的高5位
             */
            private PC(int epcLength) throws IllegalArgumentException {
                if (epcLength % 2 != 0 || epcLength < 0) {
                    throw new IllegalArgumentException();
                }
                mbytes[1] = 0;
                mbytes[0] = (byte) (epcLength / 2);
                mbytes[0] = (byte) (mbytes[0] << 3);
            }

            private PC(byte[] bytes, int start) throws IllegalArgumentException {
                if (bytes == null || start < 0 || start + 1 >= bytes.length) {
                    throw new IllegalArgumentException();
                }
                mbytes[0] = bytes[start];
                mbytes[1] = bytes[start + 1];
            }

            // 首字节高5位为EPC的字数
            int getLengthOfEpcByBytes() {
                return (mbytes[0] >> 3 & 0x1f) * 2;
            }

            int getLengthOfAllByBytes() {
                return getLengthOfEpcByBytes() + mbytes.length;
            }

            public int getBytesLength() {
                return mbytes.length;
            }

            public byte[] getBytes() {
                return mbytes.clone();
            }

            @Override
            public int hashCode() {
                if (hashCodeCache == null) {
                    hashCodeCache = Arrays.hashCode(mbytes);
                }
                return hashCodeCache;
            }

            @Override
            public boolean equals(Object o) {
                if (o == null) {
                    return false;
                }
                if (o instanceof PC && hashCode() == o.hashCode()) {
                    return Arrays.equals(mbytes, ((PC) o).mbytes);
                }
                return false;
            }
        }
    }

    /**
     * RFID迭代过程中Q参数的值。</br>
     * 值必须为<b>0-15。</b></br>
     * {@link #Q0}</br>
     * ...</br>
     * {@link #Q15}</br></br>
     * <b>通过函数{@link Q#ValueOf(int)}得到一个值</b></br>
     *
     */
    public enum Q {
        Q0(0), Q1(1), Q2(2), Q3(3), Q4(4), Q5(5), Q6(6), Q7(7), Q8(8), Q9(9), Q10(10), Q11(11), Q12(12), Q13(13), Q14(
                14), Q15(15);
        byte mBankId;

        private Q(int bankId) {
            mBankId = (byte) bankId;
        }

        public static Q ValueOf(int bankId) {
            if (bankId < 0 || 15 < bankId) {
                throw new IllegalArgumentException("Q must in range [0,15]");
            }
            return values()[bankId];
        }

        public byte getByte() {
            return mBankId;
        }
    }

    /**
     * 内存的Bank id</br>
     * <p>
     * 必须为以下四个值之一。</br>
     * {@link Bank#Reserved}</br>
     * {@link Bank#UII}</br>
     * {@link Bank#TID}</br>
     * {@link Bank#User}</br>
     * 
     * 
     */
    public enum Bank {
        Reserved(0), UII(1), TID(2), User(3);

        // Epc 是 UII 的别名
        public static Bank Epc = Bank.UII;

        private final byte mBankId;

        private Bank(int bankType) {
            mBankId = (byte) bankType;
        }

        public byte getByte() {
            return mBankId;
        }

        public static Bank ValueOf(int bankID) {
            if (bankID < 0 || 3 < bankID) {
                throw new IllegalArgumentException("id must in [0-3]");
            }
            return values()[bankID];
        }

    }




    public static final class Frequency {

        /**
         * Frequency属性的有效字节数
         */
        private static final int FrequnceLength = 7;

        // 频率模式
        Mode mFreMode;// 4位有效

        // 频率基准
        Base mFreBase;
        // 起始频点的整数部分
        int mBfInt;// 10位有效
        // 起始频点的小数部分
        int mBfDecimal;// 5位有效

        // 信道数
        int mChannelCount;// 8位有效

        // 信道间隔
        int mChannelSpace;// 4位有效

        // 跳频模式
        Hop mFreHop;// 随机跳或递升跳或递降跳

        /**
         * 创建一个自定义模式的Frequency实例。<br>
         * 
         * @param freBase
         *            频率基准的参考，参看{@link Base}
         * @param beginFrequencyIntByMhz
         *            起始频率的整数部分
         * @param beginFrequencyDecimalByBase
         *            起始频率的小数部分值
         * @param channalCount
         *            信道数
         * @param channelSpaceByBase
         *            信道宽度，其值为基准值的倍数
         * @param hopMode
         *            随机跳频或递增跳频或递减跳频，参看{@link Hop#ValueOf(byte)}
         * @throws IllegalArgumentException
         *            freBase或hopMode为null时
         */
        public static Frequency getNewInstanceOfCustom(Base freBase, int beginFrequencyIntByMhz,
                int beginFrequencyDecimalByBase, int channalCount, int channelSpaceByBase, Hop hopMode)
                throws IllegalArgumentException {
            if (null == freBase || null == hopMode) {
                throw new IllegalArgumentException("发现Frequency构造参数中有无效值存在");
            }

            Frequency fre = new Frequency();

            fre.mFreMode = Mode.Custom;
            fre.mFreBase = freBase;
            fre.mBfInt = beginFrequencyIntByMhz;
            fre.mBfDecimal = beginFrequencyDecimalByBase;

            fre.mChannelCount = channalCount;
            fre.mChannelSpace = channelSpaceByBase;

            fre.mFreHop = hopMode;
            return fre;

        }

        /**
         * 返回一个Frequency对象，其为中国的标准频率范围
         * 
         * @return Frequency
         */
        public static Frequency getNewInstanceOfChineseStandard920To925() {
            return Mode.ChineseStandard920_925.getStandardFrequency();

        }

        /**
         * 返回一个Frequency对象，其为中国的标准频率范围
         * 
         * @return Frequency
         */
        public static Frequency getNewInstanceOfChineseStandard840To845() {
            return Mode.ChineseStandard840_845.getStandardFrequency();
        }

        /**
         * 返回一个Frequency对象，其为欧洲的标准频率范围
         * 
         * @return Frequency
         */
        public static Frequency getNewInstanceOfETSIStandard() {
            return Mode.ETSIStandard.getStandardFrequency();
        }

        /**
         * 返回一个Frequency对象，其为定频
         * 
         * @return Frequency
         */
        public static Frequency getNewInstanceOfFixedFrequnce() {
            return Mode.FixedFrequnce.getStandardFrequency();
        }

        private Frequency() {

        }

        /**
         * 从字节数组的offset处解析7字节的频率数据
         * 
         * @param bytes
         * @param offset
         */
        private Frequency(final byte[] bytes, int offset) throws IllegalArgumentException {
            if (null == bytes || 0 > offset || offset + FrequnceLength > bytes.length) {
                throw new IllegalArgumentException();
            }

            mFreMode = Mode.getEnumFrequnceMode(bytes[offset]);

            mFreBase = Base.ValueOf(bytes[offset + 1]);

            {
                int pre = (bytes[offset + 2] << 8 & 0xff00 | bytes[offset + 3] & 0x00ff) & 0x00ffff;
                mBfDecimal = pre & 0x001f;
                mBfInt = (pre & 0x7FE0) >> 5;

            }

            mChannelCount = 0x00ff & bytes[offset + 4];

            mChannelSpace = 0x000f & bytes[offset + 5];

            mFreHop = Hop.ValueOf(bytes[offset + 6]);
        }

        /**
         * 获取该频率模式的字节数据.
         * 
         * @return
         */
        public byte[] getBytes() {
            return new byte[] { mFreMode.getByte(),
                    mFreBase.getByte(),
                    (byte) ((mBfInt << 5 & 0x7f00) >> 8),
                    (byte) ((mBfDecimal & 0x001f) | (mBfInt << 5 & 0x00ff)),
                    (byte) mChannelCount,
                    (byte) (0x000f & mChannelSpace),
                    mFreHop.getByte()
            };
        }

        /**
         * 返回Frequency的工作模式。<br>
         * 
         * @return Frequency的工作模式
         */
        private Mode getFreMode() {
            return mFreMode;
        }

        /**
         * 返回频率基准
         * 
         * @return 频率基准
         */
        public Base getFrequencyBase() {
            return mFreBase;

        }

        /**
         * 根据基准返回的起始频率小数部分
         * 
         * @return 起始频率小数部分
         */
        public int getBeginFrequencyDecimalByMhzByBase() {
            return mBfDecimal;
        }

        /**
         * 返回起始频率的整数部分
         * 
         * @return 起始频率的整数部分
         */
        public int getBeginFrequencyIntByMhz() {
            return mBfInt;
        }

        /**
         * 返回信道数
         * 
         * @return 信道数
         */
        public int getChannelCount() {
            return mChannelCount;

        }

        /**
         * 根据基准频率返回当前频率信道间隔
         * 
         * @return 信道间隔的数值
         */
        public int getChennalSpaceByBase() {

            return mChannelSpace;
        }

        /**
         * 返回当前频率的跳频模式
         * 
         * @return 当前频率的跳频模式
         */
        public Hop getHopMode() {
            return mFreHop;
        }

        /**
         * 判断两个频率范围是否相同。
         * 
         * @return true如果是两个频率范围相同，false以外的情况。
         */
        public boolean asSameAs(Frequency another) {
            if (null == another)
                return false;

            if (this == another)
                return true;

            if (!(another instanceof Frequency))
                return false;

            if (getFrequencyBase() != another.getFrequencyBase()) {
                return false;
            }
            if (getBeginFrequencyIntByMhz() != another.getBeginFrequencyIntByMhz())
                return false;
            if (getBeginFrequencyDecimalByMhzByBase() != another.getBeginFrequencyDecimalByMhzByBase()) {
                return false;
            }

            if (getChannelCount() != another.getChannelCount())
                return false;

            if (getChennalSpaceByBase() != another.getChennalSpaceByBase())
                return false;

            if (getHopMode() != another.getHopMode())
                return false;

            return true;

        }

        /**
         * 频率工作模式。<br>
         */
        enum Mode {
            ChineseStandard920_925(new byte[] {}),
            ChineseStandard840_845(new byte[] {}), ETSIStandard(new byte[] {}), FixedFrequnce(new byte[] {}),
            Custom(new byte[] { 4, 0, 0, 0, 0, 0, 0 });

            /**
             * 在对应值的字段类型中，Frequncy的字节长度。
             */
            private static final int FrequnceLength = 7;

            /**
             * 该Mode对应的标准Frequency的字节数据，首字节为模式标识
             */
            byte[] mStandardBytes = new byte[FrequnceLength];

            private Mode(byte[] standardBytes) {
                for (int i = 0; i < mStandardBytes.length; i++) {
                    mStandardBytes[i] = standardBytes[i];
                }
            }

            public Frequency getStandardFrequency() {
                Frequency frequency;
                try {
                    if (this == Custom) {
                        frequency = null;
                    } else {
                        frequency = new Frequency(mStandardBytes, 0);
                    }

                } catch (Exception e) {
                    frequency = null;
                    e.printStackTrace();
                }
                return frequency;
            }

            public byte getByte() {
                return mStandardBytes[0];
            }

            public static Mode getEnumFrequnceMode(byte modeValue) {
                switch (modeValue & 0x0f) {
                    case 0:
                        return ChineseStandard920_925;

                    case 1:
                        return ChineseStandard840_845;

                    case 2:
                        return ETSIStandard;

                    case 3:
                        return FixedFrequnce;

                    case 4:
                        return Custom;

                    default:
                        return ChineseStandard920_925;
                }
            }
        }

        /**
         * 频率的基准定义
         * 
         * 
         */
        public enum Base {
            FB50Khz(50), FB125Khz(125);

            int mBase;

            private Base(int base) {
                mBase = base;
            }

            /**
             * 返回频率基准对应的Khz值
             * 
             * @return
             */
            public int getMatchedFrequencyByKhz() {
                return mBase;
            }

            /**
             * 返回字节标识
             * 
             * @return
             */
            public byte getByte() {
                if (mBase == 50) {
                    return (byte) 0;
                } else {
                    return (byte) 1;
                }
            }

            /**
             * 根据字节标识来获取Base
             * 
             * @param baseFlag
             * @return
             */
            public static Base ValueOf(byte baseFlag) {
                byte b = (byte) (1 & baseFlag);

                Base[] array = new Base[] { Base.FB50Khz, Base.FB125Khz };

                for (int i = 0; i < array.length; i++) {
                    Base base = array[i];
                    if (base.getByte() == b) {
                        return base;
                    }
                }

                // 正常情况下不可能出现这个
                return null;
            }
        }

        /**
         * 跳频模式
         * 
         * 
         */
        public enum Hop {
            Random((byte) 0), Descending((byte) 1), Ascending((byte) 2);

            byte mByte;

            private Hop(byte bt) {
                mByte = bt;
            }

            /**
             * 返回跳频常规标识
             * 
             * @return
             */
            public byte getByte() {
                return mByte;
            }

            /**
             * 根据标识获取对应跳频参数，无匹配时返回{@link #Random}
             * 
             * @param flag
             * @return
             */
            public static Hop ValueOf(byte flag) {

                Hop[] array = new Hop[] { Random, Descending, Ascending };

                for (int i = 0; i < array.length; i++) {
                    Hop hop = array[i];
                    if (hop.getByte() == flag) {
                        return hop;
                    }
                }

                return Hop.Random;
            }

        }

    }

    /**
     * 该类代表了RFID模块的版本号
     * 
     */
    public static final class Version {

        protected Version(byte[] byHardwareVersion, byte[] bySoftwareVersion) {
            hardwareVersion = byHardwareVersion;
            softwareVersion = bySoftwareVersion;
        }

        byte[] hardwareVersion;

        byte[] softwareVersion;

        /**
         * 获取硬件版本号</br>
         * 以byte数组方式存储</br>
         * 
         * @return
         */
        public byte[] getHardwareVersion() {
            return hardwareVersion.clone();
        }

        /**
         * 获取软件版本</br>
         * 以byte数组方式存储</br>
         * 
         * @return
         */
        public byte[] getSoftwareVersion() {
            return softwareVersion.clone();
        }
    }

    /**
     * 该类中的变量标识了RFID模块所支持的功能</br>
     */

    public enum Function {

        /**
         * 测试命令
         */
        IsReady(0),

        /**
         * 从UHF模块获取当前功耗
         */
        GetPower(1),
        /**
         * 向UHF模块设置功耗
         */
        SetPower(2),

        /**
         * 获取当前设置射频参数:起始频率，信道宽度，信道数，跳频模式
         * 
         * 每一个频率参数使用Frequency这个类来定义
         * 
         * @see Frequency
         */
        @Deprecated
        GetFrequency(5),

        /**
         * 设置当前的射频号段
         * 
         * @see Frequency
         * @see #GetFrequency
         */
        @Deprecated
        SetFrequency(6),
        /**
         * 获取模块版本
         * 
         * @see Version
         */
        @Deprecated
        GetVersion(7),

        /**
         * 获取当前范围内所有标签
         */
        @Deprecated
        ReadUid(null, 10),

        /**
         * 单次迭代搜索，逐一返回UII
         */
        StartInventorySingleTag(16),

        /**
         * 多次迭代搜索，逐一返回UII
         */
        StartInventoryWithAntiCollision(17),

        /**
         * 终止执行一段函数，通常为大量或复杂的RFID卡操作，例如反碰撞操作，读写块操作。
         */
        StopOperation(18),

        /**
         * 通过UII读取标签的数据
         */
        ReadDataByUii(19),

        /**
         * 往给定UII的卡中写入字数据
         */
        WriteWordDataByUii(20),

        /**
         * 擦除给定UII的标签的数据
         */
        EraseDataByUii(21),

        /**
         * 锁定给定UII的标签的某部内容
         */
        LockMemByUii(22),

        /**
         * 销毁给定UII的卡片
         */
        @Deprecated
        KillTagByUii(23),

        /**
         * 单步执行UHF标签的反碰撞查询
         */
        InventorySingleStep(24),

        /**
         * 往给定UII的卡中写入块数据
         */
        WriteBlockDataByUii(null, 25),

        /**
         * 从单个标签的指定bank读取指定内存的数据
         */
        ReadDataFromSingleTag(32),

        /**
         * 给单个标签写入字数据
         */
        WriteWordDataToSingleTag(33),
        /**
         * 擦除当前天线下标签内某指定Bank内的数据。
         */
        EraseDataFromSingleTag(null, 34),
        /**
         * 对单个标签进行某Bank区域的锁定。
         * 
         * @see Bank
         * @see #LockMemByUii
         */
        LockMemFromSingleTag(null, 35),
        /**
         * 销毁单个标签。
         * 
         * @see #KillTagByUii
         */
        @Deprecated
        KillSingleTag(null, 36),
        /**
         * 写入某卡某BANK中的，指定地址偏移的一组数据。
         * 
         * @see #WriteWordDataToSingleTag
         */
        WriteBlockDataToSingleTag(null, 37),

        @Deprecated
        AddFilter(null, 56),

        @Deprecated
        DeleteFilterByIndex(null, 57),

        GetFilterByIndex(null, 58),

        @Deprecated
        SelectFilterByIndex(null, 59),

        /**
         * 进入休眠状态
         */
        @Deprecated
        EnterSleepMode(null, 80),

        /**
         * 与{@link #ReadDataByUii}相对应，使用相同的操作码，读取给定地址位置的数据。
         * 
         * @see #ReadDataByUii
         */
        ReadDataByUiiAfterIndex(ReadDataByUii.getRmu900PlusOpCode(), ReadDataByUii.getRlm300OpCode()),

        /**
         * 与{@link #ReadDataFromSingleTag}相对应，使用相同的操作码，读取给定地址位置的数据。
         * 
         * @see #ReadDataFromSingleTag
         */
        ReadDataFromSingleTagAfterIndex(ReadDataFromSingleTag.getRmu900PlusOpCode(),
                ReadDataFromSingleTag.getRlm300OpCode()),

        /**
         * 销毁指定ID的卡，同时发送一个Kill密码。
         * 
         * @see #KillTagByUii
         */
        KillSingleTagWithKillPassword(null, 36),
        /**
         * 销毁给定UII的卡片，同时发送一个Kill密码。
         */
        KillTagByUiiWithKillPassword(23),

        GetAccessPasswordFromSingleTag(-1),
        SetAccessPasswordToSingleTag(-1),

        GetKillPasswordFromSingleTag(-1),
        SetKillPasswordToSingleTag(-1),

        /**
         * 销毁指定ID的卡。带Kill和Access密码
         * 
         * @see #KillTagByUii
         */
        KillSingleTagWithAccessPasswordAndKillPassword(null, null),
        /**
         * 销毁给定UII的卡片。带Kill和Access密码
         */
        KillTagByUiiWithAccessPasswordAndKillPassword(null, null),

        /**
         * 关闭mask功能。恢复到默认的功能
         */
        DisableMaskSettings(null, null);

        /**
         * RMU900PLUS模块下的操作码值，如果该值为null,说明不支持
         */
        private Integer mRmuOpCode;
        /**
         * RLM300模块下的操作码值，如果该值为null,说明不支持
         */
        private Integer mRlmOpCode;

        /**
         * 设置该行为标识在RMU900PLUS和RLM300下有着相同的值
         * 
         * @param rmuLrmOpcode
         */
        private Function(Integer rmuLrmOpcode) {
            mRmuOpCode = rmuLrmOpcode;
            mRlmOpCode = rmuLrmOpcode;
        }

        /**
         * 设置对应的值
         * 
         * @param rmuOpCode
         * @param rlmOpCode
         */
        private Function(Integer rmuOpCode, Integer rlmOpCode) {
            mRmuOpCode = rmuOpCode;
            mRlmOpCode = rlmOpCode;
        }

        protected Integer getRmu900PlusOpCode() {
            return (null == mRmuOpCode) ? null : mRmuOpCode;
        }

        protected Integer getRlm300OpCode() {
            return (null == mRlmOpCode) ? null : mRlmOpCode;
        }
    }
}
