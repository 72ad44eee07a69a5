/*
 * Checks the parameters of a meter or terminal task, given as a JSON string, and returns an
 * HZErrorCode in which ERROR_000000 means every check passed. Each public entry point first parses
 * the JSON into the nested Task bean with Gson. It then runs its checks in a fixed order and
 * returns the code of the first one that fails. checkMeter and checkTerminal share the empty,
 * parse, app-type/order-number, agreement, comm-type and baud-rate checks. They differ in how the
 * address is checked, and checkMeter also handles the meter type for 485 links and, optionally,
 * the read-data list.
 */
package com.evtevia.pda.business.securityPlugin.app.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.utils.NumberConvert;

import java.util.List;

public class TaskParamsChecker {
    
    /**
     * Created once per checker and reused; it checks the agreement, the terminal address and the
     * read-data list.
     */
    private final ParamsChecker paramsChecker;

    public TaskParamsChecker() {
        paramsChecker = new ParamsChecker();
    }

    /**
     * 校验表计参数
     * @param paramsJson
     * @return
     */
    public HZErrorCode checkMeter(String paramsJson) {
        // Passes isReadData as false, so the read-data list is not checked.
        return checkMeter(paramsJson,false);
    }
    
    /**
     * 校验表计参数
     * @param paramsJson
     * @return
     */
    public HZErrorCode checkMeter(String paramsJson,boolean isReadData) {
        // An empty string is rejected with 020001 before any parsing; a string that cannot be
        // parsed is rejected with 020002 below.
        if (NumberConvert.isEmpty(paramsJson)) {
            return HZErrorCode.ERROR_020001;
        }
        Task task = getTaskBean(paramsJson);
        if (task == null) {
            return HZErrorCode.ERROR_020002;
        }
        // The app type and order number are checked before anything meter-specific, so their error
        // codes take precedence.
        HZErrorCode orderErrCode = checkAppTypeAndOrderNo(task);
        if (orderErrCode != HZErrorCode.ERROR_000000) {
            return orderErrCode;
        }
        String meterAddress = task.getMeterAddress();
        // A meter address must be non-empty and pass NumberConvert.isDecimalStr, unlike the
        // terminal path, which hands the address to ParamsChecker.
        if (NumberConvert.isEmpty(meterAddress) || 
                !NumberConvert.isDecimalStr(meterAddress)) {
            return HZErrorCode.ERROR_020011;
        }
        String meterAgrement = task.getMeterAgreement();
        HZErrorCode agreementErrCode = paramsChecker.checkMeterAgreement(meterAgrement);
        if (agreementErrCode != HZErrorCode.ERROR_000000) {
            return agreementErrCode;
        }
        String commTypeStr = task.getCommType();
        HZErrorCode commTypeErrCode = checkCommType(commTypeStr);
        if (commTypeErrCode != HZErrorCode.ERROR_000000) {
            return commTypeErrCode;
        }
        // checkCommType has already accepted the string, so this parse yields 1, 2 or 4 here.
        int commType = NumberConvert.parseInt(commTypeStr, -1);
        // A meter type is required only on the 485 link, and it must equal the name of a
        // Constant.MeterType constant exactly, since the comparison uses case-sensitive equals.
        if (commType == Constant.CommType.SERIAL485.getValue()) {
            String meterType = task.getMeterType();
            if (NumberConvert.isEmpty(meterType)) {
                return HZErrorCode.ERROR_020052;
            }
            Constant.MeterType[] types = Constant.MeterType.values();
            Constant.MeterType type = null;
            for (Constant.MeterType tmpType : types) {
                if (tmpType.getName().equals(meterType)) {
                    type = tmpType;
                    break;
                }
            }
            if (type == null) {
                return HZErrorCode.ERROR_020053;
            }
        }
        // 校验波特率
        if (checkBaurate(task, commTypeStr)) {
            return HZErrorCode.ERROR_020065;
        }
        // The read-data list is consulted only when the caller asks for it, e.g. from
        // checkMeter(json, true).
        if (isReadData) {
            // 校验抄读数据
            List<ParamsChecker.ReadDate> readDatas = task.getReadDatas();
            HZErrorCode readDataErrCode = paramsChecker.checkMeterReadData(readDatas);
            if (readDataErrCode != HZErrorCode.ERROR_000000) {
                return readDataErrCode;
            }
        }
        return HZErrorCode.ERROR_000000;
    }
    
    /**
     * A failed parse gives a null Task, which the Task overload turns into 020002.
     */
    public HZErrorCode checkAppTypeAndOrderNo(String paramsJson) {
        if (NumberConvert.isEmpty(paramsJson)) {
            return HZErrorCode.ERROR_020001;
        }
        Task task = getTaskBean(paramsJson);
        return checkAppTypeAndOrderNo(task);
    }

