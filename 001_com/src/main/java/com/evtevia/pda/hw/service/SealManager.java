/*
 * Reads, writes and re-keys an electronic seal tag by interleaving calls to the card reader layer
 * (SealMethod) with calls to a security unit (SecurityUnitManager2). Every public flow first
 * locates the tag with select(). Reads then run a random/token1/token2 handshake and decrypt
 * blocks address by address, returning a ReturnResult synchronously. Writes and updates instead
 * fetch keys from a web service through a one-shot broadcast receiver, then run their handshake
 * and block writes inside that receiver and report through ISealCallback. Code 0 means success and
 * code 1 failure, except in the pass-through methods at the end, which return the native code
 * unchanged.
 */
package com.evtevia.pda.hw.service;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.protocol.p698.utils.DataConvert;
import com.evtevia.pda.hardware.seal.RFIDUpdateAuth;
import com.evtevia.pda.hardware.seal.RFIDWriteAuth;
import com.evtevia.pda.hardware.seal.SealMethod;
import com.evtevia.pda.hw.ISealCallback;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.sdk.receiver.WebBroadcastReceiver;
import com.evtevia.pda.sdk.utils.BroadcastUtil;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.ToastUtils;
import com.evtevia.pda.sdk.utils.ToolGson2;
import com.evtevia.pda.sdk.utils.XorUtil;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from the shared instance; every operation builds its own buffers, so no data
 * carries over between calls.
 */
public class SealManager {

	private static final String TAG = "SealManager";

	/**
	 * Created on the first getInstance() call and reused after that.
	 */
	private static SealManager mInstance;

	public static SealManager getInstance() {
		if (mInstance == null) {
			mInstance = new SealManager();
		}
		return mInstance;
	}

	//读密钥，默认取全部
	private static final String GET_READ_PERMISSION_FAILED = "获取读权限失败";
	/**
	 * Key type "01" reads addresses 8 to 31 (24 blocks) and "02" reads 48 to 63 (16 blocks). Any
	 * other type passes the handshake and then returns code 0 with an empty list. Each entry is
	 * "address:plaintext", and a block that fails to read gives "address:" with nothing after the
	 * colon.
	 */
	public ReturnResult sealRead(String sealKeyType) {
		LogUtil.e(TAG, "sealRead mSealKidStr=" + sealKeyType);
		ReturnResult result = new ReturnResult();
		//选卡
		String rfidNo = select();
		// TextUtils.isEmpty covers both failure values of select(): "" when sealInit throws, and
		// null when the tag cannot be found or selected.
		if (TextUtils.isEmpty(rfidNo)) {//选卡失败
			LogUtil.e(TAG, "选卡失败");
			return getResult(1, "选卡失败");
		}

		//读权限
		if (!readAuth(sealKeyType, rfidNo)) {
			LogUtil.e(TAG, GET_READ_PERMISSION_FAILED);
			return getResult(1, GET_READ_PERMISSION_FAILED);
		}

		//读密钥
		StringBuffer data = new StringBuffer();
		List<String> strs = new ArrayList<>();
		switch (sealKeyType) {
			case "01":
				for (int a = 8; a < 32; a++) {
					String addr = DataConvert.toHexString(a, 1);
					read(sealKeyType, rfidNo, addr, data);
					strs.add(addr + ":" + data.toString());
					data.setLength(0);
				}
				break;
			case "02":
				for (int a = 48; a < 64; a++) {
					String addr = DataConvert.toHexString(a, 1);
					read(sealKeyType, rfidNo, addr, data);
					strs.add(addr + ":" + data.toString());
					data.setLength(0);
				}
				break;
		}

		result.setCode(0);
		result.setDatas(strs);
		return result;
	}

	//读密钥，指定addr
	public ReturnResult sealReadByAddr(String sealKeyType, String addr) {
		// Takes either a single address or a semicolon-separated list such as "08;09". A list
		// produces one "address:plaintext" entry per item, in input order. A single address
		// produces one entry built through getResult.
		LogUtil.e(TAG, "sealRead mSealKidStr=" + sealKeyType + " addr=" + addr);
		//选卡
		String rfidNo = select();
		ReturnResult result = new ReturnResult();
		if (TextUtils.isEmpty(rfidNo)) {//选卡失败
			LogUtil.e(TAG, "选卡失败");
			return getResult(1, "选卡失败");
		}

		//读权限
		if (!readAuth(sealKeyType, rfidNo)) {
			LogUtil.e(TAG, GET_READ_PERMISSION_FAILED);
			return getResult(1, GET_READ_PERMISSION_FAILED);
		}

		//读密钥
		StringBuffer data = new StringBuffer();
		if (addr.contains(";")) {//addr是多条地址
			String[] addrs = addr.split(";");
			List<String> strs = new ArrayList<>();
			for (int a = 0; a < addrs.length; a++) {
				read(sealKeyType, rfidNo, addrs[a], data);
				strs.add(addrs[a] + ":" + data.toString());
				data.setLength(0);
			}
			result.setCode(0);
			result.setDatas(strs);
		} else {//只有单个地址
			read(sealKeyType, rfidNo, addr, data);
			// getResult replaces the ReturnResult created above, so the single-address result
			// holds exactly one entry.
			result = getResult(0, addr + ":" + data.toString());
		}
		return result;
	}


