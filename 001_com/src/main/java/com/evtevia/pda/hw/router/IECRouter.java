/*
 * Routes IEC requests to the ProtocolIECManager singleton, choosing the call by the trimmed part
 * of the method name after the first underscore. Each case except stopSeial parses the parameter
 * JSON into IECRequestParam with a new Gson and passes the fields that its manager call needs.
 * handleResult converts the returned ReturnResult to JSON. A missing underscore, unreadable JSON
 * or any exception from the manager makes it return null instead. The CompleteListener is accepted
 * but never invoked here, so every answer comes back synchronously.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.service.ProtocolIECManager;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.hardware.request.iec.IECRequestParam;

public class IECRouter extends BaseOperateRouter {

    @Override
    public String handleResult(Context context, RequestBean bean, CompleteListener completeListener) {
        try {
            ReturnResult result = getReturnResult(context, bean, completeListener);
            return new Gson().toJson(result);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private ReturnResult getReturnResult(Context context, RequestBean bean, CompleteListener completeListener) {
        ReturnResult returnResult = null;
        // For example, "iec_ readData" gives " readData", which the trim below reduces to
        // "readData". Text after a second underscore is dropped, so "iec_read_x" gives "read".
        String oper = bean.getMethodName().split("_")[1];
        switch (oper.trim()) {
            case "readIECData": {
                Gson gson = new Gson();
                // If the JSON is null, Gson returns null and the getter calls throw. handleResult
                // then returns null.
                IECRequestParam requestParam = gson.fromJson(bean.getParamJson(), IECRequestParam.class);
                // readIECData and readData both take the address and item code. The other
                // single-meter reads take only the address.
                returnResult = ProtocolIECManager.getInstance().readIECData(context,
                        requestParam.getMeterAddress(),
                        requestParam.getItemCode());
            }
            break;
            case "enterProgrammingMode": {
                Gson gson = new Gson();
                IECRequestParam requestParam = gson.fromJson(bean.getParamJson(), IECRequestParam.class);
                // enterProgrammingMode and loginCode take only the meter address.
                returnResult = ProtocolIECManager.getInstance().enterProgrammingMode(context,
                        requestParam.getMeterAddress());
            }
            break;

            case "loginCode": {
                Gson gson = new Gson();
                IECRequestParam requestParam = gson.fromJson(bean.getParamJson(), IECRequestParam.class);
                returnResult = ProtocolIECManager.getInstance().loginCode(context,
                        requestParam.getMeterAddress());
            }
            break;
            case "readData": {
                Gson gson = new Gson();
                IECRequestParam requestParam = gson.fromJson(bean.getParamJson(), IECRequestParam.class);
                returnResult = ProtocolIECManager.getInstance().readData(context,
                        requestParam.getMeterAddress(),
                        requestParam.getItemCode());
            }
            break;
            case "readEarliestTime": {
                Gson gson = new Gson();
                IECRequestParam requestParam = gson.fromJson(bean.getParamJson(), IECRequestParam.class);
                returnResult = ProtocolIECManager.getInstance().readEarliestTime(context,
                        requestParam.getMeterAddress());
            }
            break;
            case "readScaleFactor": {
                Gson gson = new Gson();
                IECRequestParam requestParam = gson.fromJson(bean.getParamJson(), IECRequestParam.class);
                // readScaleFactor also needs the item code, unlike readEarliestTime and
                // readInterval.
                returnResult = ProtocolIECManager.getInstance().readScaleFactor(context,
                        requestParam.getMeterAddress(),
                        requestParam.getItemCode());
            }
            break;
            case "readInterval": {
                Gson gson = new Gson();
                IECRequestParam requestParam = gson.fromJson(bean.getParamJson(), IECRequestParam.class);
                returnResult = ProtocolIECManager.getInstance().readInterval(context,
                        requestParam.getMeterAddress());
            }
            break;
            case "readLoadWithFI": {
                Gson gson = new Gson();
                IECRequestParam requestParam = gson.fromJson(bean.getParamJson(), IECRequestParam.class);
                returnResult = ProtocolIECManager.getInstance().readLoadWithFI(context,
                        requestParam.getMeterAddress());
            }
            break;
            case "readLoadWithFR": {
                Gson gson = new Gson();
                IECRequestParam requestParam = gson.fromJson(bean.getParamJson(), IECRequestParam.class);
                // The four numeric values go in this fixed order: earliest number, data count,
                // offset, total length. Swapping getters here would silently change the read
                // window.
                returnResult = ProtocolIECManager.getInstance().readLoadWithFR(context,
                        requestParam.getMeterAddress(),
                        requestParam.getEarlistNum(),
                        requestParam.getDataNums(),
                        requestParam.getOffset(),
                        requestParam.getTotalLength());
            }
            break;
            case "exitMeter": {
                Gson gson = new Gson();
                IECRequestParam requestParam = gson.fromJson(bean.getParamJson(), IECRequestParam.class);
                // exitMeter takes only the meter address. The serial link is released separately
                // by the stopSeial case.
                returnResult = ProtocolIECManager.getInstance().exitMeter(context, requestParam.getMeterAddress());
            }
            break;
            // The case label must keep this exact spelling, because callers send it that way.
            case "stopSeial":
                // No JSON is parsed and the result stays null, so handleResult returns the text
                // "null".
                ProtocolIECManager.getInstance().release485();
                break;
            case "readCurveData": {
                Gson gson = new Gson();
                IECRequestParam requestParam = gson.fromJson(bean.getParamJson(), IECRequestParam.class);
                // This is the only manager call here without a Context. The start and end times
                // come straight from the parameter JSON.
                returnResult = ProtocolIECManager.getInstance().readCurveData(requestParam.getMeterAddress(),
                        requestParam.getStartTime(), requestParam.getEndTime());
            }
            break;
        }
        // An unmatched operation also returns null, which Gson turns into "null".
        return returnResult;
    }
}
