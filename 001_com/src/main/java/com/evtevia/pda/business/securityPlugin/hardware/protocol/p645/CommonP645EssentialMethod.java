/*
 * Adapts the plugin's ICommunicate for the shared 645 transfer class. It passes
 * Constant.devicePort(communicate) together with the protocol to the parent, which does all the
 * sending and receiving.
 */
package com.evtevia.pda.business.securityPlugin.hardware.protocol.p645;

import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.hardware.hardware.ICommunicate;
import com.evtevia.pda.hardware.protocol.p645.P645Protocol;

/**
 * 645收发 over a channel of Constant.CommType.
 */
public class CommonP645EssentialMethod extends com.evtevia.pda.hardware.protocol.p645.CommonP645EssentialMethod {

    public CommonP645EssentialMethod(P645Protocol protocol, ICommunicate communicate) {
        super(protocol, Constant.devicePort(communicate));
    }
}
