/*
 * Builds CommonResults objects pre-filled with a code and message taken from
 * CommonResultsConstant, one static method per outcome. Most methods return a new object on each
 * call. dbInvokeResult instead overwrites a result the caller passes in. The Bluetooth helper
 * starts from a success result and adds device fields to it.
 */
package com.evtevia.pda;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.evtevia.pda.common.aidl.CommonResults;

/**
 *  AIDL数据结构生产工厂，生产最基本的三种类型，操作成功，操作失败和自定义错误异常
 *
 */
public class CommonResultsFactory {



    /**
     * Uses the generic failure code "-1" rather than "1", with a message saying the real data
     * comes through a callback instead.
     */
    public static CommonResults noReturnResults(){
        return new CommonResults(CommonResultsConstant.ERROR_CUSTOM.getCode(),"此处没有返回数据，请从回调获取");

    }




    /**
     * AIDL服务未连接
     * @return
     */
    public static CommonResults serviceExceptionResults(){
        return new CommonResults(CommonResultsConstant.ERROR_SERVICE_EXCEPTION.getCode(),CommonResultsConstant.ERROR_SERVICE_EXCEPTION.getMsg());

    }




    /**
     * 远程异常结果
     * @return
     */
    public static CommonResults remoteExceptionResults(){
        return new CommonResults(CommonResultsConstant.ERROR_REMOTE_EXCEPTION.getCode(),CommonResultsConstant.ERROR_REMOTE_EXCEPTION.getMsg());

    }


    /**
     * 参数解析异常结果
     * @return
     */
    public static CommonResults parametersExceptionResults(){
        return new CommonResults(CommonResultsConstant.ERROR_PARAMETERS_EXCEPTION.getCode(),CommonResultsConstant.ERROR_PARAMETERS_EXCEPTION.getMsg());

    }






    /**
     * 方法执行异常结果
     * @return
     */
    public static CommonResults methodInvokeExceptionResults(){


        return new CommonResults(CommonResultsConstant.ERROR_METHOD_INVOKE_EXCEPTION.getCode(),CommonResultsConstant.ERROR_METHOD_INVOKE_EXCEPTION.getMsg());
    }








    /**
     * 找不到类
     * @param name
     * @return
     */
    public static CommonResults classNotFoundResults(String name){
        CommonResults results=new CommonResults(CommonResultsConstant.ERROR_CLASS_NOT_FOUND.getCode(),CommonResultsConstant.ERROR_CLASS_NOT_FOUND.getMsg());
        // TextUtils.isEmpty treats both null and "" as empty. With name "Foo" the message becomes
        // "找不到类:Foo".
        if(TextUtils.isEmpty(name)){
            results.setMsg("类名为空！");
        }else {
            results.setMsg(CommonResultsConstant.ERROR_CLASS_NOT_FOUND.getMsg()+":"+name);

        }
        return results;

    }

    /**
     * 找不到类
     * @return
     */
    public static CommonResults classNotFoundResults(){

        // Passing null always takes the empty-name branch, so this overload's message is always
        // "类名为空！".
        return classNotFoundResults(null);
    }


    /**
     * 自定义结果
     * @param msg
     * @return
     */
    public static CommonResults customErrorResults(String msg){
        // A null or empty msg falls back to the default "失败"; the code stays "-1" either way.
        return new CommonResults(CommonResultsConstant.ERROR_CUSTOM.getCode(), TextUtils.isEmpty(msg)?CommonResultsConstant.ERROR_CUSTOM.getMsg():msg);
    }

    /**
     * 成功结果
     * @return
     */
    public static CommonResults successResults(){
        return new CommonResults(CommonResultsConstant.SUCCESS.getCode(), CommonResultsConstant.SUCCESS.getMsg());
    }


    /**
     * 这回出现数据库方法未执行
     * @param results
     * @return
     */
    public static CommonResults dbInvokeResult(CommonResults results){
        // Mutates and returns the same instance the caller passed, replacing any earlier code and
        // message; a null argument throws NullPointerException.
        results.setCode(CommonResultsConstant.ERROR_DB_INVOKE_EXCEPTION.getCode());
        results.setMsg(CommonResultsConstant.ERROR_DB_INVOKE_EXCEPTION.getMsg());

        return results;
    }


    @SuppressLint("MissingPermission")
    public static CommonResults  bluetoothConnectListener( BluetoothDevice device,String state){
        // Starts from a success result with code "1", then adds the device address, the caller's
        // state string and the device name as entries; a null device throws NullPointerException.
        CommonResults results =successResults();
        results.addResult("bluetoothAddr",device.getAddress());
        results.addResult("state",state);
        results.addResult("bluetoothName",device.getName());
        return results;

    }





}
