/*
 * Builds one DL/T 645 frame per meter operation, exchanges it through CommonP645EssentialMethod,
 * and parses the reply's data field, kept in lastData, into the caller's buffers. Every request
 * goes through exchange: read checks the echoed data identifier, readValue, readNumber and
 * readBlock reorder and convert the data, and write and security add password, operator code and
 * ciphertext. lastData is shared state that each exchange overwrites, so a result must be taken
 * before the next call, and one instance cannot serve two exchanges at once.
 */
package com.evtevia.pda.hardware.model.founation.meter;

import com.evtevia.pda.hardware.protocol.p645.CommonP645EssentialMethod;
import com.evtevia.pda.hardware.protocol.p645.P645Frame;
import com.evtevia.pda.hardware.util.ErrorManager;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * DL/T 645-2007（及 645-1997 抄读）电能表操作。每个操作组一帧，经 CommonP645EssentialMethod 收发，
 * 返回 0 或错误码，结果写入调用方给的缓冲区。
 * 参数里的十六进制串（地址、数据标识、密码、操作者代码、密文、MAC…）都按显示顺序（高字节在前）给出，
 * 组帧时倒为低字节在前；结果也按显示顺序给出，已知格式的数值转为十进制文本。
 * 安全类命令（控制码 03 的认证、充值、密钥更新）按国网备案扩展：数据标识 + 操作者代码 + 各密文项。
 */
public class CommonMeter {

    /**
     * Used only by broadcastTiming, which reads no reply.
     */
    private static final String BROADCAST_ADDRESS = "999999999999";
    /**
     * Used when the meter's address is not known: for reading the address, and for writing it when
     * no address is given.
     */
    private static final String WILDCARD_ADDRESS = "AAAAAAAAAAAA";

    private final CommonP645EssentialMethod method;
    /**
     * 最近一次应答的数据域（已减 33H，低字节在前），异常应答时为错误信息字
     */
    private String lastData = "";

    public CommonMeter(CommonP645EssentialMethod method) {
        this.method = method;
    }

    // ------------------------------------------------------------------ 组帧与收发

