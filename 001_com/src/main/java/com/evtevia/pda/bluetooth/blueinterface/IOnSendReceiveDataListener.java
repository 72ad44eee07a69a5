/*
 * Callbacks for raw byte sends and receives; a failed send hands back its bytes with a message.
 */
package com.evtevia.pda.bluetooth.blueinterface;

public interface IOnSendReceiveDataListener {

    void onSendDataSuccess(byte[] data);

    void onSendDataError(byte[] data, String msg);

    void onReceiveDataSuccess(byte[] data);

    void onReceiveDataError(String msg);
}