	/**
	 * Only selection happens synchronously. When this method returns, the write has merely been
	 * requested, and the outcome arrives later through sealCallback. The data and addr strings may
	 * both be semicolon lists, which are paired by index.
	 */
	public void sealWrite(Context context, String sealKeyType, String sealNo, String data, String addr, ISealCallback sealCallback) throws RemoteException {
		LogUtil.e(TAG, "sealWrite sealKeyType=" + sealKeyType + " sealNo=" + sealNo + " data=" + data + " addr=" + addr);

		//选卡
		String rfidNo = select();
		if (TextUtils.isEmpty(rfidNo)) {//选卡失败
			if (sealCallback != null)
				sealCallback.onCallback(getResult(1, "选卡失败"));
			return;
		}
		//写认证权限
		getSealWriteAuth(context, sealKeyType, sealNo, data, addr, sealCallback);
	}



	private static final String GET_UPDATE_PERMISSION_FAILED = "获取更新权限失败";
	private static final String ELECTRONIC_AUTHENTICATION_FAILED = "电子封印获取写认证权限失败";
	/**
	 * Sent as the key argument of the web authorization requests in getSealKeyUpdateAuth and
	 * getSealWriteAuthForUpdate in place of a seal number.
	 */
	private static final String DEFAULT_AUTH_KEY = "0000AAAAAAAAAAAA";

	/**
	 * 铅封更新
	 *
	 * @param operType   操作类型
	 * @param sealKeyNo  封印编号
	 * @param sealCallback
	 */
	public void sealUpdate(Context context, String operType, String sealKeyNo, ISealCallback sealCallback) throws RemoteException {
		// Always targets address "06": that literal is passed to getSealKeyUpdateAuth in the
		// sealKeyStr slot, which that method forwards to update() as the block address. Like
		// sealWrite, it returns before the outcome is known.
		LogUtil.e(TAG, "sealWrite updateType=" + operType + " sealNo=" + sealKeyNo);
		//选卡
		String rfidNo = select();
		if (TextUtils.isEmpty(rfidNo)) {//选卡失败
			if (sealCallback != null)
				sealCallback.onCallback(getResult(1, "选卡失败"));
			return;
		}

		//获取更新权限，写入地址为06
		getSealKeyUpdateAuth(context, operType, sealKeyNo, "06", sealCallback);
	}

	/* *************************************************** */

	private ReturnResult getResult(int code, String msg) {
		// Wraps a single message as the only entry in the datas list, so both success and failure
		// results have the same shape.
		ReturnResult result = new ReturnResult();
		result.setCode(code);
		List<String> strings = new ArrayList<>();
		strings.add(msg);
		result.setDatas(strings);
		return result;
	}

	private String select() {
		// Starts as "", so if sealInit throws, callers see an empty card number without any reader
		// call being made.
		String value = "";
		//sealInit
		try {
			SealMethod.sealInit();
		} catch (Exception e) {
			LogUtil.e(TAG, e.toString() + "\n" + "没有找到相应的so");
			return value;
		}
		// Devices whose model starts with one of these three prefixes use the request,
		// anticollision and select sequence. All other devices read the UID in one call and append
		// an XOR check value themselves.
		if (Build.MODEL.startsWith("TCHN") || Build.MODEL.startsWith("HL") || Build.MODEL.startsWith("MST")) {//标准流程
			LogUtil.e(TAG, "------标准流程------");
			//寻卡
			StringBuffer cardSb = new StringBuffer();

			int ret = SealMethod.sealRequest(cardSb);
			LogUtil.e(TAG, "ret:" + ret + "寻卡:" + cardSb.toString());
			// In this sequence sealRequest reports success with 0, but sealAntiCollision and
			// sealSelect use different conventions (a positive value and 0), so each check below
			// is specific to its call.
			if (ret == 0) {

				//防碰撞
				StringBuffer uidSb = new StringBuffer();

				ret = SealMethod.sealAntiCollision(uidSb);
				LogUtil.e(TAG, "ret:" + ret + "防碰撞:" + uidSb.toString());

				if (ret > 0 && !TextUtils.isEmpty(uidSb)) {

					// The card number is six zeros followed by the first 10 UID characters, while
					// sealSelect receives the first 12. With a 12-character UID, for example, the
					// last two characters go to the selection but not into the number. This
					// requires a UID of at least 12 characters, because substring throws on
					// anything shorter.
					value = "000000" + uidSb.substring(0, 10);

					//选卡
					StringBuffer uidSb2 = new StringBuffer();
					ret = SealMethod.sealSelect(uidSb.substring(0, 12), uidSb2);
					LogUtil.e(TAG, "ret:" + ret + "选卡:" + uidSb2.toString());

					if (ret != 0) {
						LogUtil.e(TAG, "选卡失败请重试");
						value = null;
					}
				} else {
					LogUtil.e(TAG, "获取uid失败请重试");
					value = null;
				}
			} else {
				LogUtil.e(TAG, "寻卡失败请重试");
				value = null;
			}
		} else {
			LogUtil.e(TAG, "------other----");

			//获取铅封卡Uid
			StringBuffer sbMi = new StringBuffer();

			int ret = SealMethod.sealReadUid(sbMi);
			LogUtil.e(TAG, "ret:" + ret + "-----uid----:" + sbMi.toString());

			// The card number is six zeros, the UID, and the XOR of the UID's bytes as formatted
			// by XorUtil. If the UID buffer is empty, value stays "" and callers treat that as
			// failure.
			if (!TextUtils.isEmpty(sbMi.toString())) {
				//获取卡号
				value = "000000" + sbMi.toString() + XorUtil.getXor(DataConvert.toBytes(sbMi.toString()));
			}

			LogUtil.e(TAG, "ret:" + ret + "-----mSealUidStr----:" + value);

			// A non-zero return discards any number built above, so a partially filled UID buffer
			// can never be used as a card number.
			if (ret != 0) {
				LogUtil.e(TAG, "寻卡失败请重试");
				value = null;
			}
		}
		return value;
	}

