/*
 * An event type with no fields, whose constructor only writes an empty debug log line.
 */
package com.evtevia.pda.business.transformerCalibrator.events;

import android.util.Log;

public class BlueConnectedEvent {
    public BlueConnectedEvent() {
        Log.d("","");
    }
}
