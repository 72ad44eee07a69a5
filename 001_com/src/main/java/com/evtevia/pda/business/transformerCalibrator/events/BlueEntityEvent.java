/*
 * Immutable event that carries the BlueDeviceEntity of a Bluetooth connection notice to whoever
 * receives it.
 */
package com.evtevia.pda.business.transformerCalibrator.events;

import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueDeviceEntity;

/**
 * 蓝牙连接通知
 */
public class BlueEntityEvent {
    private final BlueDeviceEntity entity;

    public BlueEntityEvent(BlueDeviceEntity entity) {
        this.entity = entity;
    }

    public BlueDeviceEntity getEntity() {
        return entity;
    }
}
