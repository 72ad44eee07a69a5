/*
 * Declares the client-side web operations: login and second-factor variants, app store queries,
 * uploads of app data, images and logs, file downloads, messaging, organisation and work-order
 * lookups, and device reports. Every method returns void and takes a Context first. Any result
 * must therefore come back through the trailing IHZAidlCallback where there is one. Methods
 * without a callback, such as the upFileImg, downloadFile and seal-auth families, give no result
 * path in their signatures. Nearly all values are passed as Strings, so the formats of numbers,
 * times and JSON are left to callers and implementers.
 */
package com.evtevia.pda.web;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evtevia.pda.hzaidl.IHZAidlCallback;

import java.util.ArrayList;

/**
 * The interface declares only abstract methods, with no constants and no default bodies, so every
 * implementation must supply each operation.
 */
public interface WebController {


    /**
     * 内部通信接口,上报手持机的经纬度信息
     *
     * @param context
     * @param imei
     *            手持机标识
     */
    void reportPosition(Context context, String imei, IHZAidlCallback applicationCallback);

    /**
     * 更新口令
     */
    void updatePW(Context context, String newPW, String oldPW, String OperId, IHZAidlCallback applicationCallback);

    /**
     * 查询手机操作员角色信息
     */
    void getAccount(Context context, String imei, IHZAidlCallback applicationCallback);

    /**
     * 组织单位设备查询
     *
     * @param operid
     *            操作员
     */
    void getEquipment(Context context, String operid, String orgNo, IHZAidlCallback applicationCallback);

    /**
     * 上报手持机重要日志信息
     */
    void upPhoneImportantLog(Context context, String operid, String json, IHZAidlCallback applicationCallback);

    /**
     * 退出接口,手机登出
     *
     * @param context
     * @param operid
     *            操作员工号
     */
    void logout(Context context, String operid, IHZAidlCallback applicationCallback);

    /**
     * 查询设备阈值信息
     */
    void getThresholdData(Context context, String type, IHZAidlCallback applicationCallback);

    /**
     * requestParm is passed as one opaque string next to type, so this signature does not fix its
     * format.
     */
    void uploadMapDetail(Context context, String type, String requestParm, IHZAidlCallback applicationCallback);
    /**
     * 获取流调仪表信息
     */
    void getMeasurementinMation(Context context, String type, String orgno, IHZAidlCallback applicationCallback);

    //紧急抢修获取到抢修工单数量
    void getEmergencyCount(Context context, String operid, String OrgNo, String begTime, String endTime, String deviceType, IHZAidlCallback applicationCallback);

    /**
     * 工作单/票信息查询
     */
    void getWorkTicketList(Context context, String requestParm, IHZAidlCallback applicationCallback);

    /**
     * 巡检卡上传维护
     */
    void cardContUpdate(Context context, String cardType, String cardStr, String deviceId,
                        String routeId, String resultValue, String remark, IHZAidlCallback applicationCallback);

    /**
     * 巡检保存结果查询
     */
    void getPreservationResults(Context context, String operid, String starttime,
                                String endtime, String deviceid, String state, String remark, String operationtype,
                                String openid, IHZAidlCallback applicationCallback);

    /**
     * 查询手机运行应用信息
     */
    void getAppMesInfo(Context context, IHZAidlCallback applicationCallback);

    /**
     * 上传手机应用信息及应用图片
     */
    void upFileImg(Context context, String imei, String appData, String fileName, String imgPath, String msg);

    /**
     * Its parameter list is identical to upFileImg, so only the method name tells the two calls
     * apart.
     */
    void upFileImg2(Context context, String imei, String appData, String fileName, String imgPath, String msg);

    /**
     * This variant ends with a msg string rather than a callback, so a caller gets no result
     * object from the call.
     */
    void uploadAppDetailAndImg(Context context, String imei, String appData, String fileName, String imgPath, String msg);

    /**
     * 上传手机应用信息与图片
     */
    void upFileImgNoBroadCast(Context context, String imei, String appData, String fileName, String imgPath, IHZAidlCallback applicationCallback);

    /**
     * It mirrors uploadAppDetailAndImg but swaps the trailing msg for a callback.
     */
    void uploadAppDetailAndImgNoBroadCast(Context context, String imei, String appData, String fileName, String imgPath, IHZAidlCallback applicationCallback);

    /**
     * 上传手机应用信息
     */
    void uploadAppDetailNoBroadCast(Context context, String imei, String appData, String msg, IHZAidlCallback applicationCallback);

    /**
     * Compared with upFileImg, requestParm takes the place of appData, and there is still no
     * callback.
     */
    void uploadPramsAndImages(Context context, String imei, String requestParm, String fileName, String imgPath, String msg);

