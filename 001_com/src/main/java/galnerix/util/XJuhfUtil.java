/*
 * Drives a Bluetooth UHF RFID reader. Commands are built as Frame objects and sent through the
 * BluetoothUtil singleton, while tag reads from the Bluetooth callback are buffered in a pool.
 * During an inventory, a timer drains that pool every 300 ms and passes one read at a time to a
 * main-thread handler, which forwards it to the registered listener. Connection, inventory and
 * basic-info status skip the pool and go straight to the same listener. initBluetooth must run
 * first so reads reach the pool, and startInventory and stopInventory bracket the timer.
 */
package galnerix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evtevia.pda.business.securityPlugin.app.util.SharedPrefsUtils;
import com.evtevia.pda.business.uhf.entity.RFIDInfoBean;
import com.evtevia.pda.business.uhf.utils.RFIDInfoBeanPool;
import com.evtevia.pda.hardware.frame.edevice.Frame;

import java.util.Timer;
import java.util.TimerTask;

import galnerix.BluetoothCallBack;
import galnerix.entity.LabelPC;
import galnerix.entity.LabelPower;

public class XJuhfUtil {

  private static XJuhfUtil instance;

  /**
   * Fallback device address used by the inventory and power commands when no "ADDRESS_XUJI"
   * preference is stored.
   */
  final String defalut_address = "010000000000";
  /**
   * Overwritten by every command before it builds its frame, so it only holds the address of the
   * last command sent.
   */
  String address = "";
  final int type = -1;
  final int control = 0x40;
  private Timer timer;
  private static final int MSG_INVENTORY = 0X44E;
  /**
   * Buffer between the Bluetooth callback, which adds reads, and the timer task, which polls them;
   * stopTimer empties it.
   */
  private RFIDInfoBeanPool pool = new RFIDInfoBeanPool();

  public XJuhfUtil() {
  }

  /**
   * Created lazily on first call, but the public constructor still allows separate instances, each
   * with its own pool, timer and listener.
   */
  public static XJuhfUtil getInstance() {
    if (instance == null) {
      synchronized (XJuhfUtil.class) {
        if (instance == null) {
          instance = new XJuhfUtil();
        }
      }
    }
    return instance;
  }


  /**
   * 初始化蓝牙
   */
  public void initBluetooth(Context context) {
    BluetoothUtil.getInstance().setOnBluetoothCallback(new BluetoothCallBack() {
      @Override
      public void onResult(String data, int rssi) {
        // Reads go only into the pool; they reach inventory() only while a timer started by
        // startInventory is draining it.
        pool.add(new RFIDInfoBean(data, rssi));
      }

      @Override
      public void connect(boolean isConnect) {
        if (inventoryListener != null) {
          inventoryListener.isConnect(isConnect);
        }
      }

      @Override
      public void isInventory(boolean inventory) {
        if (inventoryListener != null) {
          inventoryListener.isInventory(inventory);
        }
      }

      @Override
      public void isGetBasicInfo(boolean isBasicInfo) {
        if (inventoryListener != null) {
          inventoryListener.isGetBasicInfo(isBasicInfo);
        }
      }

    });

    BluetoothUtil.getInstance().openBluetooth(context);
  }

  public void getXJAdress() {
    // Uses a fixed all-A address instead of the stored one, and leaves it in the field until the
    // next command reloads the preference.
    address = "AAAAAAAAAAAA";
    Frame frame =
        new Frame(type, address, 0, control, 257,
                  null);
    BluetoothUtil.getInstance().sendData(frame.getFrameString(), true);
  }

  public void startInventory() {
    LabelPC labelPC = new LabelPC();
    labelPC.setLabelCorner("00");
    labelPC.setChoiceFlag("00");
    labelPC.setPcMode("01");
    labelPC.setPcZq("0000");
    labelPC.setTidLength("");

    // Reloaded on every call, so a newly saved address takes effect on the next command.
    address = SharedPrefsUtils.getString("ADDRESS_XUJI", defalut_address);
    Frame frame =
        new Frame(type, address, 1, control, 8197,
                  labelPC.fromString());
    BluetoothUtil.getInstance().sendData(frame.getFrameString(), true);
    // The timer starts right after sending, whether or not the reader acts on the command.
    startCallback();

  }

  public void stopInventory() {
    address = SharedPrefsUtils.getString("ADDRESS_XUJI", defalut_address);
    Frame frame =
        new Frame(type, address, 1, control, 8195,
                  null);
    BluetoothUtil.getInstance().sendData(frame.getFrameString(), false);
    // Clearing the pool drops reads that were buffered but not yet delivered.
    stopTimer();
  }


  public void setPower(String frequencyBand, String power) {
    LabelPower labelPower = new LabelPower();
    labelPower.setPower(power);
    labelPower.setFrequencyBand(frequencyBand);
    labelPower.setFrequencyHopping("01");
    labelPower.setFrequencyPoint("00");
    labelPower.setRfidSpeed("00");
    labelPower.setAntiCollision("02");
    labelPower.setRepeatTime("0");
    address = SharedPrefsUtils.getString("ADDRESS_XUJI", defalut_address);
    Frame frame =
        new Frame(type, address, 1, control, 8194,
                  labelPower.fromString());
    BluetoothUtil.getInstance().sendData(frame.getFrameString(), false);

  }

  public boolean isOpen() {
    return BluetoothUtil.getInstance().isOpen();
  }

  public boolean isConnect() {
    return BluetoothUtil.getInstance().isConnect();
  }

  public boolean isInventroy() {
    return BluetoothUtil.getInstance().isInventroy();
  }

  private XJuhfInventoryListener inventoryListener;

  public void setXJuhfInventoryListener(XJuhfInventoryListener listener) {
    this.inventoryListener = listener;
  }

  public interface XJuhfInventoryListener {
    void inventory(String barcode, int rssi);

    void isConnect(boolean isConnect);

    void isInventory(boolean inventory);

    void isGetBasicInfo(boolean isBasicInfo);
  }

  private void startCallback() {
    // Only the newest Timer is kept in the field, so stopTimer can cancel only that one.
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        Message msg = Message.obtain();
        msg.what = MSG_INVENTORY;
        // One bean is delivered per tick, about 3.3 per second; for example, 10 buffered reads
        // take about 3 seconds to reach the listener. When the pool is empty, the message is not
        // sent.
        RFIDInfoBean rfidInfoBean = pool.poll();
        Bundle data;
        if (rfidInfoBean != null) {
          data = new Bundle();
          data.putString("barCode", rfidInfoBean.getUiiStr());
          data.putInt("rssi", rfidInfoBean.getRssi());
          msg.setData(data);
          inventoryHandler.sendMessage(msg);
        }
      }
    }, 0, 300);
  }

  /**
   * The field is not reset to null, and cancelling an already cancelled Timer has no effect, so
   * repeated stops are harmless.
   */
  private void stopTimer() {
    if (timer != null) {
      timer.cancel();
    }
    pool.clear();
  }

  @SuppressLint("HandlerLeak")
  private Handler inventoryHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == MSG_INVENTORY) {
        Bundle data = msg.getData();
        String barCode = data.getString("barCode");
        int rssi = data.getInt("rssi");
        if (inventoryListener != null) {
          inventoryListener.inventory(barCode, rssi);
        }
      }
    }
  };

}
