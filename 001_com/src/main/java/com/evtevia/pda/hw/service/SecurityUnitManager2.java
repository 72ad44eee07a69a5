/*
 * Connects app callers to one shared safety-unit object. Each wrapper method passes its string
 * inputs to the matching ISafetyUnit2 call and collects what the unit writes into StringBuffer
 * out-parameters. It then returns the integer status plus those strings, in out-parameter order,
 * as a ReturnResult list. The unit sits in a static field that safetyUnit() builds and that
 * getInstance() triggers on its first call, so one of them must run before any wrapper is used.
 * The wrappers keep no state of their own between calls. A nonzero status from getSafeUnitMessage
 * also removes libcepri_dev.so from the app's files directory.
 */
package com.evtevia.pda.hw.service;

import android.content.Context;
import android.content.Intent;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule2;
import com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.hardware.model.founation.safetyunit2.ISafetyUnit2;
import com.evtevia.pda.hardware.protocol.p698.utils.DataConvert;
import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;
import com.evtevia.pda.hw.ReturnResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SecurityUnitManager2 {
    /**
     * Receiver permission string read only by sendBroadcast below. Changing it changes which
     * installed receivers can get the intent, so it has to match the permission those receivers
     * hold.
     */
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";

    /**
     * Shared unit behind every wrapper. Because it is static, all instances and every caller of
     * getSafetyUnit2 see the same object. It stays null until safetyUnit() runs, so a wrapper
     * called before then throws NullPointerException at its first unit call.
     */
    private static ISafetyUnit2 safetyUnit2;


    /**
     * Singleton slot, assigned only inside getInstance.
     */
    private static SecurityUnitManager2 mInstance;

    /**
     * The first call creates the singleton and then builds the shared unit; later calls return the
     * same instance without rebuilding. If safetyUnit() was called directly before the first
     * getInstance, the unit it built is replaced here, because mInstance was still null.
     */
    public static SecurityUnitManager2 getInstance() {
        if (mInstance == null) {
            mInstance = new SecurityUnitManager2();
            safetyUnit();
        }
        return mInstance;
    }


    /**
     * Exposes the shared unit to callers that want its raw int-returning methods instead of the
     * ReturnResult wrappers. It returns null if safetyUnit() has not run yet.
     */
    public ISafetyUnit2 getSafetyUnit2() {

        return safetyUnit2;
    }


    /**
     * Assembles the unit from the bottom up: a new A1BSafetyUnitModule2 and a new
     * SafetyUnitProtocol go into a CommonSafetyUnitEssentialMethod, which CommonSafetyUnit2 wraps.
     * Every call builds a fresh chain and overwrites the static field, so references obtained
     * earlier from getSafetyUnit2 keep pointing at the old chain.
     */
    public static void safetyUnit() {
        A1BSafetyUnitModule2 jt10YModule = new A1BSafetyUnitModule2();
        SafetyUnitProtocol protocol = new SafetyUnitProtocol();
        CommonSafetyUnitEssentialMethod essentialMethod = new CommonSafetyUnitEssentialMethod(protocol, jt10YModule);
        safetyUnit2 = new CommonSafetyUnit2(essentialMethod);
    }

    //获取安全性单元报文，失败时删除本地的 libcepri_dev.so
    public ReturnResult getSafeUnitMessage(Context context) {

        // Nineteen out-buffers, one per field the unit reports. The unit writes into them, and
        // their order here is the order of the returned list, from headinfo at index 0 to
        // confusion_num at index 18.
        StringBuffer headinfo = new StringBuffer();
        StringBuffer current_code = new StringBuffer();
        StringBuffer current_mac = new StringBuffer();
        StringBuffer last_code = new StringBuffer();
        StringBuffer last_mac = new StringBuffer();
        StringBuffer last_data_time = new StringBuffer();
        StringBuffer last_uData_date = new StringBuffer();
        StringBuffer last_voltage = new StringBuffer();
        StringBuffer last_heat = new StringBuffer();
        StringBuffer secret_stutas = new StringBuffer();
        StringBuffer factory_code = new StringBuffer();
        StringBuffer typechange_info = new StringBuffer();
        StringBuffer esampass_info = new StringBuffer();
        StringBuffer esam_code = new StringBuffer();
        StringBuffer esam_date = new StringBuffer();
        StringBuffer factory_info_last = new StringBuffer();
        StringBuffer safe_senal_info = new StringBuffer();
        StringBuffer rsvd = new StringBuffer();
        StringBuffer confusion_num = new StringBuffer();
        // Reads the shared unit into a local once; the unit calls below go through this reference,
        // not the field.
        ISafetyUnit2 iSafetyUnit2 = SecurityUnitManager2.safetyUnit2;

        // The outcome comes back as the int. The content comes back only through the buffers,
        // passed in the same order they are declared above.
        int ret = iSafetyUnit2.getSafeUnitMessage(headinfo, current_code, current_mac,
                last_code, last_mac, last_data_time,
                last_uData_date, last_voltage, last_heat, secret_stutas,
                factory_code, typechange_info, esampass_info,
                esam_code, esam_date, factory_info_last,
                safe_senal_info, rsvd, confusion_num);
        // Any nonzero status counts as failure here, so zero is the only status that leaves the
        // library file in place.
        if (ret != 0) {
            // The path is the app's private files directory joined with the library file name.
            // exists() is checked first, and the boolean returned by delete() is ignored, so a
            // failed delete does not change the returned code.
            File file = new File(context.getFilesDir() + File.separator + "libcepri_dev.so");
            if (file.exists()) {
                file.delete();

            }
        }


        // The result is built whether or not the call succeeded, so callers must check the code
        // before relying on the nineteen strings. What the buffers hold after a failure depends on
        // the unit.
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        // Callers read entries by position. For example, data.get(1) is current_code and
        // data.get(9) is secret_stutas. Inserting or reordering a line here shifts every later
        // index.
        data.add(headinfo.toString());
        data.add(current_code.toString());
        data.add(current_mac.toString());
        data.add(last_code.toString());
        data.add(last_mac.toString());
        data.add(last_data_time.toString());
        data.add(last_uData_date.toString());
        data.add(last_voltage.toString());
        data.add(last_heat.toString());
        data.add(secret_stutas.toString());
        data.add(factory_code.toString());
        data.add(typechange_info.toString());
        data.add(esampass_info.toString());
        data.add(esam_code.toString());
        data.add(esam_date.toString());
        data.add(factory_info_last.toString());
        data.add(safe_senal_info.toString());
        data.add(rsvd.toString());
        data.add(confusion_num.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //身份认证-用户密码验证
    public ReturnResult checkUserPassword(Context context, String
            password) {


        // Receives the status text the unit reports for the password check. It becomes the only
        // list entry, at index 0.
        StringBuffer driverStatus = new StringBuffer();


        // The password goes to the unit unchanged. The int becomes the code and driverStatus the
        // data, so the two results are read separately.
        int ret = safetyUnit2.checkUserPassword(password, driverStatus);


        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(driverStatus.toString());


        returnResult.setDatas(data);
        return returnResult;
    }

    //身份认证-修改用户密码
    public ReturnResult changePassword(Context context, String oldPassword, String newPassword) {


        // Only the int reports how the change went. No buffer is passed, so the list below stays
        // empty rather than null and callers can still iterate it.
        int ret = safetyUnit2.changePassword(oldPassword, newPassword);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);

        List<String> data = new ArrayList<>();
        returnResult.setDatas(data);
        return returnResult;
    }

    //身份认证-管理员密码验证及修改密码
    public ReturnResult loginIdauth(Context context, String cmd, String userType) {


        // Two outputs: driverStatus ends up at index 0 and driverResult at index 1.
        StringBuffer driverStatus = new StringBuffer();
        StringBuffer driverResult = new StringBuffer();
        // cmd and userType reach the unit unchanged, in that order, ahead of the two buffers.
        int ret = safetyUnit2.loginIdauth(cmd, userType, driverStatus, driverResult);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);

        List<String> data = new ArrayList<>();
        data.add(driverStatus.toString());
        data.add(driverResult.toString());

        returnResult.setDatas(data);
        return returnResult;
    }

    //密钥管理-请求随机数
    public ReturnResult getRandomNum(Context context, String esamType, String randomLength) {


        // The requested length travels as a string, not a number. random_num comes back at index 0
        // and mac at index 1.
        StringBuffer random_num = new StringBuffer();
        StringBuffer mac = new StringBuffer();
        int ret = safetyUnit2.getRandomNum(esamType, randomLength, random_num, mac);


        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);

        List<String> data = new ArrayList<>();
        data.add(random_num.toString());
        data.add(mac.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //密钥管理-闭锁
    public ReturnResult lockingSafeUnit(Context context, String cmd) {


        // The command string goes through unchanged; success or failure is carried only by the
        // code, and the list is empty.
        int ret = safetyUnit2.lockingSafeUnit(cmd);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);

        List<String> data = new ArrayList<>();

        returnResult.setDatas(data);
        return returnResult;
    }

    //密钥管理-密钥下装
    public ReturnResult safyUnitTwoSend(Context context, String transmitNum,
                                        String data) {


        // The unit's reply lands here and is returned at index 0.
        StringBuffer transmitReply = new StringBuffer();
        int ret = safetyUnit2.safyUnitTwoSend(transmitNum, data, transmitReply);


        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);

        // Named data1 because the parameter name data is already taken in this scope.
        List<String> data1 = new ArrayList<>();
        data1.add(transmitReply.toString());
        returnResult.setDatas(data1);
        return returnResult;
    }

    //透传esam指令
    public ReturnResult transmitEsamOrder(Context context, String esamApdu,
                                          String slaveAddr) {


        // Two outputs from the pass-through: ledDriverResult at index 0 and result at index 1.
        // esamApdu and slaveAddr are passed unchanged.
        StringBuffer ledDriverResult = new StringBuffer();
        StringBuffer result = new StringBuffer();

        int ret = safetyUnit2.transmitEsamOrder(esamApdu, slaveAddr, ledDriverResult, result);


        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);

        List<String> data = new ArrayList<>();
        data.add(ledDriverResult.toString());
        data.add(result.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //加密机密钥初始化
    public ReturnResult encryptInitialize(Context context, String mt) {


        // The unit fills this one buffer from mt; it is returned at index 0. The shape matches
        // meterSafeData698.
        StringBuffer shark_hand_data = new StringBuffer();
        int ret = safetyUnit2.encryptInitialize(mt, shark_hand_data);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);

        List<String> data = new ArrayList<>();
        data.add(shark_hand_data.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //重置计数器
    public ReturnResult resetOflineCounter(Context context, String cmd) {


        // Like lockingSafeUnit, only the int reports the result and the returned list is empty.
        int ret = safetyUnit2.resetOflineCounter(cmd);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);

        List<String> data = new ArrayList<>();
        returnResult.setDatas(data);
        return returnResult;
    }

    //使用本地密钥计算MAC
    public ReturnResult localKeyComputeMac(Context context, String basic_info, String operation_type) {


        // Receives the MAC computed from basic_info and operation_type; it is returned at index 0.
        StringBuffer mac = new StringBuffer();
        int ret = safetyUnit2.localKeyComputeMac(basic_info, operation_type, mac);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(mac.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //使用本地密钥验证MAC
    public ReturnResult localKeyCheckMac(Context context, String basic_info, String mac,
                                         String operation_type) {


        StringBuffer check_result = new StringBuffer();
        // The unit call order is basic_info, mac, operation_type, which matches this method's
        // parameters. The verdict is returned twice: as the code and as check_result text at index
        // 0.
        int ret = safetyUnit2.localKeyCheckMac(basic_info, mac, operation_type, check_result);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();

        data.add(check_result.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //使用会话密钥计算MAC
    public ReturnResult sessionKeyComputeMac(Context context, String cmd) {


        // Receives the session-key MAC for cmd; it is returned at index 0.
        StringBuffer mac = new StringBuffer();
        int ret = safetyUnit2.sessionKeyComputeMac(cmd, mac);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();

        data.add(mac.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //使用会话密钥验证MAC
    public ReturnResult sessionKeyCheckMac(Context context, String cmd, String mac) {


        StringBuffer check_result = new StringBuffer();
        // The comparison outcome is reported both as the code and as the check_result text at
        // index 0.
        int ret = safetyUnit2.sessionKeyCheckMac(cmd, mac, check_result);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();

        data.add(check_result.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //红外认证请求
    public ReturnResult meterInfraredAuthentication(Context context, String senal, String factory,
                                                    String sprv, String charac, String passWord,
                                                    String pass_wordFour, String randNum) {


        StringBuffer directive = new StringBuffer();
        // Only senal passes through DataConvert.getString with 16 before reaching the unit; the
        // other six inputs go unchanged. The directive is returned at index 0.
        int ret = safetyUnit2.meterInfraredAuthentication(DataConvert.getString(senal, 16),
                factory, sprv, charac, passWord, pass_wordFour, randNum, directive);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();

        data.add(directive.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //红外认证请求 FN_12私钥密文
    public ReturnResult meterInfraredAuthentication1(Context context, String senal, String factory,
                                                     String sprv, String charac, String passWord,
                                                     String pass_wordFour, String randNum,
                                                     String fn12PublicKey) {


        StringBuffer directive = new StringBuffer();
        // Same conversion and layout as meterInfraredAuthentication, with fn12PublicKey inserted
        // between randNum and the output buffer.
        int ret = safetyUnit2.meterInfraredAuthentication1(DataConvert.getString(senal, 16),
                factory, sprv, charac, passWord, pass_wordFour, randNum, fn12PublicKey, directive);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();

        data.add(directive.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //远程身份认证
    public ReturnResult remoteAuthentication(Context context, String senal, String factory,
                                             String certificate,
                                             String sprv) {


        StringBuffer startusinfo = new StringBuffer();
        StringBuffer s_mac = new StringBuffer();
        // senal is converted the same way. The outputs are startusinfo at index 0 and s_mac at
        // index 1.
        int ret = safetyUnit2.remoteAuthentication(DataConvert.getString(senal, 16),
                factory, certificate, sprv, startusinfo, s_mac);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(startusinfo.toString());
        data.add(s_mac.toString());

        returnResult.setDatas(data);
        return returnResult;
    }

    //远程控制命令数据
    public ReturnResult meterControl(Context context, String senal, String factory, String order,
                                     String alert_time_long, String delay_long, String alert_info,
                                     String thousand_num, boolean isproprietary) {


        StringBuffer startusinfo = new StringBuffer();
        StringBuffer s_mac = new StringBuffer();

        // senal is converted as in the other meter methods. The unit takes the two output buffers
        // before isproprietary, so the boolean is the last argument. The returned list has the
        // same two-entry layout as remoteAuthentication.
        int ret = safetyUnit2.meterControl(DataConvert.getString(senal, 16), factory, order
                , alert_time_long, delay_long, alert_info, thousand_num, startusinfo,
                s_mac, isproprietary);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(startusinfo.toString());
        data.add(s_mac.toString());

        returnResult.setDatas(data);
        return returnResult;
    }

    //电表参数设置
    public ReturnResult meterParamSet(Context context, String senal, String factory, String profile,
                                      String slave_num, String slave_longaddr, String slave_num_update,
                                      String slave_address, String thousand_num) {


        StringBuffer basic_info = new StringBuffer();
        StringBuffer sub_basic_info = new StringBuffer();
        StringBuffer sub_profile_info = new StringBuffer();


        // Three outputs, returned in this order: basic_info at index 0, sub_basic_info at index 1,
        // sub_profile_info at index 2. thousand_num is the last input before them.
        int ret = safetyUnit2.meterParamSet(DataConvert.getString(senal, 16),
                factory, profile, slave_num, slave_longaddr, slave_num_update, slave_address,
                thousand_num, basic_info, sub_basic_info, sub_profile_info);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(basic_info.toString());
        data.add(sub_basic_info.toString());
        data.add(sub_profile_info.toString());

        returnResult.setDatas(data);
        return returnResult;
    }

    //电表校时
    public ReturnResult meterCheckTime(Context context, String senal, String factory, String profile,
                                       String time_info, String thousand_num, String slave_addr,
                                       String slave_num, String slave_longaddr) {


        StringBuffer basic_info = new StringBuffer();
        StringBuffer sub_basic_info = new StringBuffer();
        StringBuffer sub_profile_info = new StringBuffer();


        // Same three-output layout as meterParamSet, but the input order differs: thousand_num
        // comes before slave_addr, slave_num and slave_longaddr, following this method's own
        // parameter order.
        int ret = safetyUnit2.meterCheckTime(DataConvert.getString(senal, 16), factory, profile, time_info, thousand_num, slave_addr
                , slave_num, slave_longaddr, basic_info, sub_basic_info, sub_profile_info);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(basic_info.toString());
        data.add(sub_basic_info.toString());
        data.add(sub_profile_info.toString());

        returnResult.setDatas(data);
        return returnResult;
    }

    //密钥更新09协议更新密钥
    public ReturnResult secretUpdate09(Context context, String passWord, String slaveAddr,
                                       String random_risk,
                                       String read_random, String randNum, String mac_risk) {


        StringBuffer updateMessage = new StringBuffer();
        StringBuffer updateMac = new StringBuffer();


        // Here the password, not a senal, is the value passed through DataConvert.getString with
        // 16; the other inputs go unchanged. updateMessage is returned at index 0 and updateMac at
        // index 1.
        int ret = safetyUnit2.secretUpdate09(DataConvert.getString(passWord, 16), slaveAddr, random_risk,
                read_random, randNum, mac_risk, updateMessage, updateMac);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(updateMessage.toString());
        data.add(updateMac.toString());

        returnResult.setDatas(data);
        return returnResult;
    }

    //密钥更新13协议更新密钥
    public ReturnResult secretUpdate13(Context context, String passWord, String slaveAddr,
                                       String randNum, String oa, String serviceCode) {


        StringBuffer updateMessage = new StringBuffer();
        StringBuffer updateMac = new StringBuffer();


        // Same conversion and two-entry output as secretUpdate09. oa and serviceCode take the
        // place of the risk and read-random inputs.
        int ret = safetyUnit2.secretUpdate13(DataConvert.getString(passWord, 16), slaveAddr,
                randNum, oa, serviceCode, updateMessage, updateMac);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(updateMessage.toString());
        data.add(updateMac.toString());

        returnResult.setDatas(data);
        return returnResult;
    }

    //电表费控数据
    public ReturnResult meterRecharge1(Context context, String buyInfo, String rate, String step,
                                       String ladder, String safeLevel, String accessControl) {


        StringBuffer tabNum = new StringBuffer();
        StringBuffer payData = new StringBuffer();
        StringBuffer outData = new StringBuffer();
        StringBuffer changeKeyMessage = new StringBuffer();
        StringBuffer changeKeyInfo = new StringBuffer();


        // buyInfo is converted with DataConvert.getString(…, 16). The five outputs are returned in
        // call order: tabNum, payData, outData, changeKeyMessage, changeKeyInfo, at indexes 0 to
        // 4.
        int ret = safetyUnit2.meterRecharge1(DataConvert.getString(buyInfo, 16), rate
                , step, ladder, safeLevel, accessControl, tabNum, payData, outData, changeKeyMessage, changeKeyInfo);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();

        data.add(tabNum.toString());
        data.add(payData.toString());
        data.add(outData.toString());
        data.add(changeKeyMessage.toString());
        data.add(changeKeyInfo.toString());

        returnResult.setDatas(data);
        return returnResult;
    }

    //电表充值数据
    public ReturnResult meterRecharge(Context context, String buyInfo, String rate, String step,
                                      String ladder, String safeLevel, String accessControl) {


        StringBuffer buyData = new StringBuffer();

        // Takes the same six inputs and the same buyInfo conversion as meterRecharge1, but the
        // unit fills a single buffer, so the list has one entry.
        int ret = safetyUnit2.meterRecharge(DataConvert.getString(buyInfo, 16), rate, step,
                ladder, safeLevel, accessControl, buyData);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();

        data.add(buyData.toString());


        returnResult.setDatas(data);
        return returnResult;
    }

    //698协商客户端密文
    public ReturnResult meterSessionTalk698(Context context, String rand, String senal,
                                            String grade) {


        StringBuffer clientCipher = new StringBuffer();
        // rand and grade go through unchanged; only senal is converted. clientCipher is returned
        // at index 0.
        int ret = safetyUnit2.meterSessionTalk698(rand, DataConvert.getString(senal, 16), grade,
                clientCipher);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();

        data.add(clientCipher.toString());


        returnResult.setDatas(data);
        return returnResult;
    }

    //698协商客户端(蓝牙)密文
    public ReturnResult wsSecretXieShang(Context context, String randNum, String factory, String senal) {


        StringBuffer clientCipher = new StringBuffer();
        StringBuffer randM = new StringBuffer();

        // senal reaches the unit exactly as received, without the DataConvert.getString step used
        // in meterSessionTalk698. clientCipher is returned at index 0 and randM at index 1.
        int ret = safetyUnit2.wsSecretXieShang(randNum, factory, senal, clientCipher, randM);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();

        data.add(clientCipher.toString());
        data.add(randM.toString());

        returnResult.setDatas(data);
        return returnResult;
    }

    //698协商客户端二次确认
    public ReturnResult wsSecretXieShangConfirm(Context context, String rand, String serverRand, String clientCipher
            , String sesynum) {


        // All four strings are passed unchanged and nothing is written back; the code alone
        // carries the outcome.
        int ret = safetyUnit2.wsSecretXieShangConfirm(rand, serverRand, clientCipher, sesynum);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        returnResult.setDatas(data);
        return returnResult;
    }

    //蓝牙透传加密
    public ReturnResult wsEncryptData(Context context, String apdu, String tel_keynum) {


        StringBuffer clCipher = new StringBuffer();
        StringBuffer rand = new StringBuffer();

        // The encrypted form of apdu under tel_keynum comes back in clCipher (index 0), with rand
        // at index 1.
        int ret = safetyUnit2.wsEncryptData(apdu, tel_keynum, clCipher, rand);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(clCipher.toString());
        data.add(rand.toString());

        returnResult.setDatas(data);
        return returnResult;
    }

    //蓝牙数据解密
    public ReturnResult wsDecryptData(Context context, String bleData, String tel_keynum) {


        StringBuffer plainData = new StringBuffer();
        StringBuffer mac = new StringBuffer();

        // Mirrors wsEncryptData with the same tel_keynum argument. plainData is returned at index
        // 0 and mac at index 1.
        int ret = safetyUnit2.wsDecryptData(bleData, tel_keynum, plainData, mac);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(plainData.toString());
        data.add(mac.toString());

        returnResult.setDatas(data);
        return returnResult;
    }

    //698协商客户端二次确认
    public ReturnResult meterSessionTalk698Check(Context context, String rand, String senal,
                                                 String grade, String server) {


        // senal is converted the same way as in meterSessionTalk698, so callers can pass both
        // methods the same raw value. Only the code is returned.
        int ret = safetyUnit2.meterSessionTalk698Check(rand, DataConvert.getString(senal, 16), grade, server);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        returnResult.setDatas(data);
        return returnResult;
    }

    //获取698安全数据
    public ReturnResult meterSafeData698(Context context, String mt) {


        StringBuffer shark_hand_data = new StringBuffer();
        // mt goes in and one buffer comes back, returned at index 0.
        int ret = safetyUnit2.meterSafeData698(mt, shark_hand_data);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(shark_hand_data.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //数据转加密请求
    public ReturnResult meterSafeTransJieMi698(Context context, String cmd) {


        StringBuffer shark_hand_data = new StringBuffer();
        // Single-command form: cmd goes in and the unit's output is returned at index 0.
        int ret = safetyUnit2.meterSafeTransJieMi698(cmd, shark_hand_data);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(shark_hand_data.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //698数据认证
    public ReturnResult meterDataCheck698(Context context, String cmd, String mt) {


        StringBuffer shark_hand_data = new StringBuffer();
        // The unit takes cmd before mt, the same order as this method's parameters; the output is
        // returned at index 0.
        int ret = safetyUnit2.meterDataCheck698(cmd, mt, shark_hand_data);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(shark_hand_data.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //esam参数设置698
    public ReturnResult meterEsamParamCheck698(Context context, String senal, String mt
            , String mac) {


        // senal is converted; mt and mac pass unchanged. The unit writes nothing back, so the list
        // is empty and the code is the result.
        int ret = safetyUnit2.meterEsamParamCheck698(DataConvert.getString(senal, 16),
                mt, mac);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        returnResult.setDatas(data);
        return returnResult;
    }

    //密封盖开盖获取1安全认证令牌(使用集中器ID)
    public ReturnResult sealReadGetTokenOne(Context context, String client_id, String grade,
                                            String sesynum) {


        StringBuffer tokenTwo = new StringBuffer();
        // The buffer is named tokenTwo although the method name refers to token one; whatever the
        // unit writes is returned at index 0.
        int ret = safetyUnit2.sealReadGetTokenOne(client_id, grade, sesynum, tokenTwo);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(tokenTwo.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //密封盖开盖验证2安全认证令牌(使用集中器ID)
    public ReturnResult sealReadCheckTokenTwo(Context context, String client_id, String TokenTwo,
                                              String sesynum) {


        // The token, client_id and sesynum are passed unchanged. Only the code reports whether the
        // check passed.
        int ret = safetyUnit2.sealReadCheckTokenTwo(client_id, TokenTwo, sesynum);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        returnResult.setDatas(data);
        return returnResult;
    }

    //密封盖开盖加密数据(使用集中器ID)
    public ReturnResult sealReadgetMi(Context context, String client_id, String sentNum,
                                      String date) {


        StringBuffer transmitReply = new StringBuffer();
        // client_id, sentNum and date go in; transmitReply comes back at index 0.
        int ret = safetyUnit2.sealReadgetMi(client_id, sentNum, date, transmitReply);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(transmitReply.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //密封盖开盖解密数据(使用集中器ID)
    public ReturnResult sealReadgetMing(Context context, String client_id, String result,
                                        String sesynum) {


        StringBuffer transmitReply = new StringBuffer();
        // Same shape as sealReadgetMi, with result and sesynum as inputs instead of sentNum and
        // date.
        int ret = safetyUnit2.sealReadgetMing(client_id, result, sesynum, transmitReply);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(transmitReply.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //密封盖验印写数据(不使用集中器ID)
    public ReturnResult sealWriteGetTokenOne(Context context, String data, String risk, String date,
                                             String slave_addr) {


        StringBuffer token1 = new StringBuffer();
        // The output list below is named data_ret because the parameter data already uses that
        // name. token1 is returned at index 0.
        int ret = safetyUnit2.sealWriteGetTokenOne(data, risk, date, slave_addr, token1);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data_ret = new ArrayList<>();
        data_ret.add(token1.toString());
        returnResult.setDatas(data_ret);
        return returnResult;
    }

    //密封盖验印写Token2(不使用集中器ID)
    public ReturnResult sealWriteCheckTokenTwo(Context context, String fieldM2, String meterTab,
                                               String time, String client_id) {


        // All four inputs are passed unchanged and nothing comes back except the code.
        int ret = safetyUnit2.sealWriteCheckTokenTwo(fieldM2, meterTab, time, client_id);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data_ret = new ArrayList<>();
        returnResult.setDatas(data_ret);
        return returnResult;
    }

    //密封盖验印写加密数据(不使用集中器ID)
    public ReturnResult sealWritegetM1(Context context, String mt, String keyNum, String res1,
                                       String sesynum) {


        StringBuffer meterTabM1 = new StringBuffer();
        // Takes the same inputs and gives the same single output as sealWritegetM2; only the unit
        // method called differs. Swapping the two calls would change behaviour without any compile
        // error.
        int ret = safetyUnit2.sealWritegetM1(mt, keyNum, res1, sesynum, meterTabM1);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data_ret = new ArrayList<>();
        data_ret.add(meterTabM1.toString());
        returnResult.setDatas(data_ret);
        return returnResult;
    }

    //密封盖验印写Token3(不使用集中器ID)
    public ReturnResult sealWritegetM2(Context context, String mt, String keyNum, String res1,
                                       String sesynum) {


        StringBuffer meterTabM1 = new StringBuffer();
        // Same argument list and output layout as sealWritegetM1, but sealWritegetM2 is called on
        // the unit.
        int ret = safetyUnit2.sealWritegetM2(mt, keyNum, res1, sesynum, meterTabM1);

        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data_ret = new ArrayList<>();
        data_ret.add(meterTabM1.toString());
        returnResult.setDatas(data_ret);
        return returnResult;
    }

    //密封盖验印写解密数据(不使用集中器ID)
    public ReturnResult sealWritegetMing(Context context, String result, String public_num,
                                         String sending_time, String sesynum) {


        StringBuffer transmitReply = new StringBuffer();
        // Four inputs in parameter order; transmitReply is returned at index 0.
        int ret = safetyUnit2.sealWritegetMing(result, public_num, sending_time, sesynum, transmitReply);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(transmitReply.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //远程升级加密数据
    public ReturnResult sealUpdategetMi(Context context, String mt, String keyNum, String res1, String sesynum) {


        StringBuffer transmitReply = new StringBuffer();
        // Same input list as sealWritegetM1 (mt, keyNum, res1, sesynum); transmitReply is returned
        // at index 0.
        int ret = safetyUnit2.sealUpdategetMi(mt, keyNum, res1, sesynum, transmitReply);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(transmitReply.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //远程控制数据组帧
    public ReturnResult getRemoteControlData(Context context, String structure_num, String ivm,
                                             String command_information, String command_order,
                                             String command_time_long, String command_alert_info,
                                             String isRand, String exec_obj) {


        StringBuffer transmitReply = new StringBuffer();
        // All eight inputs are passed unchanged, including isRand, which stays a string. The
        // framed result is returned at index 0.
        int ret = safetyUnit2.getRemoteControlData(structure_num, ivm, command_information,
                command_order, command_time_long, command_alert_info, isRand, exec_obj, transmitReply);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(transmitReply.toString());
        returnResult.setDatas(data);
        return returnResult;
    }

    //解锁安全单元

    public ReturnResult unLockSafe(String str, String isSpecial) {


        StringBuffer transmitReply = new StringBuffer();
        // The two inputs are joined with no separator: "A1" plus "01" gives "A101". Under Java
        // string concatenation a null isSpecial adds the text "null".
        int ret = safetyUnit2.unlockSafeUnit(str + isSpecial);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(transmitReply.toString());
        returnResult.setDatas(data);
        return returnResult;
    }


    /**
     * Builds an intent with the given action and two extras, then sends it with the receiver
     * permission defined at the top of the class.
     */
    private void sendBroadcast(Context context, String boradcastName, String intent_id, int code) {
        // Both log lines use LogUtil.e, the error-level method, before the send.
        LogUtil.e("boradcastName", boradcastName);
        LogUtil.e("发送广播");
        Intent intent = new Intent();
        intent.setAction(boradcastName);
        // Receivers read the values under the keys "INTENT_ID" and "CODE"; renaming either key
        // changes what they see.
        intent.putExtra("INTENT_ID", intent_id);
        intent.putExtra("CODE", code);
        //发送广播，只允许持有对应权限的app接收
        context.sendBroadcast(intent, BROADCAST_PERMISSION_DISC);
    }

    /**
     * Three outputs, returned in call order: frame at index 0, auxiMac at index 1, sesyNum at
     * index 2. len and type are passed unchanged as strings.
     */
    public ReturnResult linkNegotiation(String len, String type) {
        StringBuffer frame = new StringBuffer();
        StringBuffer auxiMac = new StringBuffer();
        StringBuffer sesyNum = new StringBuffer();
        int ret = safetyUnit2.linkNegotiation(len, type, frame, auxiMac, sesyNum);
        ReturnResult<List<String>> returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> data = new ArrayList<>();
        data.add(frame.toString());
        data.add(auxiMac.toString());
        data.add(sesyNum.toString());
        returnResult.setDatas(data);
        return returnResult;
    }
}