    /**
     * 上报手持机运行状态
     */
    void upRunState(Context context, String imei, String appData, String runStatus, IHZAidlCallback applicationCallback);

    /**
     * This overload adds hedeviceIp just before the callback; the four-String form above keeps the
     * same name, so the argument count selects the version.
     */
    void upRunState(Context context, String imei, String appData, String runStatus, String hedeviceIp, IHZAidlCallback applicationCallback);

    /**
     * The checksum arrives as a String, the result path is savepath, and there is no callback to
     * report completion.
     */
    void downloadFile(Context context, String fileName, String md5value, String savepath);

    /**
     * It extends downloadFile with imei and orgNo appended after savepath.
     */
    void downloadFileReal(Context context, String fileName, String md5value, String savepath, String imei, String orgNo);

    /**
     * The only download method here that takes both an int id and a callback; md5value stays a
     * String.
     */
    void downloadUpfileFile(Context context, String fileName, int id, String filePath, String md5value, String imei, IHZAidlCallback
            applicationCallback);

    /**
     * It takes only imei and no file name or id, so the signature does not identify a single
     * transfer.
     */
    void cancel(Context context, String imei);
    /**
     * 报表文件下载
     *
     * @param name
     *            报表文件下载
     * @param savepath
     *            保存路径
     */
    void downloadFile2(Context context, String name, int md5value, String savepath, String userName,
                       String password, String imei, IHZAidlCallback applicationCallback);

    /**
     * It matches downloadFile2 except that a boolean isPause replaces the callback. Both take
     * md5value as an int, unlike the String md5value in downloadFile, downloadFileReal and
     * downloadUpfileFile.
     */
    void downloadFile3(Context context, String name, int md5value, String savepath, String userName,
                       String password, String imei, boolean isPause);

    /**
     * final on interface parameters is not part of the method signature, so implementations may
     * drop it. There is no md5 argument and no callback.
     */
    void downloadComm(final Context context, final int id, final String fileName, final String savePath, final String userName, String password, String imei);
    /**
     * 通用信息维护接口
     */
    void commParmUpdate(Context context, String requestParm, String operid, IHZAidlCallback applicationCallback);

    /**
     * 中间件版本接口
     */
    void getSoLibraryInfo(Context context, IHZAidlCallback applicationCallback);

    /**
     * 查询保电现场具体信息
     *
     * @param requestParm
     */
    void getBjzpDistRealTimePosit(Context context, String requestParm, IHZAidlCallback applicationCallback);

    /**
     * 上传登录日志(内部接口)
     *
     * @param requestParm
     */
    void upLoadAppRecord(Context context, String requestParm, String appNo, String startDate, String endDate, String appVer, String runTime, String OperId, String remark, IHZAidlCallback applicationCallback);

    /**
     * 知识库本地下载
     *
     * @param layer
     *            层级
     */
    void downKnowls(Context context, String knowid, String layer, IHZAidlCallback applicationCallback);

    /**
     * 1.	获取服务器时间+登录用户权限
     *
     * @param deviceId
     *            请求参数
     */
    void getCurrTime(Context context, String userId, String deviceId, IHZAidlCallback applicationCallback);

    /**
     * 用户登录接口
     *
     * @param orgNo
     *            请求参数
     * @param imei
     * @param macStr
     * @param ip
     * @param type
     */
    void loginIdauth(Context context, String userId, String passward, String macStr, String orgNo, String imei,
                     String type, String ip, String ip4, IHZAidlCallback applicationCallback);

    /**
     * It appends imsi, model, sysAPI, remark, userAgent and uuId to the loginIdauth list before
     * the callback. With every argument a String, a shifted position still compiles.
     */
    void loginIdauth2(Context context, String userId, String passward, String macStr, String orgNo, String imei,
                      String type, String ip, String ip4, String imsi, String model, String sysAPI, String remark,
                      String userAgent, String uuId, IHZAidlCallback applicationCallback);

    /**
     * 双子星用户登录接口
     *
     * @param userid
     * @param password
     * @param mac
     * @param ip
     * @param orgNo
     * @param applicationCallback
     */
    void loginUid(Context context, String userid, String password, String mac, String ip, String imei,
                  String orgNo, IHZAidlCallback applicationCallback);

    /**
     * The only difference from loginUid is an extra ip4 just before the callback.
     */
    void loginUid1(Context context, String userid, String password, String mac, String ip, String imei,
                   String orgNo, String ip4, IHZAidlCallback applicationCallback);

    /**
     * Takes only userid, unlike logout, which is keyed by operid.
     */
    void logoutMain(Context context, String userid, IHZAidlCallback applicationCallback);

    /**
     * 二次认证登录  网络好的情况下
     */
    void getSecondLogin(Context context, String userid, String password,
                        String imei, String orgno, String sourcekey, IHZAidlCallback applicationCallback);

