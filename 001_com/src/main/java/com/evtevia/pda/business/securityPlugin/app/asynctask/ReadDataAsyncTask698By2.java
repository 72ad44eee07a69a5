/*
 * Sends a fixed sequence of pre-built frames to one meter and returns the decoded text of the last
 * response. The constructor splits the task string on "#" into that sequence. readMeterBy698 sends
 * each frame in order and stops with an ERROR_0502 result at the first empty answer. It runs
 * parse698 on every response, but each result replaces the one before, so only the final frame's
 * decoded text is kept.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.entity.ReadDataBean;
import com.evtevia.pda.business.securityPlugin.app.entity.ReadMeterParam;
import com.evtevia.pda.business.securityPlugin.app.entity.ReadMeterResult;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.service.CommonUtilManager2;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu.APDUParser;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu.ActionAPDUParser;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu.GetAPDUParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReadDataAsyncTask698By2 extends BaseAsyncTask698By2<Object> {

    /**
     * Filled once in the constructor and read in order by readMeterBy698; if taskData is empty it
     * stays empty.
     */
    private List<String> taskData698 = new ArrayList<>();
    private List<ReadMeterParam.ReadDate> readDates;
    private ReadDataBean readDataBean;

    public ReadDataAsyncTask698By2(Context context, AsyncTaskCallback callBack, ReadDataBean readDataBean, String taskData, List<MeterAuthInfo> meterAuthInfo) {
        super(context, readDataBean, taskData, meterAuthInfo, callBack);
        this.readDataBean = readDataBean;
        try {
            if (!TextUtils.isEmpty(taskData)) {
                // Each "#"-separated piece is one frame; its first two characters are later sent
                // as its type.
                String[] data698 = taskData.split("#");
                taskData698.addAll(Arrays.asList(data698));
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    /**
     * With no frames the loop never runs, and a success result holding an empty string is
     * returned.
     */
    @Override
    public ReturnResult readMeterBy698(String meterNo, Object... objects) {
        ReadMeterResult readMeterResult = new ReadMeterResult();
        readDates = readDataBean.getReadDatas();
        String data = "";
        try {
            for (int i = 0; i < taskData698.size(); i++) {
                String type = taskData698.get(i).substring(0, 2);
                // meterParam and context come from the base class; the communication type is read
                // again for every frame.
                ReturnResult result = CommonUtilManager2.getInstance().sendData698(context, meterNo, taskData698.get(i), type, meterParam.getCommTypeInteger(), false);
                String resultString = getResultString(result, 0);
                if (TextUtils.isEmpty(resultString)) {
                    // The error text names the reason from the result only when the base class can
                    // extract one.
                    String errorMessage2 = getErrorResultString(result, 0);
                    String errorMessage;
                    if (TextUtils.isEmpty(errorMessage2)) {
                        errorMessage = HZErrorCode.ERROR_0502.getErrMessage();
                    } else {
                        errorMessage = HZErrorCode.ERROR_0502.getErrMessage() + "错误原因：" + errorMessage2;
                    }
                    return getErrorReturnResult(HZErrorCode.ERROR_0502.getCode(), errorMessage);
                }
                // Each response overwrites data, so earlier frames only need to succeed while the
                // last decides the output.
                data = parse698(resultString);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return getErrorReturnResult(HZErrorCode.ERROR_0502);
        }
        List<String> dataList = new ArrayList<>();
        dataList.add(data);
        ReturnResult assembledResult = setReturnResult(new ReturnResult(), 0, dataList);
        return assembledResult;
    }

    private String parse698(String dataFrame) throws RemoteException {
        APDUParser parser;
        // The first two hex characters of the response select the parser.
        int type = Integer.parseInt(dataFrame.substring(0, 2), 16);
        switch (type) {
            // 0x85: get response
            case 133:
                parser = new GetAPDUParser(dataFrame);
                break;
            // 0x87: action response
            case 135:
                parser = new ActionAPDUParser(dataFrame);
                break;
            default:
                parser = APDUParser.ERROR_PARSER(APDUParser.ParseResult.ERROR_PARSER_NOT_MATCH);
        }
        // Any non-zero parse code, including an unknown response type, yields "" rather than an
        // error result.
        if (parser.parseCode == 0) {
            return parser.toFormatString();
        }
        return "";
    }

}
