/*
 * Turns 698 values and structures into bytes for frame building. assValue is the central switch:
 * simple types are packed inline, and the rest go to the reflective encoders from Constant698. The
 * MS and RCSD builders call back into assValue for each element. getDataTypeByte supplies the tag
 * byte placed before values where a caller needs one. The class holds no state; optRcsd, optionMs
 * and optionMsRegion are instance methods but use nothing from the instance.
 */
package com.evtevia.pda.hardware.protocol.p698.structure;

import com.evtevia.pda.hardware.protocol.p698.Make698Frame;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.constant.Constant698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 698 结构体编码的公共方法：类型字节（Constant698.DATA_TYPE_MAP）、按类型编码值、RCSD 与 MS
 */
public class StruUtils {

    /** MS 选择 2～4（5～7 为其区间）的值类型：用户类型、用户地址、配置序号 */
    private static final String[] MS_TYPES = {"unsigned", "TSA", "long-unsigned"};

    /**
     * 类型名的一字节类型编码
     */
    public static byte getDataTypeByte(String type) {
        // A null or unknown type name makes typeCode return null, and this line then throws
        // NullPointerException.
        return CommUtils.hex2Binary(Constant698.typeCode(type))[0];
    }

    /**
     * 数据项的类型字节
     */
    public static byte[] getObjDataType(DataItem698 item) {
        return new byte[]{getDataTypeByte(item.getDataType())};
    }

    /**
     * 工作缓冲区的前 len 字节
     */
    public static byte[] getByteData(byte[] bytes, int len) {
        // Returns a copy that does not share the buffer; a len beyond the array pads the result
        // with zero bytes.
        return Arrays.copyOf(bytes, len);
    }

    /**
     * The same as getByteData with the arguments swapped.
     */
    public static byte[] reAssValue(int len, byte[] bytes) {
        return getByteData(bytes, len);
    }

    /**
     * 按 dataType 编码 inputParam（不含类型字节）：unsigned、long-unsigned 与 TI（"单位#间隔"）为十进制；
     * octet-string、TSA（地址）、ROAD（OAD 及其关联 OAD 连写）与 dataType698 的各类为其十六进制或各自的格式；
     * date_time_s 见 Make698Frame.dateTimeS
     */
    public static byte[] assValue(DataItem698 item) {
        // Null input becomes "", and the unsigned case then fails with NumberFormatException.
        String in = item.getInputParam() == null ? "" : item.getInputParam();
        // A null dataType throws NullPointerException at this switch.
        switch (item.getDataType()) {
            case "unsigned":
                // The cast keeps the low 8 bits with no range check: "200" gives C8 and "256"
                // gives 00.
                return new byte[]{(byte) Integer.parseInt(in)};
            case "long-unsigned":
                // Delegates to the LONG_UNSIGNED_0 encoder class rather than packing the value
                // inline.
                return item698("LONG_UNSIGNED_0", in);
            case "TI":
                String[] ti = in.split("#");
                int interval = Integer.parseInt(ti[1]);
                // A TI is the unit byte followed by a 16-bit big-endian interval, so "2#24" gives
                // 02 00 18. Input without '#' throws ArrayIndexOutOfBoundsException.
                return new byte[]{(byte) Integer.parseInt(ti[0]), (byte) (interval >> 8), (byte) interval};
            case "date_time_s":
                return CommUtils.hex2Binary(Make698Frame.dateTimeS(in));
            case "octet-string":
                // Length-prefixed, so "AABB" gives 02 AA BB.
                return octets(CommUtils.hex2Binary(in));
            // For "000000000001" (6 bytes), the inner prefix is 05, and octets then adds the total
            // length 07, giving 07 05 00 00 00 00 00 01.
            case "TSA":
                // 地址前一字节为地址长度减 1
                return octets(CommUtils.hex2Binary(String.format("%02X", in.length() / 2 - 1) + in));
            case "ROAD":
                // Reuses the CSD encoder with choice 01 and drops the first output byte, which is
                // that choice, so only the ROAD bytes are returned.
                byte[] road = item698("CSD", "01#" + in);
                return Arrays.copyOfRange(road, 1, road.length);
            default:
                // Other names go to the encoder class of the same name; an unknown name throws
                // IllegalArgumentException from Constant698.
                return item698(item.getDataType(), in);
        }
    }

    private static byte[] item698(String type, String in) {
        // Uses a fresh encoder on every call, so nothing carries over between values.
        IPharesItem698 item = Constant698.getiPharesItem698(type);
        item.setObj(in);
        return item.getBytes();
    }