    private static String rev(String hex) {
        // Null yields empty, so an absent optional field simply drops out of cat.
        if (hex == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Swaps byte order two hex characters at a time: "123456" becomes "563412". An odd-length
        // string loses its first character.
        for (int i = hex.length() - 2; i >= 0; i -= 2) {
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }

    /**
     * Reverses each field on its own and then joins them, so cat("1122", "3344") gives "22114433":
     * the fields keep their order while the bytes within each turn low first.
     */
    protected static String cat(String... fields) {
        StringBuilder sb = new StringBuilder();
        for (String f : fields) {
            sb.append(rev(f));
        }
        return sb.toString();
    }

    /**
     * 发一帧；data 为低字节在前的数据域。成功时 lastData 为应答数据域
     */
    protected int exchange(String address, String control, String data) {
        P645Frame frame = new P645Frame(method.getProtocol());
        frame.setMeterAddress(address);
        frame.setControl(control);
        frame.setData(data);
        // commitDown fills reply[0]. It may stay null, and lastData then becomes empty.
        P645Frame[] reply = new P645Frame[1];
        int ret = method.commitDown(frame, reply);
        lastData = reply[0] == null ? "" : reply[0].getData();
        return ret;
    }

    /**
     * 读数据（控制码 11）；value 为数据标识之后的数据域（低字节在前）
     */
    private int read(String address, String dataId, StringBuilder value) {
        int ret = exchange(address, "11", rev(dataId));
        if (ret == 0) {
            // The reply must echo the requested identifier in its first 4 bytes. A shorter reply
            // or a different identifier is a frame error even when the exchange itself succeeded.
            if (lastData.length() < 8 || !rev(lastData.substring(0, 8)).equalsIgnoreCase(dataId)) {
                return ErrorManager.ErrorType.P645_FRAME_ERROR.getValue();
            }
            // The bytes after the identifier, still low byte first.
            value.append(lastData.substring(8));
        }
        return ret;
    }

    /**
     * 读一项并按显示顺序写入 out
     */
    private int readValue(String address, String dataId, StringBuffer out) {
        StringBuilder value = new StringBuilder();
        int ret = read(address, dataId, value);
        if (ret == 0) {
            out.append(rev(value.toString()));
        }
        return ret;
    }

    /**
     * 读一项 BCD 数值（decimals 位小数）写入 out
     */
    private int readNumber(String address, String dataId, int decimals, StringBuffer out) {
        StringBuilder value = new StringBuilder();
        int ret = read(address, dataId, value);
        if (ret == 0) {
            // Read unsigned, so a leading digit of 8 or higher is not taken as a sign.
            out.append(number(rev(value.toString()), decimals, false));
        }
        return ret;
    }

    /**
     * 读数据块，每 width 字节一个 BCD 数值（decimals 位小数），依次加入 list
     */
    private int readBlock(String address, String dataId, int width, int decimals, List<String> list) {
        return readBlock(address, dataId, width, decimals, true, list);
    }

    private int readBlock(String address, String dataId, int width, int decimals, boolean signed, List<String> list) {
        StringBuilder value = new StringBuilder();
        int ret = read(address, dataId, value);
        // Takes whole items only: width 4 means 8 hex characters per item, and a trailing partial
        // item is skipped. Nothing is added on error.
        for (int i = 0; ret == 0 && i + width * 2 <= value.length(); i += width * 2) {
            list.add(number(rev(value.substring(i, i + width * 2)), decimals, signed));
        }
        return ret;
    }

    /**
     * BCD 显示串转十进制文本；最高位 D7 为 1 表示负数（有符号格式）。非 BCD（如 FF、EE）时原样返回
     */
    static String number(String bcd, int decimals) {
        return number(bcd, decimals, true);
    }

    /**
     * BCD 显示串转十进制文本；signed 为 false 时按无符号格式
     */
    private static String number(String bcd, int decimals, boolean signed) {
        try {
            // D7 set means the top hex digit is 8 or more; that bit is cleared below and the sign
            // is kept aside.
            boolean negative = signed && bcd.length() > 0 && Character.digit(bcd.charAt(0), 16) >= 8;
            // Example: "8123" with 2 decimals becomes the digits "0123", the value 1.23 and the
            // result "-1.23".
            String digits = negative ? Integer.toHexString(Character.digit(bcd.charAt(0), 16) - 8) + bcd.substring(1) : bcd;
            // FF or EE bytes make the digits non-decimal, and the input text is returned
            // unchanged.
            if (!digits.matches("\\d+")) {
                return bcd;
            }
            BigDecimal v = new BigDecimal(digits).movePointLeft(decimals);
            return (negative ? v.negate() : v).toPlainString();
        } catch (Exception e) {
            return bcd;
        }
    }

    /**
     * YYMMDDhhmm[ss] 显示串转 “20YY-MM-DD hh:mm[:ss]”
     */
    private static String dateTime(String s) {
        // Characters are taken in pairs from the start; 10 characters give no seconds, and 12 or
        // more add them.
        StringBuilder sb = new StringBuilder("20").append(s, 0, 2).append('-').append(s, 2, 4).append('-')
                .append(s, 4, 6).append(' ').append(s, 6, 8).append(':').append(s, 8, 10);
        if (s.length() >= 12) {
            sb.append(':').append(s, 10, 12);
        }
        return sb.toString();
    }

    /**
     * 写数据（控制码 14）：数据标识 + 密码权限及密码 + 操作者代码 + 数据
     */
    private int write(String address, String dataId, String password, String operator, String data) {
        // password goes in as given, so callers that use password() have already appended the key
        // level.
        return exchange(address, "14", rev(dataId) + rev(password) + rev(operator(operator)) + data);
    }

    /**
     * 安全命令（控制码 03）：数据标识 + 操作者代码 + 各项；out 依次取应答中数据标识之后的定长字段（字节数）
     */
    private int security(String address, String dataId, String operator, String data, int[] widths, StringBuffer... out) {
        int ret = exchange(address, "03", rev(dataId) + rev(operator(operator)) + data);
        if (ret == 0 && out.length > 0) {
            // Skips the 4-byte identifier the meter echoes.
            int pos = 8;
            for (int i = 0; i < out.length; i++) {
                // Each out takes widths[i] bytes, clamped to the data, and an out beyond the
                // widths takes everything left. infraIdentityReq's widths {8, 8, 8} give three
                // 16-character fields, with the remainder going to reportRandom.
                int end = i < widths.length ? Math.min(pos + widths[i] * 2, lastData.length()) : lastData.length();
                out[i].append(rev(lastData.substring(Math.min(pos, end), end)));
                pos = end;
            }
        }
        return ret;
    }

    /**
     * 操作者代码 C0～C3 为 4 字节：短的在高位补 0
     */
    protected static String operator(String operator) {
        String code = operator == null ? "" : operator;
        // Example: "12" becomes "00000012"; a code longer than 8 characters keeps only its last 8.
        return ("00000000" + code).substring(code.length());
    }

    protected static String password(String keyLevel, String password) {
        // The key level goes last so that after reversal it is the first byte: level "02" with
        // password "123456" gives "12345602", sent as "02563412".
        return password + keyLevel;
    }

    /**
     * 异常应答时 errorCode 为错误信息字；返回 ret
     */
    protected int errorWord(int ret, StringBuffer errorCode) {
        // Any other error leaves errorCode untouched.
        if (ret == CommonP645EssentialMethod.METER_ERROR_REPLY) {
            errorCode.append(rev(lastData));
        }
        return ret;
    }

    // ------------------------------------------------------------------ 认证

    /**
     * 红外认证请求（070003FF）：下发随机数 1；应答随机数 1 密文、随机数 2 密文、分散因子密文各 8 字节，其余为上报随机数
     */
    public int infraIdentityReq(String address, String random1, String operator, StringBuffer random1Cipher,
                                StringBuffer random2Cipher, StringBuffer disperseCipher, StringBuffer reportRandom) {
        return security(address, "070003FF", operator, rev(random1), new int[]{8, 8, 8},
                random1Cipher, random2Cipher, disperseCipher, reportRandom);
    }

    /**
     * 红外认证（070004FF）：下发随机数 2 密文
     */
    public int infraIdentity(String address, String random2Cipher, String operator) {
        return security(address, "070004FF", operator, rev(random2Cipher), new int[0]);
    }

    /**
     * 身份认证（070000FF）：密文 1、随机数 1、分散因子；应答随机数 2（4 字节）、ESAM 序列号（8 字节）
     */
    public int identityAuthentication(String address, String cipher, String random1, String disperse, String operator,
                                      StringBuffer random2, StringBuffer esamNo) {
        // Cipher, random 1 and the disperse factor are each reversed on their own. The reply holds
        // 4 bytes of random 2 and then 8 bytes of the ESAM number.
        return security(address, "070000FF", operator, cat(cipher, random1, disperse), new int[]{4, 8}, random2, esamNo);
    }

    /**
     * 读一项数据作连接握手，结果写入 value
     */
    public int Connect(String address, StringBuffer value, String dataId) {
        return readValue(address, dataId, value);
    }

    // ------------------------------------------------------------------ 读

    /**
     * 读通信地址（控制码 13，通配地址）
     */
    public int getMeterAddress(String cover, StringBuffer address) {
        int ret = exchange(WILDCARD_ADDRESS, "13", "");
        if (ret == 0) {
            // The whole reply data field is the address, reversed to display order.
            address.append(rev(lastData));
        }
        return ret;
    }

    public int getMeterNo(String address, StringBuffer meterNo) {
        return readValue(address, "04000402", meterNo);
    }

    public int getConsNo(String address, StringBuffer consNo) {
        return readValue(address, "0400040E", consNo);
    }

    /**
     * 日期及星期（04000101 YYMMDDWW）与时间（04000102 hhmmss），结果“20YY-MM-DD hh:mm:ss”
     */
    public int getMeterTime(String address, StringBuffer time) {
        StringBuffer date = new StringBuffer();
        StringBuffer clock = new StringBuffer();
        int ret = readValue(address, "04000101", date);
        if (ret == 0) {
            ret = readValue(address, "04000102", clock);
        }
        if (ret == 0) {
            // Drops the week (characters 6 and 7) and joins the date and time into the 12
            // characters YYMMDDhhmmss.
            time.append(dateTime(date.substring(0, 6) + clock));
        }
        return ret;
    }

    public int readMeterPriodAmount(String address, String dataId, StringBuffer amount) {
        return readNumber(address, dataId, 2, amount);
    }

    /**
     * 电能量数据块（每项 XXXXXX.XX）
     */
    public int getPowerData(String address, String dataId, List<String> list) {
        return readBlock(address, dataId, 4, 2, list);
    }

    public int getAllPaPower(String address, List<String> list) {
        // Active energy blocks are read unsigned, while the reactive ones below use the signed
        // default.
        return readBlock(address, "0001FF00", 4, 2, false, list);
    }

    public int getAllNaPower(String address, List<String> list) {
        return readBlock(address, "0002FF00", 4, 2, false, list);
    }

    public int getAllPrPower(String address, List<String> list) {
        return readBlock(address, "0003FF00", 4, 2, list);
    }

    public int getAllNrPower(String address, List<String> list) {
        return readBlock(address, "0004FF00", 4, 2, list);
    }

    /**
     * 正向有功总最大需量（XX.XXXX kW）及发生时间（YYMMDDhhmm）
     */
    public int getMaxDemandAndTime(String address, StringBuffer demand, StringBuffer time) {
        StringBuilder value = new StringBuilder();
        int ret = read(address, "01010000", value);
        if (ret == 0) {
            // The first 3 bytes are the demand and the next 5 the time, both low byte first before
            // reversal.
            demand.append(number(rev(value.substring(0, 6)), 4, false));
            time.append(dateTime(rev(value.substring(6, 16))));
        }
        return ret;
    }

    /**
     * 日冻结时间（04001204 hhmm）
     */
    public int getFreezenDayTime(String address, StringBuffer time) {
        StringBuffer value = new StringBuffer();
        int ret = readValue(address, "04001204", value);
        if (ret == 0) {
            // hhmm becomes hh:mm.
            time.append(value, 0, 2).append(':').append(value, 2, 4);
        }
        return ret;
    }

    private static String freezeId(String base, String dayIndex) {
        // dayIndex is decimal and becomes one hex byte: "1" gives "01" and "12" gives "0C".
        return base + String.format("%02X", Integer.parseInt(dayIndex.trim()));
    }

    /**
     * 上 n 次日冻结时间（050600nn，YYMMDDhhmm），结果“20YYMMDDhhmm”
     */
    public int getFreezeDate(String address, String dayIndex, StringBuffer date) {
        StringBuffer value = new StringBuffer();
        int ret = readValue(address, freezeId("050600", dayIndex), value);
        if (ret == 0) {
            // value is YYMMDDhhmm in display order, so the century is simply put in front.
            date.append("20").append(value);
        }
        return ret;
    }

    /**
     * 冻结电能数据块：数据标识为 dataIdBase 的低字节换成冻结次数
     */
    public int getFreezePowerData(String address, String dayIndex, int dataIdBase, List<String> list) {
        // Example: 0x05060100 with day "3" gives "05060103"; the base's own low byte is ignored.
        return readBlock(address, freezeId(String.format("%08X", dataIdBase).substring(0, 6), dayIndex), 4, 2, list);
    }

    public int getFreezeDayPaPower(String address, String dayIndex, List<String> list) {
        return readBlock(address, freezeId("050601", dayIndex), 4, 2, false, list);
    }

    public int getFreezeDayNaPower(String address, String dayIndex, List<String> list) {
        return readBlock(address, freezeId("050602", dayIndex), 4, 2, false, list);
    }

    public int getFreezeDayPrPower(String address, String dayIndex, List<String> list) {
        return readBlock(address, freezeId("050603", dayIndex), 4, 2, list);
    }

    public int getFreezeDayNrPower(String address, String dayIndex, List<String> list) {
        return readBlock(address, freezeId("050604", dayIndex), 4, 2, list);
    }

    /**
     * 费率电价（XXXX.XXXX 元/kWh）：数据标识的低字节换成费率序号
     */
    public int readRate(String address, String dataId, String index, StringBuffer rate) {
        // The same replacement as freezeId: index "2" turns 04050100 into 04050102.
        return readNumber(address, dataId.substring(0, 6) + String.format("%02X", Integer.parseInt(index.trim())), 4, rate);
    }

    public int readRate1(String address, String index, StringBuffer rate) {
        return readRate(address, "04050100", index, rate);
    }

    public int readRate2(String address, String index, StringBuffer rate) {
        return readRate(address, "04050200", index, rate);
    }

    /**
     * 年时区数（04000201）与日时段数（04000203）
     */
    public int getMeterSqSdInfo(String address, StringBuffer sq, StringBuffer sd) {
        int ret = readNumber(address, "04000201", 0, sq);
        // sd is read only when sq succeeded, so the first failure stops the call.
        return ret == 0 ? readNumber(address, "04000203", 0, sd) : ret;
    }

    /**
     * 费率数（04000204）
     */
    public int getMeterFlInfo(String address, StringBuffer count) {
        return readNumber(address, "04000204", 0, count);
    }

    /**
     * 剩余金额（00900200，XXXXXX.XX 元）
     */
    public int readResidualAmount(String address, StringBuffer amount) {
        return readNumber(address, "00900200", 2, amount);
    }

    /**
     * 透支金额（00900201）
     */
    public int readOverdrawAmount(String address, StringBuffer amount) {
        return readNumber(address, "00900201", 2, amount);
    }

    /**
     * 上 1 次购电后总购电次数（03330201）、上 1 次购电金额（03330301）、上 1 次购电后累计购电金额（03330601）
     */
    public int readRechargeInfo(String address, String operator, StringBuffer count, StringBuffer buy, StringBuffer total) {
        // Three reads in sequence. The first failure stops the rest, and the buffers filled
        // earlier keep what they got.
        int ret = readNumber(address, "03330201", 0, count);
        if (ret == 0) {
            ret = readNumber(address, "03330301", 2, buy);
        }
        return ret == 0 ? readNumber(address, "03330601", 2, total) : ret;
    }

    /**
     * 负荷记录（控制码 11，数据标识 + 块数 + 给定时间 YYMMDDhhmm）：time 为首条记录时间，data 为其后的记录数据
     */
    public int readLoadData(String address, String dataId, String count, String givenTime, StringBuffer time, StringBuffer data) {
        // count is decimal and is sent as one hex byte. givenTime is optional and is left out when
        // null.
        String request = rev(dataId) + String.format("%02X", Integer.parseInt(count.trim()))
                + (givenTime == null ? "" : rev(givenTime));
        int ret = exchange(address, "11", request);
        // 8 characters of identifier come before 10 of time. A reply shorter than 18 characters
        // returns 0 with both buffers untouched, and data stays low byte first as received.
        if (ret == 0 && lastData.length() >= 18) {
            time.append(dateTime(rev(lastData.substring(8, 18))));
            data.append(lastData.substring(18));
        }
        return ret;
    }

    public int readSafeData(String sessionKey, String address, String dataId, StringBuffer data) {
        return readValue(address, dataId, data);
    }

    /**
     * 按 645-2007 读任一数据标识；data 为电表所发的数据域：数据标识（4 字节）在前，低字节在前
     */
    public int commonRead(String address, String dataId, StringBuffer data) {
        // Validates the identifier, then hands over the full data field including it, unlike
        // readValue.
        int ret = read(address, dataId, new StringBuilder());
        if (ret == 0) {
            data.append(lastData);
        }
        return ret;
    }

    /**
     * is97 时按 645-1997 读（控制码 01，2 字节数据标识），否则按 645-2007
     */
    public int commonRead(String address, String dataId, StringBuffer data, boolean is97) {
        if (!is97) {
            return commonRead(address, dataId, data);
        }
        int ret = exchange(address, "01", rev(dataId));
        // 645-1997 identifiers are 2 bytes, so 4 characters are skipped; this path makes no
        // identifier check.
        if (ret == 0 && lastData.length() >= 4) {
            data.append(rev(lastData.substring(4)));
        }
        return ret;
    }

    // ------------------------------------------------------------------ 写

    /**
     * 一类参数（明文 + MAC）
     */
    public int writeClass1Data(String address, String dataId, String password, String operator, String data, String mac) {
        // Data and MAC are each reversed and then joined.
        return write(address, dataId, password, operator, cat(data, mac));
    }

    /**
     * 二类参数（密文 + MAC）
     */
    public int writeClass2Data(String address, String dataId, String password, String operator, String data, String mac) {
        return write(address, dataId, password, operator, cat(data, mac));
    }

    /**
     * 三类参数（明文）
     */
    public int writeClass3Data(String address, String dataId, String password, String operator, String data) {
        // Plain data only, with no MAC.
        return write(address, dataId, password, operator, rev(data));
    }

    /**
     * 通用写：errorCode 为异常应答的错误信息字
     */
    public int writeData(String address, String dataId, String keyLevel, String password, String operator,
                         String data, String mac, StringBuffer errorCode) {
        return errorWord(write(address, dataId, password(keyLevel, password), operator, cat(data, mac)), errorCode);
    }

    /**
     * 写日期时间（0400010C YYMMDDWWhhmmss）
     */
    public int Timing(String address, String keyLevel, String time, String password, String operator) {
        // time is in display order YYMMDDWWhhmmss and is sent reversed.
        return write(address, "0400010C", password(keyLevel, password), operator, rev(time));
    }

    /**
     * 广播校时（控制码 08，ssmmhhDDMMYY），无应答
     */
    public int broadcastTiming() {
        P645Frame frame = new P645Frame(method.getProtocol());
        frame.setMeterAddress(BROADCAST_ADDRESS);
        frame.setControl("08");
        // Formatted as YYMMDDhhmmss from the device clock in the default time zone, then reversed
        // to ssmmhhDDMMYY.
        frame.setData(rev(new SimpleDateFormat("yyMMddHHmmss").format(new Date())));
        // No reply is read, so lastData keeps the previous exchange's data.
        return method.commitDownNoAnswer(frame);
    }

    /**
     * 写客户编号（0400040E，明文 + MAC）
     */
    public int writeConsNo(String address, String consNo, String password, String operator, String mac) {
        return write(address, "0400040E", password, operator, cat(consNo, mac));
    }

    /**
     * 写通信地址（控制码 15）
     */
    public int writeMeterAddress(String address, String newAddress) {
        // A null or empty address falls back to the wildcard.
        return exchange(address == null || address.isEmpty() ? WILDCARD_ADDRESS : address, "15", rev(newAddress));
    }

    /**
     * 更改通信速率（控制码 17）：baud 为 600～19200，特征字 D1～D6
     */
    public int setTbtl(String address, String baud) {
        int rate = Integer.parseInt(baud.trim());
        int word = 0x02;
        // Each doubling above 600 moves the bit one place up: 600 gives 0x02, 9600 gives 0x20, and
        // 19200 or more gives 0x40. A rate in between, such as 1000, rounds up to the 1200 bit
        // 0x04.
        for (int b = 600; b < rate && word < 0x40; b *= 2) {
            word <<= 1;
        }
        return exchange(address, "17", String.format("%02X", word));
    }

    // ------------------------------------------------------------------ 安全、控制、清零

    public int keyUpdate(String address, String dataId, String message, String cipher, String operator) {
        // The cipher goes before the message in the data field.
        return security(address, dataId, operator, cat(cipher, message), new int[0]);
    }

    public int keyUpdate2(String address, String dataId, String message, String cipher, String operator) {
        return keyUpdate(address, dataId, message, cipher, operator);
    }

    public int keyUpdate13(String address, String dataId, String operator, String cipher, String message) {
        // Takes its parameters in a different order but builds the same frame as keyUpdate.
        return keyUpdate(address, dataId, message, cipher, operator);
    }

    /**
     * 充值（070102FF）：购电金额、购电次数、MAC1、客户编号、MAC2
     */
    public int recharge(String address, String money, String times, String mac1, String consNo, String mac2, String operator) {
        return security(address, "070102FF", operator, cat(money, times, mac1, consNo, mac2), new int[0]);
    }

    /**
     * 开户（type 为 1 或 01，070101FF）或充值（070102FF）
     */
    public int openAccountOrRecharge(String address, String type, String money, String times, String mac1,
                                     String consNo, String mac2, String operator) {
        // Any other type value leads to recharge.
        String dataId = "1".equals(type.trim()) || "01".equals(type.trim()) ? "070101FF" : "070102FF";
        return security(address, dataId, operator, cat(money, times, mac1, consNo, mac2), new int[0]);
    }

    /**
     * 事件清零（控制码 1B）：密码 + 操作者代码 + 事件数据标识
     */
    public int eventClear(String address, String dataId, String keyLevel, String password, String operator) {
        // The event identifier is reversed like the other fields and comes after the password and
        // operator code.
        return exchange(address, "1B", cat(password(keyLevel, password), operator(operator), dataId));
    }

    /**
     * 电表清零（控制码 1A）
     */
    public int meterClear(String address, String keyLevel, String password, String operator) {
        return exchange(address, "1A", cat(password(keyLevel, password), operator(operator)));
    }

    /**
     * 拉合闸（控制码 1C）：密文方式（权限 98）
     */
    public int powerOperate(String address, String operator, String cipher) {
        // The fixed "00000098" field is sent as "98000000", so the level 98 byte leads.
        return exchange(address, "1C", cat("00000098", operator(operator), cipher));
    }

    /**
     * 拉合闸（控制码 1C）：给定权限与密码；errorCode 为异常应答的错误信息字
     */
    public int powerOperate(String address, String keyLevel, String operator, String password, String cipher,
                            StringBuffer errorCode) {
        return errorWord(exchange(address, "1C", cat(password(keyLevel, password), operator(operator), cipher)), errorCode);
    }

    /**
     * 645-1997 表的拉合闸（写数据，控制码 04）：密码 + 控制数据
     */
    public int powerOperate97(String address, String password, String cipher, StringBuffer result) {
        int ret = exchange(address, "04", cat(password, cipher));
        // Appended whatever ret is; when no reply frame came back, lastData is empty and nothing
        // is added.
        result.append(rev(lastData));
        return ret;
    }
}
