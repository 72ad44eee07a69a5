/*
 * Selects channel 2 for the old library; the Shell path is the same as its parent's.
 */
package com.evtevia.pda.hardware.hardware;

/**
 * 安全单元硬件模块(二代): as A1BSafetyUnitModule, on the old library's channel type 2.
 */
public class A1BSafetyUnitModule2 extends A1BSafetyUnitModule {

    @Override
    protected int getType() {
        return 2;
    }
}
