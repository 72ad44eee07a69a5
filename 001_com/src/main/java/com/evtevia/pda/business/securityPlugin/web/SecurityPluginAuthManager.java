/*
 * Obtains authorization data for three meter operations (meter reading, power switching, and clock
 * calibration) from either a local cache or the security service. Each get*Auth method builds a
 * small task JSON holding the meter address and the current time. With isNet false, it first looks
 * up cached MeterAuthInfo and BusiInfo under the flag formed as app type code + "_" + crowd.
 * getAuth sends the network request: assembleParames builds the double-wrapped request, and the
 * request is posted through WebUtil. The reply is parsed into NewMeterAuth and saved under that
 * same flag, which later offline calls can then find. Every outcome reaches the caller through
 * GetAuthCallback.
 */
package com.evtevia.pda.business.securityPlugin.web;

import android.content.Context;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.DateUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.entity.NewMeterAuth;
import com.evtevia.pda.business.securityPlugin.data.BusinessAuthData;
import com.evtevia.pda.business.securityPlugin.greendao.entity.BusiInfo;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.web.IHttpCallbackInterface;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecurityPluginAuthManager {
	/**
	 * Key for the meter address in the task JSON. The same task JSON is sent as TASK_DATA and also
	 * stored in BusiInfo.
	 */
	private static final String METER_ADDRESS = "meterAddress";
	/**
	 * Key for the request time, taken from DateUtil at the moment the task JSON is built.
	 */
	private static final String ENDTIME = "endTime";
	
	private SecurityPluginAuthManager() {
	}
	
	public static SecurityPluginAuthManager getInstance() {
		// The holder class creates the instance on the first call. JVM class initialization makes
		// that creation happen only once, even across threads.
		return Instance.INSTANCE;
	}

	private static class Instance {
		private static SecurityPluginAuthManager INSTANCE = new SecurityPluginAuthManager();
	}
	
	/**
	 * On success, meterAuth is the saved MeterAuthInfo list as JSON and busiInfo is the saved
	 * BusiInfo as JSON. keys is the task data. result is the raw service reply, or null when the
	 * data came from the cache.
	 */
	public interface GetAuthCallback { 
		void onSuccess(String meterAuth, String busiInfo, String keys, String result);
		
		void onFailed(int errorCode, String errorMessage);
	}
	
	/**
	 * 获取抄表数据权限
	 * @param isNet 是否联网获取
	 * @param mContext
	 * @param meterAddress
	 * @param meterID
	 * @param belongApp
	 * @param readDates
	 * @param crowd
	 * @param callback
	 */
	public void getReadMeterAuth(boolean isNet, Context mContext, String meterAddress, String meterID, String belongApp, String readDates, String crowd, GetAuthCallback callback) {
		// If readDates is not JSON array text such as ["a","b"], the exception is only logged. The
		// task JSON then keeps meterAddress and endTime but has no readDate, and the request still
		// goes ahead.
		JSONObject meterObject = new JSONObject();
		try {
			meterObject.put(METER_ADDRESS, meterAddress);
			meterObject.put(ENDTIME, DateUtil.getTime_yMdHms(null));
			JSONArray dateArray = new JSONArray(readDates);
			meterObject.put("readDate", dateArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// isNet true always goes to the network and skips the cache, even if cached data exists.
		if(isNet) {
			getAuth(mContext, meterID, belongApp, SecurityPluginConstant.TASK_TYPE_READ_METER, meterObject.toString(), 
					SecurityPluginConstant.APP_TYPE_SCENE_READ + "_" + crowd, meterAddress, "", readDates, "", "", "", callback);
		} else {
			// The flag for crowd "1" is "0001_1". getAuth saves its results under this same
			// string, so a successful online fetch fills the cache that this branch reads.
			String meterAuthInfo = BusinessAuthData.getInstance().getMeterAuthInfoJsonByMeterAuthFlag(mContext, SecurityPluginConstant.APP_TYPE_SCENE_READ + "_" + crowd);
			String busiInfo = BusinessAuthData.getInstance().getBusinInfoJson(mContext, SecurityPluginConstant.APP_TYPE_SCENE_READ + "_" + crowd);
			// Both cached records must be non-empty. If either one is missing, the method falls
			// back to the network request.
			if (TextUtils.isEmpty(meterAuthInfo) || TextUtils.isEmpty(busiInfo)) {
				LogUtil.d("从联网获取权限数据");
				getAuth(mContext, meterID, belongApp, SecurityPluginConstant.TASK_TYPE_READ_METER, meterObject.toString(), 
						SecurityPluginConstant.APP_TYPE_SCENE_READ + "_" + crowd, meterAddress, "", readDates, "", "", "", callback);
			} else {
				LogUtil.d("从数据库查找权限数据");
				String taskData = BusinessAuthData.getInstance().getServerDataByFlagFromBusinInfo(mContext, SecurityPluginConstant.APP_TYPE_SCENE_READ + "_" + crowd);
				// A cache hit calls back on the caller's thread and passes a null result. The keys
				// value is the server data stored for the flag.
				callback.onSuccess(meterAuthInfo, busiInfo, taskData, null);				
			}
		}
	}
	
	/**
	 * 获取户表跳闸权限
	 * @param mContext
	 * @param taskType
	 * @param meterAddress
	 * @param meterID
	 * @param belongApp
	 * @param crowd
	 * @param callback
	 */
	public void getSwitchPowerAuth(boolean isNet, Context mContext, String taskType, String meterAddress, String meterID, String belongApp, String crowd, GetAuthCallback callback) {
		// The caller supplies the task type here, because this one method serves different switch
		// tasks. The cache flag is still APP_TYPE_SWITCH_POWER + "_" + crowd, whatever the task
		// type is.
		JSONObject meterObject = new JSONObject();
		try {
			meterObject.put(METER_ADDRESS, meterAddress);
			meterObject.put(ENDTIME, DateUtil.getTime_yMdHms(null));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(isNet) {
			getAuth(mContext, meterID, belongApp, taskType, meterObject.toString(), 
					SecurityPluginConstant.APP_TYPE_SWITCH_POWER + "_" + crowd, meterAddress, "", "", "", "", "", callback);
		} else {
			String meterAuthInfo = BusinessAuthData.getInstance().getMeterAuthInfoJsonByMeterAuthFlag(mContext, SecurityPluginConstant.APP_TYPE_SWITCH_POWER + "_" + crowd);
			String busiInfo = BusinessAuthData.getInstance().getBusinInfoJson(mContext, SecurityPluginConstant.APP_TYPE_SWITCH_POWER + "_" + crowd);
			if (TextUtils.isEmpty(meterAuthInfo) || TextUtils.isEmpty(busiInfo)) {
				LogUtil.d("从联网获取权限数据");
				getAuth(mContext, meterID, belongApp, taskType, meterObject.toString(), 
						SecurityPluginConstant.APP_TYPE_SWITCH_POWER + "_" + crowd, meterAddress, "", "", "", "", "", callback);
			} else {
				LogUtil.d("从数据库查找权限数据");
				String taskData = BusinessAuthData.getInstance().getServerDataByFlagFromBusinInfo(mContext, SecurityPluginConstant.APP_TYPE_SWITCH_POWER + "_" + crowd);
				callback.onSuccess(meterAuthInfo, busiInfo, taskData, null);				
			}
		}		
	}
	
	/**
	 * 获取召测抄表时钟、表校时权限
	 * @param isNet 是否联网获取
	 * @param mContext
	 * @param meterAddress
	 * @param meterID
	 * @param belongApp 为"03"时总是联网获取
	 * @param crowd
	 * @param callback
	 */
	public void getMeterCalibrationTimeAuth(boolean isNet, Context mContext, String meterAddress, String meterID, String belongApp, String crowd, GetAuthCallback callback) {
		JSONObject meterObject = new JSONObject();
		try {
			meterObject.put(METER_ADDRESS, meterAddress);
			meterObject.put(ENDTIME, DateUtil.getTime_yMdHms(null));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(isNet) {
			getAuth(mContext, meterID, belongApp, SecurityPluginConstant.TASK_TYPE_METER_CALIBRATION_TIME, meterObject.toString(), 
					SecurityPluginConstant.APP_TYPE_SET_DATE + "_" + crowd, meterAddress, "", "", "", "", "", callback);
		} else {
			String meterAuthInfo = null;
			String busiInfo = null;
			// When belongApp is "03", both values stay null, so the empty check below always sends
			// this case to the network.
			if(!"03".equalsIgnoreCase(belongApp)) {
				meterAuthInfo = BusinessAuthData.getInstance().getMeterAuthInfoJsonByMeterAuthFlag(mContext, SecurityPluginConstant.APP_TYPE_SET_DATE + "_" + crowd);
				busiInfo = BusinessAuthData.getInstance().getBusinInfoJson(mContext, SecurityPluginConstant.APP_TYPE_SET_DATE + "_" + crowd);
			}
			if (TextUtils.isEmpty(meterAuthInfo) || TextUtils.isEmpty(busiInfo)) {
				getAuth(mContext, meterID, belongApp, SecurityPluginConstant.TASK_TYPE_METER_CALIBRATION_TIME, meterObject.toString(), 
						SecurityPluginConstant.APP_TYPE_SET_DATE + "_" + crowd, meterAddress, "", "", "", "", "", callback);
			} else {
				// Unlike the other cached paths, the keys argument here is null rather than the
				// stored server data.
				callback.onSuccess(meterAuthInfo, busiInfo, null, null);				
			}
		}
	}
	
	/**
	 * 获取权限数据
	 * @param mContext
	 * @param meterID
	 * @param belongApp
	 * @param taskType
	 * @param taskData
	 * @param saveSQLFlag
	 * @param meterAddress
	 * @param terminalLogicAddress
	 * @param readDates
	 * @param consNo
	 * @param fillMoney
	 * @param fillNum
	 * @param getAuthCallback
	 */
	public void getAuth(Context mContext, @Nullable String meterID, String belongApp, String taskType, String taskData, 
			String saveSQLFlag, String meterAddress, String terminalLogicAddress, String readDates,
			String consNo, String fillMoney, String fillNum, GetAuthCallback getAuthCallback) {
		// When bind returns false or the service has not connected yet, no request is sent and the
		// failure is reported to the callback.
		String params = assembleParames(mContext, meterAddress, meterID, belongApp, taskType, taskData);
		LogUtil.d("开始联网获取权限：" + params);
		// bind runs first, so getWebManager is only read after a bind attempt. When the service is
		// already bound, bind returns true without binding again.
		if(WebUtil.bind(mContext) && WebUtil.getWebManager() != null) {
			try {
				// The reply arrives through the AIDL callback stub below rather than as a return
				// value. This method therefore returns before the GetAuthCallback fires.
				WebUtil.getWebManager().postDataCallback("commFront.do", params, new IHttpCallbackInterface.Stub() {
					@Override
					public void onSuccess(String js) {
						if(TextUtils.isEmpty(js)) {
							handlerFailedResult(getAuthCallback, -1, "安全中心返回结果为空");
						} else {
							JSONObject rootJB = null;
							try {
								// Reply text that is not a JSON object is reported as -1 with the
								// parser's message. The return stops any further handling.
								rootJB = new JSONObject(js);
							} catch (JSONException e) {
								e.printStackTrace();
								handlerFailedResult(getAuthCallback, -1, e.getLocalizedMessage());
								return;
							}
							rootJB.optString("returnMSG");
							// The payload is normally under "data". If that is missing or empty,
							// the whole root object is parsed as the NewMeterAuth instead.
							String resultData = rootJB.optString("data");
							if(TextUtils.isEmpty(resultData)){ 
								resultData = rootJB.toString();
				        	}
				        	if(!TextUtils.isEmpty(resultData)) {
				        		try {
									Gson gson = new Gson();
									NewMeterAuth newper = gson.fromJson(resultData, NewMeterAuth.class);
									// Only the success code in RT_F leads to saving. Any other
									// code becomes ERROR_030006, with the service's code and
									// reason text in the message.
									if(Constant.SecurityCenterCode.SUCCESS.getValue().equals(newper.getRT_F())) { 
					        			String TOKEN = newper.getKEY();
					        			String AUTH_NUM = newper.getAUTH_NUM();
					        			// AUTH_INFO is serialized back to a JSON string so that it
					        			// can be stored in MeterAuthInfo.
					        			String authInfo = new Gson().toJson(newper.getAUTH_INFO());
					        			String type = newper.getKEY_TYPE();
					        			// The authorization time is the device's current time, not
					        			// a time taken from the reply.
					        			String authTime = DateUtil.getTime_yMdHms(null);
					        			String tag = newper.getMAC();
					        			String authIdx = newper.getCODE_IDX();
					        			//处理权限相关的业务信息
					        			BusiInfo busiInfo = BusinessAuthData.getInstance().assembleBusiInfo(saveSQLFlag, taskType, taskData,
												meterAddress, terminalLogicAddress, readDates, belongApp, consNo, 
												fillMoney, fillNum, DateUtil.getNextDay_yMdHms(null), resultData);
					        			// The BusiInfo is built with an expiry of the same time on
					        			// the next day, and it carries the full resultData. Both
					        			// inserts run before either result is checked.
					        			boolean isBusinInfoSuccess = BusinessAuthData.getInstance().insertBusiInfoObject(mContext, busiInfo);
					        			List<MeterAuthInfo> meterAuthInfoList = BusinessAuthData.getInstance().assembleMeterAuthInfo(saveSQLFlag, authIdx, 
					        					AUTH_NUM, tag, authInfo, TOKEN, type, authTime);
					        			boolean isMeterAuthInfoSuccess = BusinessAuthData.getInstance().saveMeterAuthInfo(mContext, meterAuthInfoList);
					        			// If either save fails, the caller gets ERROR_030008 and
					        			// no data, even when the other save succeeded.
					        			if(!isMeterAuthInfoSuccess || !isBusinInfoSuccess) {
					        				handlerFailedResult(getAuthCallback, HZErrorCode.ERROR_030008.getCode(), HZErrorCode.ERROR_030008.getErrMessage());
					        			} else {		 
					        				if(getAuthCallback != null) {
												// The keys string joins READ_TASK_DATA and TASK_DATA
												// with "#". For example, "A" and "B" give "A#B", and
												// an empty READ_TASK_DATA gives just "B".
												String readTaskData = newper.getKEYS().READ_TASK_DATA;
												readTaskData = TextUtils.isEmpty(readTaskData) ? "" : (readTaskData + "#");
												getAuthCallback.onSuccess(JsonUtil.listToString(meterAuthInfoList, MeterAuthInfo.class), 
														JsonUtil.beanToString(busiInfo, BusiInfo.class), 
														readTaskData + newper.getKEYS().getTASK_DATA(), js);
					        				}				        				
					        			}
					        		}else {  
					        			handlerFailedResult(getAuthCallback, HZErrorCode.ERROR_030006.getCode(), 
					        					"安全中心返回错误！" + " 错误码：" + newper.getRT_F() + " 错误原因：" + newper.RT_D);
					        		} 
								} catch (Exception e) {
									// Any exception while parsing, saving or reading reply fields
									// is reported as -1 with the exception's message. This
									// includes a missing KEYS object.
									e.printStackTrace();
									handlerFailedResult(getAuthCallback, -1, e.getLocalizedMessage());
								}
				        	} else {
				        		handlerFailedResult(getAuthCallback, -1, "获取权限失败：" + js);
				        	}
						}
					}
					
					@Override
					public void onFailed(int errorCode, String errorMsg) {
						// Failures reported by the web service are passed on with their own code
						// and message.
						handlerFailedResult(getAuthCallback, errorCode, errorMsg);
					}
				});	
			} catch (RemoteException e) {
				e.printStackTrace();
				// A RemoteException thrown while posting is reported as -1, and no callback from
				// the service follows it.
				handlerFailedResult(getAuthCallback, -1, e.getLocalizedMessage());
			}
		} else {
			handlerFailedResult(getAuthCallback, -1, "网络服务未绑定");
		}
	}
	
	/**
	 * 组装获取权限参数
	 * 
	 * @param mContext
	 * @param meterAddress
	 * @param meterID
	 * @param belongApp
	 * @param taskType
	 * @param strParamsJSON
	 * @return
	 */
	public String assembleParames(Context mContext, String meterAddress, String meterID, String belongApp, String taskType, String strParamsJSON) {
		// METER_NO defaults to the meter address. A non-empty meterID takes its place.
		String METER_NO = meterAddress;
		String METER_AGREEMENT = belongApp;
		// 使用meterID获取权限
		if(!TextUtils.isEmpty(meterID)) {
			METER_NO = meterID;
		}
		String TASK_TYPE = taskType;
		// The requested validity runs from now to the same time tomorrow, with a limit of 10 uses.
		String BEGIN_TIME = DateUtil.getTime_yMdHms(null);
		String END_TIME = DateUtil.getNextDay_yMdHms(null);
		String USE_TIMES = "10";
		String TASK_DATA = strParamsJSON;
		String APP_PAGE_NAME = "com.evtevia.pda.mdrh";// 包名
		String INTERFACE_NAME = "HZMeterAuth.getBusiAuth";
		
		JSONObject dataJson = new JSONObject();
		JSONObject jsonObj = new JSONObject();
		try {
			// The YESAM number is read from stored preferences through ContentProviderUtil.
			dataJson.put("YESAM_No", ContentProviderUtil.getSharepreferenceValue(mContext, "esamNoInfo", "yesamNo"));
			dataJson.put("METER_NO", METER_NO); // METER_NO/METER_ID
			dataJson.put("METER_AGREEMENT", METER_AGREEMENT);
			dataJson.put("TASK_TYPE", TASK_TYPE);
			dataJson.put("BEGIN_TIME", BEGIN_TIME);
			dataJson.put("END_TIME", END_TIME);
			dataJson.put("USE_TIMES", USE_TIMES);
			dataJson.put("TASK_DATA", TASK_DATA);
			dataJson.put("APP_PAGE_NAME", APP_PAGE_NAME);
			dataJson.put("INTERFACE_NAME", INTERFACE_NAME);
			// The inner data object is wrapped with the service code and an empty url.
			jsonObj.put("serviceCode", "safeAuthgetBusiAuthTwo");
			jsonObj.put("url", "");
			jsonObj.put("data", dataJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The payload is encoded in two layers. The outer JSON is passed through str2HexStr and
		// placed after "data=" in the service path. That whole path string then goes through
		// str2HexStr again to become REQUEST_PARM.
		String tempParams = "safeauth_service/getBusiAuthTwo?" + "data=" + DataConversionUtil.str2HexStr(jsonObj.toString());
		JSONObject requestJson = new JSONObject();
		try {
			String request_parm = DataConversionUtil.str2HexStr(tempParams);
			requestJson.put("SERVER_NAME", "safeauth-service");// 中间件服务器名SERVER_NAME
			requestJson.put("REQUEST_PARM", request_parm);// 请求参数REQUEST_PARM
			// The UID comes from SharepreferenceUtil for the current context.
			requestJson.put("UID", SharepreferenceUtil.getUid(mContext));
			requestJson.put("MAC","12345");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Exceptions while building the JSON are only logged, so the returned text may be missing
		// some fields.
		return requestJson.toString();
	}
	
	/**
	 * Every failure path in getAuth goes through here, so a null callback is skipped without an
	 * error.
	 */
	private void handlerFailedResult(GetAuthCallback callback, int errorCode, String errorMessage) {
		if(callback != null) {
			callback.onFailed(errorCode, errorMessage);
		}
	}
	
}