    /**
     * A-XDR 长度（短于 128 为一字节，否则 82 加两字节）加内容
     */
    private static byte[] octets(byte[] b) {
        // Lengths 0–127 take one byte (10 gives 0A); longer content takes 82 plus two big-endian
        // bytes (300 gives 82 01 2C).
        byte[] len = b.length < 128 ? new byte[]{(byte) b.length} : new byte[]{(byte) 0x82, (byte) (b.length >> 8), (byte) b.length};
        byte[] r = Arrays.copyOf(len, len.length + b.length);
        System.arraycopy(b, 0, r, len.length, b.length);
        return r;
    }

    /**
     * RCSD（带类型字节）：rrb 为 CSD 的输入（"00#OAD#OAD…" 为各 OAD，"01#OAD…" 为一个 ROAD），"00#00" 为空（全部列）
     */
    public byte[] optRcsd(String rrb) {
        IPharesItem698 csd = Constant698.getiPharesItem698("CSD");
        csd.setObj(rrb);
        byte[] b = csd.getBytes();
        // A one-byte CSD encoding is treated as no columns, so the output is just the RCSD tag and
        // a zero count.
        if (b.length == 1) {
            return new byte[]{getDataTypeByte("RCSD"), 0};
        }
        byte[] r = new byte[b.length + 2];
        r[0] = getDataTypeByte("RCSD");
        // The count assumes each OAD column takes 5 bytes of the CSD output, so 10 bytes give 2.
        // Choice 01 always counts as one ROAD.
        r[1] = (byte) (b[0] == 0 ? b.length / 5 : 1);
        // The layout is the RCSD tag, the count, then the CSD bytes unchanged from offset 2.
        System.arraycopy(b, 0, r, 2, b.length);
        return r;
    }

    /**
     * MS 的选择与内容（不含类型字节）：0 无电能表、1 全部用户地址；2 一组用户类型、3 一组用户地址、4 一组配置序号，
     * msData 为各值
     */
    public byte[] optionMs(String ms, List<String> msData) {
        // Non-numeric ms throws NumberFormatException. Both public entry points share ms(), which
        // picks the layout from the number, not from which method was called.
        return ms(Integer.parseInt(ms), msData);
    }

    /**
     * MS 5～7：一组用户类型、用户地址、配置序号的区间，region 每项为"单位#起始值#结束值"（单位 0 前闭后开、
     * 1 前开后闭、2 前闭后闭、3 前开后开），起止值各带类型字节
     */
    public byte[] optionMsRegion(String ms, List<String> region) {
        return ms(Integer.parseInt(ms), region);
    }

    private static byte[] ms(int choice, List<String> values) {
        // Works in a fixed 1024-byte buffer; content beyond it throws
        // ArrayIndexOutOfBoundsException, and only the used prefix is returned.
        byte[] bytes = new byte[1024];
        int pos = 0;
        bytes[pos++] = (byte) choice;
        // Choices 0 and 1 carry no values, so values is not read and may be null: ms "1" yields
        // just 01.
        if (choice < 2) {
            return getByteData(bytes, pos);
        }
        bytes[pos++] = (byte) values.size();
        DataItem698 item = new DataItem698();
        // (choice-2)%3 maps 2 and 5 to unsigned, 3 and 6 to TSA, and 4 and 7 to long-unsigned;
        // choices above 7 wrap round the same three.
        item.setDataType(MS_TYPES[(choice - 2) % 3]);
        for (String v : values) {
            // Choices 2–4 write each value with no tag byte, so ms "2" with ["1","3"] gives 02 02
            // 01 03.
            if (choice < 5) {
                pos = put(bytes, pos, item, v);
                continue;
            }
            String[] region = v.split("#");
            // The leading unit byte comes first, so ms "5" with ["0#1#3"] gives 05 01 00 11 01 11
            // 03.
            bytes[pos++] = (byte) Integer.parseInt(region[0]);
            for (int i = 1; i <= 2; i++) {
                // Unlike choices 2–4, each range bound is preceded by its type tag.
                bytes[pos++] = getDataTypeByte(item.getDataType());
                pos = put(bytes, pos, item, region[i]);
            }
        }
        return getByteData(bytes, pos);
    }

    private static int put(byte[] bytes, int pos, DataItem698 item, String value) {
        // Reuses the same DataItem698 by resetting inputParam, so the type set once in ms()
        // applies to every value.
        item.setInputParam(value);
        byte[] b = assValue(item);
        System.arraycopy(b, 0, bytes, pos, b.length);
        // Returns the next write position.
        return pos + b.length;
    }
}