    /**
     * 二次认证登录 网络不好的情况下,代替getSecondLogin
     */
    void chgAuthInit(Context context, String userid, String sourcekey, IHZAidlCallback applicationCallback);

    /**
     * Shares userid and sourcekey with chgAuthInit and adds passportcode.
     */
    void chgAuthVerify(Context context, String userid, String sourcekey, String passportcode, IHZAidlCallback
            applicationCallback);

    /**
     * 删除设备秘钥
     */
    void clearSecretKey(Context context, String userId, String type, String serialNo, IHZAidlCallback
            applicationCallback);

    /**
     * 上传密码错误记录，上传锁定时间信息
     */
    void unlockSafeUnit(Context context, String userId, String type, String code, String machineSn, String otpkey, IHZAidlCallback
            applicationCallback);

    /**
     * 获取用户登录手机信息
     */
    void getLoginHandsetDate(Context context, String operId, IHZAidlCallback applicationCallback);

    /**
     * 查询操作员可登录的手持机号
     */
    void getHandsetUsers(Context context, String operId, IHZAidlCallback applicationCallback);

    /**
     * 获取设备是否在应用商店已删除接口
     *
     * @param appNos
     *            应用编号
     */
    void getAppNosWhichAlreadyDelete(Context context, String appNos, IHZAidlCallback applicationCallback);

    /**
     * 查询手机应用升级信息
     */
    void getAppUpSetInfo(Context context, String imei, IHZAidlCallback applicationCallback);

    /**
     * 获取应用列表
     */
    void getAppList(Context context, String imei, String operId, IHZAidlCallback applicationCallback);

    /**
     * 获取应用详细信息
     */
    void getAppDetail(Context context, String appNo, String imei, IHZAidlCallback applicationCallback);

    /**
     * 获取应用升级信息
     */
    void getAppUpdateList(Context context, String imei, String operId, String orgNo, String appNos, IHZAidlCallback applicationCallback);

    /**
     * 双子星用户登录接口2
     *
     * @param userid
     * @param password
     * @param imei
     * @param orgno
     * @param imsi
     * @param mac
     * @param model
     * @param sysAPI
     * @param remark
     * @param applicationCallback
     */
    void loginUid2(Context context, String userid, String password, String imei, String orgno, String imsi, String mac,
                   String model, String sysAPI, String ip, String ip4, String remark, String userAgent, String secondUuId, String uuId, String logTime,
                   String sourcekey, String osVersion, String appVersion, IHZAidlCallback applicationCallback);

    /**
     * Takes loginUid2's 18 Strings in the same order plus deviceType, 19 Strings in all before the
     * callback. Here mac comes after imsi, while loginIdauth2 puts macStr third, so the two login
     * families are not interchangeable by position.
     */
    void loginUidNoUser(Context context, String userid, String password, String imei, String orgno, String imsi, String mac,
                        String model, String sysAPI, String ip, String ip4, String remark, String userAgent, String secondUuId, String uuId, String logTime,
                        String sourcekey, String osVersion, String appVersion, String deviceType, IHZAidlCallback applicationCallback);

    /**
     * 获取应用门户串
     */
    void getDeskAppList(Context context, String operId, String orgNo, ArrayList<String> appNos, IHZAidlCallback applicationCallback);

    /**
     * Takes only operId, while getDeskAppList also needs orgNo and an ArrayList of app numbers.
     */
    void GetDeskInfo(Context context, String operId, IHZAidlCallback applicationCallback);

    /**
     * 下载图片替换原安装界面
     *
     * @param imei
     *            请求参数
     */
    void downPicFile(@NonNull Context context, @NonNull String imei, @Nullable String filePath, @Nullable IHZAidlCallback applicationCallback);


    /**
     * 上传日志文件
     *
     * @param imei
     *            请求参数
     * @param osParam
     *            附加参数
     */
    void uploadLogFiles(Context context, String imei, String fileName, String md5value, String osParam, IHZAidlCallback applicationCallback);

    /**
     * 上报手持机安装列表
     *
     * @param imei
     *            请求参数
     * @param json
     *            身份串
     */
    void uploadInstalledAppInfo(@NonNull Context context, @NonNull String imei,@IntRange(from=0) int  count, @NonNull String json,
                                @Nullable IHZAidlCallback applicationCallback);

    /**
     * 用来获取下载任务的下载数量和下载大小
     * @param context
     * @param taskId
     */
    void getTaskUploadAppInfo(@NonNull Context context, @NonNull String taskId, @Nullable IHZAidlCallback applicationCallback);

    /**
     * 获取组织单位信息
     *
     * @param orgNo
     *            查询单位编号
     */
    void GetOrgByOperOrgNo(Context context, String orgNo, IHZAidlCallback applicationCallback);

