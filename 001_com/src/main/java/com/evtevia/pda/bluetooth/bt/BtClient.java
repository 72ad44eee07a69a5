/*
 * Opens an insecure RFCOMM socket to the remote device using the inherited SPP_UUID and hands it
 * to the inherited loopRead, after closing any earlier connection.
 */
package com.evtevia.pda.bluetooth.bt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

public class BtClient extends BtBase
{
    public BtClient(Listener listener) {
        super(listener);
    }

    public void connect(BluetoothDevice remote)
    {
        close();
        try
        {
            final BluetoothSocket socket = remote.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            // loopRead runs on a pool thread, so connect returns without waiting on the socket.
            Util.EXECUTOR.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    loopRead(socket);
                }
            });
        }
        catch (Throwable e)
        {
            close();
        }
    }
}