	/**
	 * Four steps must all succeed in order: a read random from the tag, token1 from the security
	 * unit, token2 from the tag, and a token2 check by the security unit. Tag calls succeed on a
	 * positive return with non-empty output, security unit calls on 0. Any failure returns false
	 * without retrying.
	 */
	private boolean readAuth(String sealKeyType, String sealNo) {
		//获取密钥随机数
		StringBuffer sealRandomSb = new StringBuffer();
		int ret = SealMethod.getSealReadRandom(sealKeyType, sealRandomSb);
		LogUtil.e(TAG, "ret:" + ret + " 随机数" + sealRandomSb.toString());
		if (ret > 0 && !TextUtils.isEmpty(sealRandomSb)) {
			//随机数 处理 获取token1
			StringBuffer tokenOneSb = new StringBuffer();
			// Only the first 8 characters of the tag's random are passed on, and the card number
			// from select() is the seal identifier.
			ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealReadGetTokenOne(sealKeyType, sealNo, sealRandomSb.substring(0, 8), tokenOneSb);

			LogUtil.e(TAG, "ret:" + ret + " token1:" + tokenOneSb.toString());
			if (ret == 0) {
				StringBuffer getTokenSb = new StringBuffer();
				ret = SealMethod.getSealTokenTwo(tokenOneSb.toString(), getTokenSb);
				LogUtil.e(TAG, "ret:" + ret + " token2:" + getTokenSb.toString());

				if (ret > 0 && !TextUtils.isEmpty(getTokenSb)) {
					//token2 校验
					String token = getTokenSb.substring(0, 16);
					// Only the first 16 characters of the tag's token2 are checked, so any extra
					// output from the reader is ignored.
					ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealReadCheckTokenTwo(sealKeyType, sealNo, token);

					if (ret == 0) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * The security unit builds an encrypted command for the address, the tag answers it through
	 * getSealMi, and the first 32 characters of the answer are decrypted back into plaintext. On
	 * any failure nothing is appended, so the caller records an empty value for that address.
	 */
	private void read(String sealKeyType, String sealNo, String addr, StringBuffer data) {
		StringBuffer sbMi = new StringBuffer();
		int ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealReadgetMi(sealKeyType, sealNo, addr, sbMi);
		if (ret == 0) {
			StringBuffer getMiSb = new StringBuffer();
			ret = SealMethod.getSealMi(sbMi.toString(), getMiSb);
			if (ret > 0 && !TextUtils.isEmpty(getMiSb)) {
				// 解密获取解密数据
				StringBuffer sbMing = new StringBuffer();
				ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealReadgetMing(sealKeyType, sealNo, getMiSb.substring(0, 32), sbMing);
				if (ret == 0) {
					LogUtil.e(TAG, "读完成 " + addr + ":" + sbMing.toString());
					data.append(sbMing.toString());
				}
			}
		}
	}

	private void getSealWriteAuth(Context context, String sealKeyType, String sealNo, String data, String addr, ISealCallback sealCallback) {
		// A fresh action name per request ensures this receiver reacts only to the reply to this
		// request, even when several requests are pending.
		String broadcastAction = BroadcastUtil.getInstance().getRandomBoradcastName(context);
		//拦截广播
		new WebBroadcastReceiver(context, broadcastAction) {
			@Override
			public void onSuccess(String message) {
				// Unregistering first makes the receiver one-shot on both the success and the
				// failure path.
				unregisterReceiver();
				// An empty message or a body that ToolGson2 cannot parse ends the flow here
				// without invoking sealCallback.
				if (!TextUtils.isEmpty(message)) {
					RFIDWriteAuth sealWriteAuth = ToolGson2.getBean(context, message, RFIDWriteAuth.class);
					if (sealWriteAuth != null) {
						// RT_F equal to "1" marks a successful response. Any other value forwards
						// the raw message to the callback with code 1.
						if ("1".equals(sealWriteAuth.getRT_F())) {
							List<RFIDWriteAuth.Auths> auths = sealWriteAuth.getSealAuths();
							// auths.get(x).getTaskType().equals("01") 表示：密钥写   auths.get(x).getTaskType().equals("00") 表示：密钥更新
							for (int i = 0; i < 8; i++) {
								if (auths.get(i).getTaskType().equals("01")) {
									String sealKeyStr = auths.get(i).getSealKey();
									// Only the first 96 characters of the issued key are used, and
									// the same truncated key must be given to both writeAuth and
									// write.
									sealKeyStr = sealKeyStr.substring(0, 96);
									// The timestamp is taken once and reused for the handshake and
									// every block write, because the security unit receives it in
									// each of those calls.
									String rfidTime = DateUtil.getRFIDTime();

									boolean writeAuth = writeAuth(sealNo, sealKeyStr, rfidTime);
									if (writeAuth) {
										//写入
										boolean ret = true;

										if (addr.contains(";")) {
											String[] addrs = addr.split(";");
											String[] datas = data.split(";");
											LogUtil.e(TAG, "写入多条数据 addr.size=" + addrs.length + " data.size=" + datas.length);
											// Iterates over the data items and uses the address at
											// the same index. A failed block does not stop the
											// loop: later blocks are still written, and the
											// overall result becomes failure.
											for (int a = 0; a < datas.length; a++) {
												boolean write = write(addrs[a], sealNo, datas[a], sealKeyStr, rfidTime);
												if (!write) {
													ret = false;
												}
											}
										} else {
											LogUtil.e(TAG, "写入单条数据");
											ret = write(addr, sealNo, data, sealKeyStr, rfidTime);
										}
										if (ret) {
											if (sealCallback != null)
												try {
													sealCallback.onCallback(getResult(0, "写入成功"));
												} catch (RemoteException e) {
													e.printStackTrace();
												}
										} else {
											if (sealCallback != null)
												try {
													sealCallback.onCallback(getResult(1, "写入失败"));
												} catch (RemoteException e) {
													e.printStackTrace();
												}
										}
									} else {
										if (sealCallback != null)
											try {
												sealCallback.onCallback(getResult(1, "写入权限认证失败"));
											} catch (RemoteException e) {
												e.printStackTrace();
											}
									}
								}
							}
						} else {
							LogUtil.e("Seal", "getSealWriteAuth" + ELECTRONIC_AUTHENTICATION_FAILED + "：" + message);
							if (sealCallback != null)
								try {
									sealCallback.onCallback(getResult(1, message));
								} catch (RemoteException e) {
									e.printStackTrace();
								}
						}
					}
				}
			}

			@Override
			public void onFail(String errorMessage) {
				unregisterReceiver();
				// Shows a toast as well as returning code 1, because the error text from the web
				// call reaches the user only here.
				ToastUtils.showToast(context, ELECTRONIC_AUTHENTICATION_FAILED + " " + errorMessage);
				if (sealCallback != null)
					try {
						sealCallback.onCallback(getResult(1, ELECTRONIC_AUTHENTICATION_FAILED));
					} catch (RemoteException e) {
						e.printStackTrace();
					}
			}

		};
		// Sent after the receiver has been created so that the reply has a listener waiting for
		// it.
		WebControllerImpl.getIntance().getSealWriteAuth(context, broadcastAction, sealKeyType, sealNo);
	}

	/**
	 * Mirrors readAuth with a write random, and re-initialises the reader first because this runs
	 * later, inside the broadcast callback. Token1 and the token2 check both take rfidTime and the
	 * issued key, so the security unit can reject a mismatched timestamp or key.
	 */
	private boolean writeAuth(String sealNo, String sealKeyStr, String rfidTime) {
		//sealInit
		SealMethod.sealInit();
		//获取写随机数
		StringBuffer sealRandomSb = new StringBuffer();
		int ret;
		ret = SealMethod.getSealWriteRandom(sealRandomSb);
		if (ret > 0 && !TextUtils.isEmpty(sealRandomSb)) {
			// 获取token1
			StringBuffer sbMing = new StringBuffer();
			ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealWriteGetTokenOne(sealNo, sealRandomSb.substring(0, 8), rfidTime, sealKeyStr, sbMing);
			if (ret == 0) {
				StringBuffer tokenTwo = new StringBuffer();
				ret = SealMethod.getSealTokenTwo(sbMing.toString(), tokenTwo);
				if (ret > 0 && !TextUtils.isEmpty(tokenTwo)) {

					ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealWriteCheckTokenTwo(sealNo, tokenTwo.substring(0, 16), rfidTime, sealKeyStr);
					if (ret == 0) {
						Log.e(TAG, "-----写认证完成-----");
						return true;
					}
				} else {
					Log.e(TAG, "-----封印秘钥状态不匹配-----");
				}
			} else {
				Log.e(TAG, "-----请检查数据-----");
			}
		}
		return false;
	}

	/**
	 * Writes one block in two exchanges. First the security unit's M1 command selects the address,
	 * and the tag's status, decrypted from the first 2 characters of its answer, must be "0A".
	 * Then M2 carries the encrypted data, and the same "0A" status check is repeated.
	 */
	private boolean write(String addr, String sealNo, String data, String sealKeyStr, String rfidTime) {
		//输出写入的数据是否正确
		LogUtil.e(TAG, "写入数据 addr=" + addr + " data:" + data);
		//获取待读加密块及标志位
		int ret;
		StringBuffer sbMing = new StringBuffer();
		ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealWritegetM1(sealNo, addr, rfidTime, sealKeyStr, sbMing);
		if (ret == 0) {
			//上电复位操作
			StringBuffer getMiSb = new StringBuffer();
			ret = SealMethod.getSealMi(sbMing.toString(), getMiSb);
			if (ret > 0 && !TextUtils.isEmpty(getMiSb)) {
				// 解密数据标志位
				StringBuffer getMingSb = new StringBuffer();
				ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealWritegetMing(sealNo, getMiSb.substring(0, 2), rfidTime, sealKeyStr, getMingSb);
				// The comparison is case-insensitive, so "0a" is accepted too. Any other status
				// stops the write before the data is sent.
				if (ret == 0 && getMingSb.toString().toUpperCase().equals("0A")) {
					//encryDataSb 数据加密后的数据, data 需要加密的数据
					StringBuffer encryDataSb = new StringBuffer();
					ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealWritegetM2(sealNo, data, rfidTime, sealKeyStr, encryDataSb);
					if (ret == 0) {
						// 解密第一组数据
						StringBuffer sbMing2 = new StringBuffer();
						ret = SealMethod.getSealMi(encryDataSb.toString(), sbMing2);
						if (ret > 0 && !TextUtils.isEmpty(sbMing2)) {
							// 解密数据 标志位
							StringBuffer sbMing3 = new StringBuffer();
							ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealWritegetMing(sealNo, sbMing2.substring(0, 2), rfidTime, sealKeyStr, sbMing3);
							if (ret == 0 && sbMing3.toString().toUpperCase().equals("0A")) {
								Log.e(TAG, "-----写完成----- mSealNoStr:" + sealNo + " dataStr:" + data);
								return  true;
							}
						}
					}
				}
			}

		}
		return false;

	}


	/**
	 * Expects exactly two keys from the server: index 0 becomes the new update key and index 1 is
	 * the write key for the handshake. The parameter named sealKeyStr is the block address ("06"
	 * from sealUpdate), not a key.
	 */
	private void getSealKeyUpdateAuth(Context context, String updateType, String sealNo, String sealKeyStr, ISealCallback sealCallback) {
		String broadcastAction = BroadcastUtil.getInstance().getRandomBoradcastName(context);
		//拦截广播
		new WebBroadcastReceiver(context, broadcastAction) {
			@Override
			public void onSuccess(String message) {
				unregisterReceiver();
				if (!TextUtils.isEmpty(message)) {
					RFIDUpdateAuth sealUpdateAuth = ToolGson2.getBean(context, message, RFIDUpdateAuth.class);
					if (sealUpdateAuth != null) {
						if ("1".equals(sealUpdateAuth.getRT_F())) {
							// A null list or any count other than two is reported as a permission
							// failure, so a partial key set is never used.
							if (sealUpdateAuth.getSealKey() != null && sealUpdateAuth.getSealKey().size() == 2) {
								String updateKeyStr = sealUpdateAuth.getSealKey().get(0);
								String writeKeyStr = sealUpdateAuth.getSealKey().get(1);
								String rfidTime = DateUtil.getRFIDTime();
								//更新权限认证
								boolean readUpdate = updateAuth(rfidTime, sealNo, writeKeyStr);
								if (readUpdate) {
									//写入
									boolean write = update(sealKeyStr, sealNo, rfidTime, writeKeyStr, updateKeyStr);
									if (write) {
										try {
											if (sealCallback != null)
												sealCallback.onCallback(getResult(0, "更新权限成功"));
										} catch (RemoteException e) {
											e.printStackTrace();
										}
									} else {//写入更新权限失败
										try {
											if (sealCallback != null)
												sealCallback.onCallback(getResult(1, "更新权限失败"));
										} catch (RemoteException e) {
											e.printStackTrace();
										}
									}
								} else {//更新权限认证失败
									try {
										if (sealCallback != null)
											sealCallback.onCallback(getResult(1, GET_UPDATE_PERMISSION_FAILED));
									} catch (RemoteException e) {
										e.printStackTrace();
									}
								}
							} else {//获取密钥失败
								try {
									if (sealCallback != null)
										sealCallback.onCallback(getResult(1, GET_UPDATE_PERMISSION_FAILED));
								} catch (RemoteException e) {
									e.printStackTrace();
								}
							}
						} else {//获取更新权限接口返回失败
							try {
								if (sealCallback != null)
									sealCallback.onCallback(getResult(1, "获取更新权限接口返回失败"));
							} catch (RemoteException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}

			@Override
			public void onFail(String errorMessage) {
				unregisterReceiver();
				LogUtil.e(TAG, errorMessage);
				ToastUtils.showToast(context, "电子封印获取密钥更新认证权限失败" + errorMessage);
				try {
					if (sealCallback != null)
						sealCallback.onCallback(getResult(1, "电子封印获取密钥更新认证权限接口返回失败"));
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		};
		// The request carries the update type and the default key, not the seal number, so the
		// server reply does not depend on which tag is present.
		WebControllerImpl.getIntance().getSealKeyUpdateAuth(context, broadcastAction, updateType, DEFAULT_AUTH_KEY);
	}

	//写认证获取更新权限
	private void getSealKeyUpdateAuth(Context context, String updateType, String sealNo, String sealKeyStr, String mSealKidStr, ISealCallback sealCallback) {
		// Unlike the five-argument overload, the handshake and block write use the write-task key
		// passed in, and only index 0 of the server's keys is used as the new update key. Two keys
		// must still be returned. mSealKidStr is the block address.
		String broadcastAction = BroadcastUtil.getInstance().getRandomBoradcastName(context);
		//拦截广播
		new WebBroadcastReceiver(context, broadcastAction) {
			@Override
			public void onSuccess(String message) {
				unregisterReceiver();
				if (!TextUtils.isEmpty(message)) {
					RFIDUpdateAuth sealUpdateAuth = ToolGson2.getBean(context, message, RFIDUpdateAuth.class);
					if (sealUpdateAuth != null) {
						if ("1".equals(sealUpdateAuth.getRT_F())) {
							if (sealUpdateAuth.getSealKey() != null && sealUpdateAuth.getSealKey().size() == 2) {
								String rfidTime = DateUtil.getRFIDTime();
								//更新权限认证
								boolean readUpdate = updateAuth(rfidTime, sealNo, sealKeyStr);
								if (readUpdate) {
									//写入
									String updateKeyStr = sealUpdateAuth.getSealKey().get(0);
									String writeKeyStr = sealKeyStr;
									boolean write = update(mSealKidStr, sealNo, rfidTime, writeKeyStr, updateKeyStr);
									if (write) {
										try {
											if (sealCallback != null)
												sealCallback.onCallback(getResult(0, "更新权限成功"));
										} catch (RemoteException e) {
											e.printStackTrace();
										}
									} else {//写入更新权限失败
										try {
											if (sealCallback != null)
												sealCallback.onCallback(getResult(1, "更新权限失败"));
										} catch (RemoteException e) {
											e.printStackTrace();
										}
									}
								} else {//更新权限认证失败
									try {
										if (sealCallback != null)
											sealCallback.onCallback(getResult(1, GET_UPDATE_PERMISSION_FAILED));
									} catch (RemoteException e) {
										e.printStackTrace();
									}
								}
							} else {//获取密钥失败
								try {
									if (sealCallback != null)
										sealCallback.onCallback(getResult(1, GET_UPDATE_PERMISSION_FAILED));
								} catch (RemoteException e) {
									e.printStackTrace();
								}
							}
						} else {//获取更新权限接口返回失败
							try {
								if (sealCallback != null)
									sealCallback.onCallback(getResult(1, "获取更新权限接口返回失败"));
							} catch (RemoteException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}

			@Override
			public void onFail(String errorMessage) {
				unregisterReceiver();
				LogUtil.e(TAG, errorMessage);
				try {
					if (sealCallback != null)
						sealCallback.onCallback(getResult(1, "电子封印获取密钥更新认证权限接口返回失败"));
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}

		};
		// The outcome reaches sealCallback only through this receiver, which is registered before
		// the request is sent.
		WebControllerImpl.getIntance().getSealKeyUpdateAuth(context, broadcastAction, updateType, DEFAULT_AUTH_KEY);
	}

	//先获取写认证权限，再以其中的更新任务密钥获取更新权限
	private void getSealWriteAuthForUpdate(Context context, String sealKeyType, String mUpdateType, String mSealUpdateDataAddStr, String sealNo, ISealCallback sealCallback) {
		// Chains two web requests. The write authorization reply is scanned for task type "00"
		// entries, and each one starts its own update authorization request using that entry's key
		// truncated to 96 characters.
		String broadcastAction = BroadcastUtil.getInstance().getRandomBoradcastName(context);
		//拦截广播
		new WebBroadcastReceiver(context, broadcastAction) {
			@Override
			public void onSuccess(String message) {
				unregisterReceiver();
				if (!TextUtils.isEmpty(message)) {
					RFIDWriteAuth sealWriteAuth = ToolGson2.getBean(context, message, RFIDWriteAuth.class);
					if (sealWriteAuth != null) {
						if ("1".equals(sealWriteAuth.getRT_F())) {
							Log.e("tag", "----------电子封印获取写认证权限成功");
							List<RFIDWriteAuth.Auths> auths = sealWriteAuth.getSealAuths();
							// As in getSealWriteAuth, only the first eight entries are examined,
							// and each matching entry starts a separate request and callback.
							for (int i = 0; i < 8; i++) {
								if (auths.get(i).getTaskType().equals("00")) {
									getSealKeyUpdateAuth(context, mUpdateType, sealNo, auths.get(i).getSealKey().substring(0, 96), mSealUpdateDataAddStr, sealCallback);
								}
							}
						} else {
							try {
								if (sealCallback != null)
									sealCallback.onCallback(getResult(1, ELECTRONIC_AUTHENTICATION_FAILED));
							} catch (RemoteException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}

			@Override
			public void onFail(String errorMessage) {
				unregisterReceiver();
				LogUtil.e(TAG, errorMessage);
				Log.e("tag", "----------电子封印获取写认证权限失敗");
				try {
					if (sealCallback != null)
						sealCallback.onCallback(getResult(1, "电子封印获取写认证权限接口返回失败"));
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}

		};
		// The default key is sent where getSealWriteAuth sends the seal number.
		WebControllerImpl.getIntance().getSealWriteAuth(context, broadcastAction, sealKeyType, DEFAULT_AUTH_KEY);
	}

	/**
	 * Same handshake as writeAuth, but it starts from the tag's update random. The security unit's
	 * write token calls are reused with the key supplied by the caller.
	 */
	private boolean updateAuth(String rfidTime, String sealNo, String keyStr) {
		//SealInit
		SealMethod.sealInit();
		//获取更新随机数
		StringBuffer sealRandomSb = new StringBuffer();
		int ret;
		ret = SealMethod.getSealUpdateRandom(sealRandomSb);
		LogUtil.e(TAG, "updateAuth ret=" + ret + " sealRandomSb=" + sealRandomSb);
		if (ret > 0 && !TextUtils.isEmpty(sealRandomSb)) {
			// 获取token1
			StringBuffer sbMing = new StringBuffer();
			ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealWriteGetTokenOne(sealNo, sealRandomSb.substring(0, 8), rfidTime, keyStr, sbMing);

			if (ret == 0) {
				StringBuffer tokenTwo = new StringBuffer();
				ret = SealMethod.getSealTokenTwo(sbMing.toString(), tokenTwo);
				if (ret > 0 && !TextUtils.isEmpty(tokenTwo)) {
					ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealWriteCheckTokenTwo(sealNo, tokenTwo.substring(0, 16), rfidTime, keyStr);
					if (ret == 0) {
						Log.e("tag", "-----更新认证完成-----");
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * @param addrStr   写入地址 addr
	 * @param sealNo    RFID卡号
	 * @param time      RFID时间
	 * @param rfidkeyId 写权限密钥
	 * @param writeKey  更新权限密钥
	 */
	private boolean update(String addrStr, String sealNo, String time, String rfidkeyId, String writeKey) {
		//获取待读加密块及标志位
		int ret;
		// Same two-exchange sequence and "0A" status checks as write(). The difference is the
		// second command, which the security unit builds from the new update key (writeKey)
		// instead of from caller data, all under the rfidkeyId authorization key.
		StringBuffer sbMing = new StringBuffer();
		ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealWritegetM1(sealNo, addrStr, time, rfidkeyId, sbMing);
		if (ret == 0) {
			//上电复位操作
			StringBuffer getMiSb = new StringBuffer();
			ret = SealMethod.getSealMi(sbMing.toString(), getMiSb);
			if (ret > 0 && !TextUtils.isEmpty(getMiSb)) {
				// 解密数据标志位
				StringBuffer getMingSb = new StringBuffer();
				ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealWritegetMing(sealNo, getMiSb.substring(0, 2), time, rfidkeyId, getMingSb);
				if (ret == 0 && getMingSb.toString().toUpperCase().equals("0A")) {
					//数据加密后的数据
					StringBuffer encryDataSb = new StringBuffer();
					ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealUpdategetMi(sealNo, writeKey, time, rfidkeyId, encryDataSb);
					if (ret == 0) {
						// 解密第一组数据
						StringBuffer sbMing2 = new StringBuffer();
						ret = SealMethod.getSealMi(encryDataSb.toString(), sbMing2);
						if (ret > 0 && !TextUtils.isEmpty(sbMing2)) {
							// 解密数据 标志位
							StringBuffer sbMing3 = new StringBuffer();
							ret = SecurityUnitManager2.getInstance().getSafetyUnit2().sealWritegetMing(sealNo, sbMing2.substring(0, 2), time, rfidkeyId, sbMing3);
							if (ret == 0 && sbMing3.toString().toUpperCase().equals("0A")) {
								Log.e("tag", "-----更新完成-----");
								return true;
							}
						}
					}
				}
			}

		}

		return false;
	}




	/* *************************************************** */

	/**
	 * 防碰撞并选卡
	 */
	public ReturnResult sealAntiCollisionAndSelect(Context context) {
		// The code is the raw native return value, so its success value follows the native call
		// rather than the 0/1 scheme used by the flows above. The single data entry is the
		// reader's output, possibly empty.
		StringBuffer outback = new StringBuffer();

		int ret = SealMethod.sealAntiCollisionAndSelect(outback);

		ReturnResult result = new ReturnResult();
		result.setCode(ret);
		List<String> strings = new ArrayList<>();
		strings.add(outback.toString());
		result.setDatas(strings);


		return result;
	}

	/**
	 * 寻卡
	 */
	public ReturnResult sealRequest(Context context) {
		// Native convention: the select() flow treats 0 from sealRequest as success.
		StringBuffer outback = new StringBuffer();

		int ret = SealMethod.sealRequest(outback);

		ReturnResult result = new ReturnResult();
		result.setCode(ret);
		List<String> strings = new ArrayList<>();
		strings.add(outback.toString());
		result.setDatas(strings);

		return result;
	}

	/**
	 * 防碰撞
	 */
	public ReturnResult sealAntiCollision(Context context) {
		StringBuffer outback = new StringBuffer();

		// Native convention: the select() flow treats a positive return from sealAntiCollision as
		// success, so a 0 code here does not mean success.
		int ret = SealMethod.sealAntiCollision(outback);

		ReturnResult result = new ReturnResult();
		result.setCode(ret);
		List<String> strings = new ArrayList<>();
		strings.add(outback.toString());
		result.setDatas(strings);

		return result;
	}

	/**
	 * 选卡
	 *
	 * @param inbuff
	 */
	public ReturnResult sealSelect(Context context, String inbuff) {
		StringBuffer outback = new StringBuffer();

		// inbuff is passed to the reader unchanged. select() passes the first 12 characters of the
		// anticollision output here.
		int ret = SealMethod.sealSelect(inbuff, outback);

		ReturnResult result = new ReturnResult();
		result.setCode(ret);
		List<String> strings = new ArrayList<>();
		strings.add(outback.toString());
		result.setDatas(strings);


		return result;
	}

	/**
	 * 获取读随机数
	 *
	 * @param sealKeyType 密钥类型
	 */
	public ReturnResult getSealReadRandom(Context context, String sealKeyType) {
		StringBuffer outback = new StringBuffer();

		// readAuth requires a positive code and uses only the first 8 characters of this output.
		int ret = SealMethod.getSealReadRandom(sealKeyType, outback);

		ReturnResult result = new ReturnResult();
		result.setCode(ret);
		List<String> strings = new ArrayList<>();
		strings.add(outback.toString());
		result.setDatas(strings);

		return result;
	}

	/**
	 * 获取写随机数
	 */
	public ReturnResult getSealWriteRandom(Context context) {
		StringBuffer outback = new StringBuffer();

		// writeAuth applies the same rule: a positive code, then the first 8 characters.
		int ret = SealMethod.getSealWriteRandom(outback);

		ReturnResult result = new ReturnResult();
		result.setCode(ret);
		List<String> strings = new ArrayList<>();
		strings.add(outback.toString());
		result.setDatas(strings);

		return result;
	}

	/**
	 * 获取更新随机数
	 */
	public ReturnResult getSealUpdateRandom(Context context) {
		StringBuffer outback = new StringBuffer();

		// updateAuth uses this random the same way as the read and write randoms.
		int ret = SealMethod.getSealUpdateRandom(outback);

		ReturnResult result = new ReturnResult();
		result.setCode(ret);
		List<String> strings = new ArrayList<>();
		strings.add(outback.toString());
		result.setDatas(strings);

		return result;
	}

	/**
	 * 获取token2
	 *
	 * @param inbuff token1
	 */
	public ReturnResult getSealTokenTwo(Context context, String inbuff) {
		StringBuffer outback = new StringBuffer();

		// The flows above keep only the first 16 characters of this output before the security
		// unit checks it.
		int ret = SealMethod.getSealTokenTwo(inbuff, outback);

		ReturnResult result = new ReturnResult();
		result.setCode(ret);
		List<String> strings = new ArrayList<>();
		strings.add(outback.toString());
		result.setDatas(strings);

		return result;
	}

	/**
	 * 获取上电复位信息
	 */
	public ReturnResult getSealMi(Context context, String inbuff) {
		StringBuffer outback = new StringBuffer();

		// Sends an encrypted command to the tag. The flows above use the first 32 characters of
		// its answer for reads and the first 2 characters for write status checks.
		int ret = SealMethod.getSealMi(inbuff, outback);

		ReturnResult result = new ReturnResult();
		result.setCode(ret);
		List<String> strings = new ArrayList<>();
		strings.add(outback.toString());
		result.setDatas(strings);

		return result;
	}

	/**
	 * 初始化铅封
	 */
	public ReturnResult sealInit(Context context) {
		ReturnResult result = new ReturnResult();
		// Starts at 1 and becomes 0 only if sealInit returns without throwing. The exception
		// itself is swallowed, so callers see only the code.
		int code = 1;
		try {
			SealMethod.sealInit();
			code = 0;
		} catch (Exception e) {

		}
		result.setCode(code);
		result.setDatas(new ArrayList<String>());
		return result;
	}

	/**
	 * 反初始化铅封
	 */
	public ReturnResult sealDeInit(Context context) {
		ReturnResult result = new ReturnResult();
		// Same scheme as sealInit: any exception during de-initialisation is reported only as code
		// 1.
		int code = 1;
		try {
			SealMethod.sealDeInit();
			code = 0;
		} catch (Exception e) {

		}
		result.setCode(code);
		result.setDatas(new ArrayList<String>());
		return result;
	}

	/**
	 * 铅封获取uid
	 */
	public ReturnResult sealReadUid(Context context) {
		StringBuffer outback = new StringBuffer();

		// Returns the raw UID without the six-zero prefix and XOR value that select() adds on the
		// non-standard device path.
		int ret = SealMethod.sealReadUid(outback);

		ReturnResult result = new ReturnResult();
		result.setCode(ret);
		List<String> strings = new ArrayList<>();
		strings.add(outback.toString());
		result.setDatas(strings);

		return result;
	}

}
