package com.evtevia.pda.hardware.frame.meter376;

/**
 * AFN=0DH 数据读取报文
 */
public class ReadAfn0DDataFrame extends BaseMeter376Frame {

    /**
     * Public so other classes can share these values; changing one changes every caller. In
     * ascending order they are FLAG 18, PN 20, FN 21, DATA 22.
     */
    public static final int FLAG = 18;
    public static final int FN = 21;
    public static final int DATA = 22;


    /**
     * Fixed-decimal pattern strings. This one always gives three fractional digits, so 0.5 renders
     * as 0.500.
     */
    private static final String FORMAT_FLOAT_3 = "0.000";
    /**
     * Four fractional digits, so 0.5 renders as 0.5000.
     */
    private static final String FORMAT_FLOAT_4 = "0.0000";
    // 日、月冻结类数据时标
    private static final String DAILY_FREEZE_DATA_FALG = "日冻结类数据时标：";
    /**
     * Every label ends in a full-width colon "：" so the value can follow it directly.
     */
    private static final String MONTH_FREEZE_DATA_FLAG = "月冻结类数据时标：";

    /**
     * These codes run 3 to 7. They do not clash with each other, with PN (20) or with the
     * FREEZE_DATA entries (8, 9, 16, 17).
     */
    public static final int START_DATE = 3;
    public static final int FREEZE_DATE = 4;
    public static final int PN = 20;
    public static final int TOTLE_DN = 7;
    public static final int FLNUM = 6;
    public static final int ZDCBSJ = 5;
    /**
     * This array is public and its entries can be reassigned, so every user of FREEZE_DATA sees
     * any change.
     */
    public static final int[] FREEZE_DATA = new int[]{8, 9, 16, 17};
    // 曲线类数据时标：开始时间=
    private static final String CURVE_DATA_START_TIME = "曲线类数据时标：开始时间=";
    // 数据点数n=
    private static final String DATA_POINTS = "数据点数n=";

    /**
     * This label and the next end in "：". ACTIVE_POINT_ENERGY does not, so text appended to it is
     * not separated by a colon.
     */
    private static final String ENERGY_VALUE = "正向有功电能示值：";
    private static final String FORWARD_ACTIVE_ENERGY = "正向有功电能量：";
    private static final String ACTIVE_POINT_ENERGY = "有功电能量";
    /**
     * A unit suffix written after a value, not a label.
     */
    private static final String KVARH = "kvarh";
    /**
     * Both messages end in "\n", so each sits on its own line when concatenated with other output.
     */
    private static final String BACK_FRAME_FORMAT_ERROR = "返回帧格式错误\n";
    private static final String INVALID_DATA = "无效数据\n";

