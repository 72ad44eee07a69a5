/*
 * Routes 376-protocol requests to the Protocol376Manager singleton, choosing the call by the part
 * of the method name after the first underscore. One Gson per request parses the parameter JSON,
 * either into a case-specific param class or into SingleStringDataParam when only its data text is
 * needed. The matching manager call receives the fields, and its ReturnResult becomes the JSON
 * that handleResult returns. Any exception, such as a name without an underscore or null JSON,
 * makes handleResult return null, and an unmatched name yields the text "null". The
 * CompleteListener is passed in but not used, so each call answers synchronously.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.service.Protocol376Manager;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.hardware.request.SingleStringDataParam;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376JzqZhaoCeMeterDateParam;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376OnInfraPostExecuteParam;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376ReadJzqFreezeDataParam;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376SendData04Param;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376SendData05Param;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376SendData0CParam;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376SendData0DParam;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376SetJzqApnNameAndPwdParam;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376SetJzqHeartCycleParam;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376SetJzqIpAndApnParam;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376SetJzqUpConnectWayParam;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376SetTerminalIpAndPortParam;
import com.evtevia.pda.model.hardware.request.protocol376.Protocol376ZdRechargeElectricityParam;

public class Meter376Router extends BaseOperateRouter {
    @Override
    public String handleResult(Context context, RequestBean bean, CompleteListener completeListener) {
        // The catch covers parsing, the switch and the manager call together, so a failure
        // anywhere collapses to null and the stack trace is the only detail left.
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
        // For example, "meter376_readJzqTime" gives "readJzqTime". Unlike IECRouter there is no
        // trim, so surrounding spaces make the name match no case.
        String operation = bean.getMethodName().split("_")[1];
        // A single Gson is shared by all cases. Gson returns null for null JSON, which makes the
        // following getter call throw.
        Gson gson = new Gson();
        switch (operation) {
            //376冻结数据
            case "readJzqFreezeData":
                // Cases without braces share the switch scope, so each local needs a distinct name
                // to compile.
                Protocol376ReadJzqFreezeDataParam freezeDataParam = gson.fromJson(bean.getParamJson(), Protocol376ReadJzqFreezeDataParam.class);
                returnResult = Protocol376Manager.getInstance().readJzqFreezeData(context,
                        freezeDataParam.getZdljdz(),
                        freezeDataParam.getPn(),
                        freezeDataParam.getDate());
                break;
            //376招测电表数据
            case "jzqZhaoCeMeterDate":
                Protocol376JzqZhaoCeMeterDateParam zhaoCeMeterDateParam = gson.fromJson(bean.getParamJson(), Protocol376JzqZhaoCeMeterDateParam.class);
                // The boolean from isMeter_07 is passed last, after the Zdljdz and meter address.
                returnResult = Protocol376Manager.getInstance().jzqZhaoCeMeterDate(context,
                        zhaoCeMeterDateParam.getZdljdz(),
                        zhaoCeMeterDateParam.getMeterAddress(),
                        zhaoCeMeterDateParam.isMeter_07());
                break;
            //376终端充值
            case "zdRechargeElectricity":
                Protocol376ZdRechargeElectricityParam rechargeElectricityParam = gson.fromJson(bean.getParamJson(), Protocol376ZdRechargeElectricityParam.class);
                // Seven values are passed in this fixed order: Zdljdz, DaDt, order number, buy
                // value, TiaoZha value, warning value, then the isFresh flag. Reordering the
                // getters would silently swap values of the same type.
                returnResult = Protocol376Manager.getInstance().zdRechargeElectricity(context,
                        rechargeElectricityParam.getZdljdz(),
                        rechargeElectricityParam.getDaDt(),
                        rechargeElectricityParam.getOrderNum(),
                        rechargeElectricityParam.getBuyValue(),
                        rechargeElectricityParam.getTiaoZhaValue(),
                        rechargeElectricityParam.getWarningValue(),
                        rechargeElectricityParam.isFresh());
                break;
            //获取集中器IPAPN参数
            case "readJzqIpAndApn": {
                // The manager receives the "data" text of the param JSON. The other single-string
                // cases below use the same pattern.
                String readJzqIpapnDateParam = gson.fromJson(bean.getParamJson(), SingleStringDataParam.class).getData();
                returnResult = Protocol376Manager.getInstance().readJzqIpAndApn(context, readJzqIpapnDateParam);
            }
            break;
            //设置集中器ip,bip及apn
            case "setJzqIpAndApn": {
                Protocol376SetJzqIpAndApnParam setJzqIpAndApnParam = gson.fromJson(bean.getParamJson(), Protocol376SetJzqIpAndApnParam.class);
                // Ip, Bip and Apn follow the Zdljdz. Ip and Bip are adjacent values of one type,
                // so keep them in this order.
                returnResult = Protocol376Manager.getInstance().setJzqIpAndApn(context,
                        setJzqIpAndApnParam.getZdljdz(),
                        setJzqIpAndApnParam.getIp(),
                        setJzqIpAndApnParam.getBip(),
                        setJzqIpAndApnParam.getApn()
                );
            }
            break;
            //获取集中器心跳时间
            case "readJzqHeartCycle": {
                // Like the other single-string reads, only the data field of the JSON is used, and
                // other fields are ignored.
                String readJzqHeartCycleDateParam = gson.fromJson(bean.getParamJson(), SingleStringDataParam.class).getData();
                returnResult = Protocol376Manager.getInstance().readJzqHeartCycle(context, readJzqHeartCycleDateParam);
            }
            break;
            //设置集中器心跳时间
            case "setJzqHeartCycle": {
                Protocol376SetJzqHeartCycleParam setJzqHeartCycleParam = gson.fromJson(bean.getParamJson(), Protocol376SetJzqHeartCycleParam.class);
                // The value from getmResultHeartCircle comes before the heart time in the
                // manager's argument list.
                returnResult = Protocol376Manager.getInstance().setJzqHeartCycle(context,
                        setJzqHeartCycleParam.getZdljdz(),
                        setJzqHeartCycleParam.getmResultHeartCircle(),
                        setJzqHeartCycleParam.getHeartTime()
                );
            }
            break;
            //获取集中器连接方式
            case "readJzqUpConnectWay": {
                String readJzqUpConnectWayDateParam = gson.fromJson(bean.getParamJson(), SingleStringDataParam.class).getData();
                returnResult = Protocol376Manager.getInstance().readJzqUpConnectWay(context, readJzqUpConnectWayDateParam);
            }
            break;
            //设置集中器连接方式
            case "setJzqUpConnectWay": {
                Protocol376SetJzqUpConnectWayParam setJzqUpConnectWayParam = gson.fromJson(bean.getParamJson(), Protocol376SetJzqUpConnectWayParam.class);
                // Four values follow the Zdljdz in this order: mBytesUpConnect, TcpOrUdp,
                // ConnectModel and OnLineModel.
                returnResult = Protocol376Manager.getInstance().setJzqUpConnectWay(context,
                        setJzqUpConnectWayParam.getZdljdz(),
                        setJzqUpConnectWayParam.getmBytesUpConnect(),
                        setJzqUpConnectWayParam.getTcpOrUdp(),
                        setJzqUpConnectWayParam.getConnectModel(),
                        setJzqUpConnectWayParam.getOnLineModel()
                );
            }
            break;
            //获取集中器时间
            case "readJzqTime": {
                String readJzqTimeDateParam = gson.fromJson(bean.getParamJson(), SingleStringDataParam.class).getData();
                returnResult = Protocol376Manager.getInstance().readJzqTime(context, readJzqTimeDateParam);
            }
            break;
            //设置集中器时间
            case "setJzqTime": {
                // Setting the time also takes only the data text, the same as reading it.
                String setJzqTimeDateParam = gson.fromJson(bean.getParamJson(), SingleStringDataParam.class).getData();
                returnResult = Protocol376Manager.getInstance().setJzqTime(context, setJzqTimeDateParam);
            }
            break;
            case "sendData0D":
                Protocol376SendData0DParam sendData0DParam = gson.fromJson(bean.getParamJson(), Protocol376SendData0DParam.class);
                // The 0D call is the only one of the send cases that also takes a data type and a
                // chosen date. All of them start with Id, Pn and the logical address.
                returnResult = Protocol376Manager.getInstance().sendData0D(context,
                        sendData0DParam.getId(),
                        sendData0DParam.getPn(),
                        sendData0DParam.getJzqLogicAddress(),
                        sendData0DParam.getGetDataType(),
                        sendData0DParam.getChooseDate());
                break;
            case "sendData05":
                Protocol376SendData05Param sendData05Param = gson.fromJson(bean.getParamJson(), Protocol376SendData05Param.class);
                // sendData05 adds a status after the common Id, Pn and logical-address triple.
                returnResult = Protocol376Manager.getInstance().sendData05(context,
                        sendData05Param.getId(),
                        sendData05Param.getPn(),
                        sendData05Param.getJzqLogicAddress(),
                        sendData05Param.getStatus());
                break;
            case "sendData0C":
                Protocol376SendData0CParam sendData0CParam = gson.fromJson(bean.getParamJson(), Protocol376SendData0CParam.class);
                // sendData0C passes only the common triple.
                returnResult = Protocol376Manager.getInstance().sendData0C(context,
                        sendData0CParam.getId(),
                        sendData0CParam.getPn(),
                        sendData0CParam.getJzqLogicAddress());
                break;
            case "sendData04":
                Protocol376SendData04Param sendData04Param = gson.fromJson(bean.getParamJson(), Protocol376SendData04Param.class);
                // sendData04 adds the Afn04num value after the common triple.
                returnResult = Protocol376Manager.getInstance().sendData04(context,
                        sendData04Param.getId(),
                        sendData04Param.getPn(),
                        sendData04Param.getJzqLogicAddress(),
                        sendData04Param.getAfn04num());
                break;
            case "onInfraPostExecute":
                Protocol376OnInfraPostExecuteParam onInfraPostExecuteParam = gson.fromJson(bean.getParamJson(), Protocol376OnInfraPostExecuteParam.class);
                // Passes Afn, request code and received data, in that order, taken from
                // Protocol376OnInfraPostExecuteParam.
                returnResult = Protocol376Manager.getInstance().onInfraPostExecute(context,
                        onInfraPostExecuteParam.getAfn(),
                        onInfraPostExecuteParam.getRequestCode(),
                        onInfraPostExecuteParam.getReceiveData());
                break;
            //获取集中器apn用户名和密码
            case "readJzqApnNameAndPwd": {
                String readJzqApnNameAndPwdParam = gson.fromJson(bean.getParamJson(), SingleStringDataParam.class).getData();
                returnResult = Protocol376Manager.getInstance().readJzqApnNameAndPwd(context, readJzqApnNameAndPwdParam);
            }
            break;
            //设置集中器apn用户名和密码
            case "setJzqApnNameAndPwd": {
                Protocol376SetJzqApnNameAndPwdParam setJzqApnNameAndPwdParam = gson.fromJson(bean.getParamJson(), Protocol376SetJzqApnNameAndPwdParam.class);
                // Name and password are passed as separate values after the Zdljdz, name first.
                returnResult = Protocol376Manager.getInstance().setJzqApnNameAndPwd(context,
                        setJzqApnNameAndPwdParam.getZdljdz(),
                        setJzqApnNameAndPwdParam.getName(),
                        setJzqApnNameAndPwdParam.getPassWord());
            }
            break;
            //获取终端IP,端口,子网域,网关
            case "readTerminalIpAndPort": {
                String readTerminalIpAndPortParam = gson.fromJson(bean.getParamJson(), SingleStringDataParam.class).getData();
                returnResult = Protocol376Manager.getInstance().readTerminalIpAndPort(context, readTerminalIpAndPortParam);
            }
            break;
            //设置终端IP,子网域,网关
            case "setTerminalIpAndPort": {
                Protocol376SetTerminalIpAndPortParam setTerminalIpAndPortParam = gson.fromJson(bean.getParamJson(), Protocol376SetTerminalIpAndPortParam.class);
                // The terminal setter takes IP, subnet mask and gateway. No port value is passed,
                // although the read case's name includes it.
                returnResult = Protocol376Manager.getInstance().setTerminalIpAndPort(context,
                        setTerminalIpAndPortParam.getZdljdz(),
                        setTerminalIpAndPortParam.getIp(),
                        setTerminalIpAndPortParam.getSubnetMask(),
                        setTerminalIpAndPortParam.getGatewayAddress());
            }
            break;
            //获取集中器上行参数
            case "readJzqUplinkParams": {
                String readJzqUplinkParamsParam = gson.fromJson(bean.getParamJson(), SingleStringDataParam.class).getData();
                // The uplink-parameter read follows the single-string pattern: only the data text
                // reaches the manager.
                returnResult = Protocol376Manager.getInstance().readJzqUplinkParams(context, readJzqUplinkParamsParam);
            }
            break;
        }
        // Stays null for an unmatched operation, which Gson turns into the text "null".
        return returnResult;
    }
}
