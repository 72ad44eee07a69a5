// Stand-in for the MIP mobile-portal SDK (com.peltarex.mam): the portal's answer to an authorisation request.
package com.peltarex.mam.Internal.sdk;

public class SendAuth {

    public static class Resp {
        /** 0 granted, -2 cancelled, -4 refused */
        public int errCode;
        public String authCode;
        public String mState;
    }
}
