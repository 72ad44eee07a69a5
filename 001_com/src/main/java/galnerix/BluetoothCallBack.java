/*
 * Events that ChatThread reports: decoded tag codes with signal, basic-info success, inventory
 * mode and connection state.
 */
package galnerix;

public interface BluetoothCallBack {

    void onResult(String data, int rssi);

    void isGetBasicInfo(boolean ret);

    void isInventory(boolean isInventory);

    void connect(boolean isConnect);

}
