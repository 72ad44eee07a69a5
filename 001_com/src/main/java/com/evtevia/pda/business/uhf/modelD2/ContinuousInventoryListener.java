/*
 * Callbacks for ContinuousInventoryWorker: onTagInventory for each tag the reader reports, and
 * onFinished once when a run ends. The worker catches and logs a RemoteException thrown by either.
 */
package com.evtevia.pda.business.uhf.modelD2;

import android.os.RemoteException;

import com.ralvivan.bluetoothlibrary.support.uhf_blue.blueluodanD2.openapi.uhf.UhfD2;

/**
 * 连续盘点回调
 */
public abstract class ContinuousInventoryListener {

    public abstract void onTagInventory(UhfD2.UII epc, UhfD2.UmdFrequencyPoint frequency, Integer antennaPortNo,
                                        UhfD2.UmdRssi rssi) throws RemoteException;

    public abstract void onFinished() throws RemoteException;
}