    // A相电流最大值
    private static final String PAHSE_A_ELECTRIC_MAX = "A相电流最大值：";
    // A相电流最大值发生时间
    private static final String PAHSE_A_ELECTRIC_MAX_TIME = "A相电流最大值发生时间：";
    // B相电流最大值
    private static final String PAHSE_B_ELECTRIC_MAX = "B相电流最大值：";
    // B相电流最大值发生时间
    private static final String PAHSE_B_ELECTRIC_MAX_TIME = "B相电流最大值发生时间：";
    // C相电流最大值
    private static final String PAHSE_C_ELECTRIC_MAX = "C相电流最大值：";
    // C相电流最大值发生时间
    private static final String PAHSE_C_ELECTRIC_MAX_TIME = "C相电流最大值发生时间：";
    // 零序电流最大值
    private static final String PAHSE_ZERO_ELECTRIC_MAX = "零序电流最大值：";
    // 零序电流最大值发生时间
    private static final String PAHSE_ZERO_ELECTRIC_MAX_TIME = "零序电流最大值发生时间：";
    // A相电压合格日累计时间
    private static final String PHASE_A_VOLTAGE_QUALIFIED_CUMULATIVE_TIME = "A相电压合格日累计时间：";
    // A相电压越下限日累计时间
    private static final String PHASE_A_VOLTAGE_DOWN_CUMULATIVE_TIME = "A相电压越下限日累计时间：";
    // A相电压越下下限日累计时间
    private static final String PHASE_A_VOLTAGE_DOWN2_CUMULATIVE_TIME = "A相电压越下下限日累计时间：";
    // A相电压越上限日累计时间
    private static final String PHASE_A_VOLTAGE_UP_CUMULATIVE_TIME = "A相电压越上限日累计时间：";
    // A相电压越上上限日累计时间
    private static final String PHASE_A_VOLTAGE_UP2_CUMULATIVE_TIME = "A相电压越上上限日累计时间：";
    // B相电压合格日累计时间
    private static final String PHASE_B_VOLTAGE_QUALIFIED_CUMULATIVE_TIME = "B相电压合格日累计时间：";
    // B相电压越下限日累计时间
    private static final String PHASE_B_VOLTAGE_DOWN_CUMULATIVE_TIME = "B相电压越下限日累计时间：";
    // B相电压越下下限日累计时间
    private static final String PHASE_B_VOLTAGE_DOWN2_CUMULATIVE_TIME = "B相电压越下下限日累计时间：";
    // B相电压越上限日累计时间
    private static final String PHASE_B_VOLTAGE_UP_CUMULATIVE_TIME = "B相电压越上限日累计时间：";
    // B相电压越上上限日累计时间
    private static final String PHASE_B_VOLTAGE_UP2_CUMULATIVE_TIME = "B相电压越上上限日累计时间：";
    // C相电压合格日累计时间
    private static final String PHASE_C_VOLTAGE_QUALIFIED_CUMULATIVE_TIME = "C相电压合格日累计时间：";
    // C相电压越下限日累计时间
    private static final String PHASE_C_VOLTAGE_DOWN_CUMULATIVE_TIME = "C相电压越下限日累计时间：";
    // C相电压越下下限日累计时间
    private static final String PHASE_C_VOLTAGE_DOWN2_CUMULATIVE_TIME = "C相电压越下下限日累计时间：";
    // C相电压越上限日累计时间
    private static final String PHASE_C_VOLTAGE_UP_CUMULATIVE_TIME = "C相电压越上限日累计时间：";
    // C相电压越上上限日累计时间
    private static final String PHASE_C_VOLTAGE_UP2_CUMULATIVE_TIME = "C相电压越上上限日累计时间：";
    // A相电压最大值
    private static final String PHASE_A_MAX_VOLTAGE = "A相电压最大值：";
    // A相电压最大值发生时间
    private static final String PHASE_A_VOLTAGE_TIME = "A相电压最大值发生时间：";
    // A相电压最小值
    private static final String PHASE_A_MIN_VOLTAGE = "A相电压最小值：";
    // A相电压最小值发生时间
    private static final String PHASE_A_MIN_VOLTAGE_TIME = "A相电压最小值发生时间：";
    // B相电压最大值
    private static final String PHASE_B_MAX_VOLTAGE = "B相电压最大值：";
    // B相电压最大值发生时间
    private static final String PHASE_B_VOLTAGE_TIME = "B相电压最大值发生时间：";
    // B相电压最小值
    private static final String PHASE_B_MIN_VOLTAGE = "B相电压最小值：";
    // B相电压最小值发生时间
    private static final String PHASE_B_MIN_VOLTAGE_TIME = "B相电压最小值发生时间：";
    // C相电压最大值
    private static final String PHASE_C_MAX_VOLTAGE = "C相电压最大值：";
    // C相电压最大值发生时间
    private static final String PHASE_C_VOLTAGE_TIME = "C相电压最大值发生时间：";
    // C相电压最小值
    private static final String PHASE_C_MIN_VOLTAGE = "C相电压最小值：";
    // C相电压最小值发生时间
    private static final String PHASE_C_MIN_VOLTAGE_TIME = "C相电压最小值发生时间：";
    // 零序电流越上限累计时间
    private static final String ZERO_ELECTRIC_MAX_TIME = "零序电流越上限累计时间：";
    // A相电压平均电压
    private static final String PHASE_A_AVERAGE_VOLTAGE = "A相平均电压：";
    // B相电压平均电压
    private static final String PHASE_B_AVERAGE_VOLTAGE = "B相平均电压：";
    // A相正向有功电能示值
    private static final String PHASE_A_ENERGY_VALUE = "A相正向有功电能示值：";
    // B相正向有功电能示值
    private static final String PHASE_B_ENERGY_VALUE = "B相正向有功电能示值：";
    // C相正向有功电能示值
    private static final String PHASE_C_ENERGY_VALUE = "C相正向有功电能示值：";
    // A相有功最大需量
    private static final String PHASE_A_MAX_REQUIREMENT = "A相有功最大需量：";
    // A相有功最大需量发生时间
    private static final String PHASE_A_MAX_REQUIREMENT_TIME = "A相有功最大需量发生时间：";
    // B相有功最大需量
    private static final String PHASE_B_MAX_REQUIREMENT = "B相有功最大需量：";
    // B相有功最大需量发生时间
    private static final String PHASE_B_MAX_REQUIREMENT_TIME = "B相有功最大需量发生时间：";
    // C相有功最大需量
    private static final String PHASE_C_MAX_REQUIREMENT = "C相有功最大需量：";
    // C相有功最大需量发生时间
    private static final String PHASE_C_MAX_REQUIREMENT_TIME = "C相有功最大需量发生时间：";
    // 三相总有功最大需量
    private static final String THREE_PHASE_MAX_REQUIREMENT = "三相总有功最大需量：";
    // 三相总有功最大需量发生时间
    private static final String THREE_PHASE_MAX_REQUIREMENT_TIME = "三相总有功最大需量发生时间：";
    // 电压不平衡最大值
    private static final String VOLTAGE_UNBALANCE_MAX = "电压不平衡最大值：";
    // 电压不平衡最大值发生时间
    private static final String VOLTAGE_UNBALANCE_MAX_TIME = "电压不平衡最大值发生时间：";
    // 电压不平衡度越限日累计时间
    private static final String VOLTAGE_CUMULATIVE_TIME = "电压不平衡度越限日累计时间：";
    // 电流不平衡最大值
    private static final String ELECTRIC_UNBALANCE_MAX = "电流不平衡最大值：";
    // 电流不平衡最大值发生时间
    private static final String ELECTRIC_UNBALANCE_MAX_TIME = "电流不平衡最大值发生时间：";
    // 电流不平衡度越限日累计时间
    private static final String ELECTRIC_CUMULATIVE_TIME = "电流不平衡度越限日累计时间：";
    // 区段1累计时间（功率因数<定值1）
    private static final String SECTION1_CUMULATIVE_TIME = "区段1累计时间（功率因数＜定值1）：";
    // 区段2累计时间（定值1≤功率因数＜定值2）
    private static final String SECTION2_CUMULATIVE_TIME = "区段2累计时间（定值1≤功率因数＜定值2）：";
    // 区段3累计时间（功率因数≥定值2）
    private static final String SECTION3_CUMULATIVE_TIME = "区段3累计时间（功率因数≥定值2）：";
    // 终端抄表时间
    private static final String READ_TIME = "终端抄表时间：";
}
