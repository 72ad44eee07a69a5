// Stand-in for the MIP mobile-portal SDK (com.peltarex.mam): the token reply of the portal's sign-in service.
package com.peltarex.mam.Internal.sdk;

public class OAuthResponse extends BaseResponse {
    public String accessToken;
    public String mamid;
}