    /**
     * 校验订单相关
     * @param task
     * @return
     */
    public HZErrorCode checkAppTypeAndOrderNo(Task task) {
        if (task == null) {
            return HZErrorCode.ERROR_020002;
        }
        String appType = task.getAppType();
        // The app type must be a hex string and the order number a decimal string; either one
        // missing gives its own error code.
        if (NumberConvert.isEmpty(appType) ||
                !NumberConvert.isHexStr(appType)) {
            return HZErrorCode.ERROR_020003;
        }
        String orderNo = task.getOrderNo();
        if (NumberConvert.isEmpty(orderNo) ||
                !NumberConvert.isDecimalStr(orderNo)) {
            return HZErrorCode.ERROR_020004;
        }
        return HZErrorCode.ERROR_000000;
    }

    /**
     * 校验终端相关
     * @param paramsJson
     * @return
     */
    public HZErrorCode checkTerminal(String paramsJson) {
        if (NumberConvert.isEmpty(paramsJson)) {
            return HZErrorCode.ERROR_020001;
        }
        Task task = getTaskBean(paramsJson);
        if (task == null) {
            return HZErrorCode.ERROR_020002;
        }
        HZErrorCode orderErrCode = checkAppTypeAndOrderNo(task);
        if (orderErrCode != HZErrorCode.ERROR_000000) {
            return orderErrCode;
        }
        String meterAddress = task.getMeterAddress();
        // Terminal addresses use ParamsChecker's logic-address rule instead of the plain decimal
        // check used for meters.
        HZErrorCode addressErrCode = paramsChecker.checkTerminalLogicAddress(meterAddress);
        if (addressErrCode != HZErrorCode.ERROR_000000) {
            return addressErrCode;
        }
        String meterAgrement = task.getMeterAgreement();
        HZErrorCode agreementErrCode = paramsChecker.checkMeterAgreement(meterAgrement);
        if (agreementErrCode != HZErrorCode.ERROR_000000) {
            return agreementErrCode;
        }
        String commTypeStr = task.getCommType();
        HZErrorCode commTypeErrCode = checkCommType(commTypeStr);
        if (commTypeErrCode != HZErrorCode.ERROR_000000) {
            return commTypeErrCode;
        }
        // 校验波特率
        if (checkBaurate(task, commTypeStr)) {
            return HZErrorCode.ERROR_020065;
        }
        return HZErrorCode.ERROR_000000;
    }

    /**
     * 校验通信方式
     * @param commTypeStr
     * @return
     */
    public HZErrorCode checkCommType(String commTypeStr) {
        int commType;
        // The value must be exactly two characters, so "1" is rejected here with 020050 while "01"
        // passes on to the value check.
        if (NumberConvert.isEmpty(commTypeStr) || commTypeStr.length() != 2) {
            return HZErrorCode.ERROR_020050;
        }
        // Only the parsed values 1, 2 and 4 pass; e.g. "03" or "ab" ends in 020051.
        commType = NumberConvert.parseInt(commTypeStr, -1);
        if (commType != 1 &&
                commType != 4 &&
                commType != 2) {
            return HZErrorCode.ERROR_020051;
        }
        return HZErrorCode.ERROR_000000;
    }
    
    // 校验波特率
    private boolean checkBaurate(Task task, String commTypeStr) {
        String baudRate = task.getBaudRate();
        if (!NumberConvert.isEmpty(commTypeStr)) {
            Constant.BaudRate[] baudRates = Constant.BaudRate.values();
            Constant.BaudRate rate = null;
            // A rate matches a constant if it equals the constant's code string, or if its integer
            // parse equals the constant's value, so either form of the rate is accepted.
            for (Constant.BaudRate baudRate1 : baudRates) {
                if (baudRate1.getCode().equals(baudRate) ||
                        NumberConvert.parseInt(baudRate, -1) == baudRate1.getValue()) {
                    rate = baudRate1;
                    break;
                }
            }
            if (rate == null) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * A new Gson is built per call; a JsonSyntaxException is printed and turned into null, so
     * callers report 020002 instead of throwing.
     */
    private Task getTaskBean(String paramsJson) {
        Task task;
        try {
            Gson gson = new Gson();
            task = gson.fromJson(paramsJson, Task.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        return task;
    }

    /**
     * 参数校验所需的task 参数
     */
    public static final class Task {
        /**
         * Gson fills these fields by matching JSON keys to field names, e.g. "orderNo"; only
         * readDatas has a setter.
         */
        private String orderNo;
        private String appType;
        private String meterAddress;
        private String meterAgreement;
        private String meterType;
        private String commType;
        private String baudRate;
        /**
         * Checked only by checkMeter when isReadData is true.
         */
        private List<ParamsChecker.ReadDate> readDatas;

        public List<ParamsChecker.ReadDate> getReadDatas() {
            return readDatas;
        }

        public void setReadDatas(List<ParamsChecker.ReadDate> readDatas) {
            this.readDatas = readDatas;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getAppType() {
            return appType;
        }

        public String getMeterAddress() {
            return meterAddress;
        }

        public String getMeterAgreement() {
            return meterAgreement;
        }

        public String getMeterType() {
            return meterType;
        }

        public String getCommType() {
            return commType;
        }

        public String getBaudRate() {
            return baudRate;
        }
    }
}
