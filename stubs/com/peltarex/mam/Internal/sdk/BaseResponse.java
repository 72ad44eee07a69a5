// Stand-in for the MIP mobile-portal SDK (com.peltarex.mam): a reply of the portal's sign-in service.
package com.peltarex.mam.Internal.sdk;

public class BaseResponse {
    public String resultCode;
    public String resultDesc;
}
