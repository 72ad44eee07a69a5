package com.evtevia.pda.hzaidl;

/**
 * aidl服务
 */

public abstract class AIDLBinder extends IHZAidl.Stub {


}