    /**
     * 获取部门信息
     *
     * @param orgNo
     *            单位编号
     * @param deptNo
     *            部门编号
     */
    void GetDeptByOrgNo(Context context, String orgNo, String deptNo, IHZAidlCallback applicationCallback);

    /**
     * 获取指定条件操作员信息
     *
     * @param deptNo
     *            部门
     * @param operId
     *            操作员
     * @param operName
     *            操作员姓名
     */
    void GetOperByOperIdOrName(Context context, String deptNo, String operId, String operName, IHZAidlCallback applicationCallback);

    /**
     * 获取角色列表信息
     *
     * @param deptNo
     *            部门
     * @param operId
     *            操作员
     */
    void GetRoleByOper(Context context, String deptNo, String operId, IHZAidlCallback applicationCallback);

    /**
     * 发送消息
     *
     * @param deptNo
     *            部门
     * @param operId
     *            操作员
     *
     * @param auditMsgType
     *            消息类型 1 知识库 2 通知
     * @param msgType
     * @param msgTitle
     * @param msgContent
     */
    void AppSendMessage(Context context, String deptNo, String operId, String auditMsgType,
                        String msgType, String msgTitle, String msgContent, String remark, String messageId, String receiveAccount, IHZAidlCallback
                                applicationCallback);

    /**
     * 查询操作员消息
     *
     * @param operId
     *            操作员
     *
     * @param msgStatus
     */
    void GetMessageByOper(Context context, String operId, String msgStatus, IHZAidlCallback applicationCallback);

    /**
     * 更新消息状态
     *
     * @param msgId
     */
    void UpdateMsgStatusAndDate(Context context, String msgId, IHZAidlCallback
            applicationCallback);

    /**
     * Filters by msgType, while GetMessageByOper filters by msgStatus.
     */
    void getMessage(Context context, String operId, String msgType, IHZAidlCallback applicationCallback);

    /**
     * Every identifier, including randomNum, is passed as a String, so the caller chooses how
     * numbers are written.
     */
    void SendTwoEsam(Context context, String operId, String companyID, String deviceID,
                     String randomNum, IHZAidlCallback applicationCallback);

    /**
     * The counter value is passed as a String, not a number.
     */
    void setEsamCounter(Context context, String operId, String counter, IHZAidlCallback applicationCallback);

    /**
     * 绑定认证用户接口
     */
    void bindingCheckUser(Context context, String operId, String deviceNum, String deviceID,
                          String userType, IHZAidlCallback applicationCallback);

    /**
     * The timeout is a String, and the signature gives no unit.
     */
    void setSessionTimeout(Context context, String operId, String timeout, IHZAidlCallback applicationCallback);

    /**
     * 上传手机日志信息
     */
    void uploadErrorLog(Context context, String logMsg, String fileName, String grade, String operId, String nowDate, String errorInfo, String msg1, String msg2, IHZAidlCallback applicationCallback);

    /**
     * 查询上传手机信息
     *
     * @param fileName
     */
    void getToolsInformations(Context context, String fileName, IHZAidlCallback applicationCallback);

    /**
     * 获取静态地市信息
     */
    void getAllSystem(Context context, IHZAidlCallback applicationCallback);

    /**
     * 获取终端工作单列表
     *
     * @param operId
     *            请求参数
     * @param orgNo
     *            操作员
     */
    void getWorkOrderList(Context context, String operId, String orgNo, String workState, int resultNum, int pageNum, IHZAidlCallback applicationCallback);

    /**
     * 更新工单接口
     *
     * @param operId
     *            请求参数
     * @param orgNo
     *            操作员
     * @param deviceInfo
     *            设备信息
     */
    void updateWorkOrderStatus(Context context, String operId, String orgNo, String deviceInfo, IHZAidlCallback applicationCallback);

    /**
     * Copies from sourcePath to destPath under fileName and has no callback, so success cannot be
     * seen through this method.
     */
    void downloadMessageIcon(Context context, String sourcePath, String destPath, String fileName);

    /**
     * 上传统计应用安装|升级|下载情况接口
     *
     */
    void uploadAppDownloadDetail(Context context, String appNo, String stop, String version, String descriptor, int statueMark, String type, String endTime, IHZAidlCallback applicationCallback);


    /**
     * 获取记录行为日志等级
     * @param context 上下文
     * @param ipAndPort 结果广播名
     */
    void getLogLevel(Context context, String ipAndPort);

    /**
     * 获取印模更新授权
     */
    void getSealKeyUpdateAuth(Context context, String ipAndPort, String keyState, String sealNo);

    /**
     * 获取印模写入授权
     */
    void getSealWriteAuth(Context context, String ipAndPort, String keyState, String sealNo);

    /**
     * 上传App行为日志
     */
    void uploadBehaviorLog(Context context, String ipAndPort, String upDtl);

}
