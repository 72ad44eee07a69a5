// Stand-in for the MIP mobile-portal SDK (com.peltarex.mam): receives the portal's authorisation answer.
package com.peltarex.mam.Internal.sdk;

public interface IYDMHAPIEventHandler {
    void onResp(SendAuth.Resp resp);
}
