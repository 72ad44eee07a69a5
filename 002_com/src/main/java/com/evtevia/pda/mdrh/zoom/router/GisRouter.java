/*
 * Forwards map and location requests to the GisManager singleton for the given context. Most
 * operations return "true" at once. isInit returns the init state as text, and
 * getLastValidLocation returns the manager's string. getLocation instead answers later, passing
 * the coordinates to the listener as LocationResult JSON with code 1.
 */
package com.evtevia.pda.mdrh.zoom.router;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.google.gson.Gson;
import com.evtevia.pda.gis.GisManager;
import com.evtevia.pda.gis.LocationCallback;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.gis.GisCallbackRequest;
import com.evtevia.pda.model.gis.LocationResult;

public class GisRouter extends BaseOperateRouter {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public String handleResult(final Context context, RequestBean requestBean, final CompleteListener completeListener) {
        // Method names carry a prefix before an underscore; for example "prefix_startLocate"
        // yields "startLocate". Only the segment after the first underscore is matched. A name
        // without an underscore throws here, since nothing in this method catches it.
        String[] nameParts = requestBean.getMethodName().split("_");
        String methodName = nameParts[1];
        switch (methodName) {
            case "initMap":
                GisCallbackRequest request = new Gson().fromJson(requestBean.getParamJson(), GisCallbackRequest.class);
                GisManager.getInstance(context).initMap(request.getAuthKey());
                break;
            case "isInit":
                boolean isInit = GisManager.getInstance(context).isInit();
                return isInit + "";
            case "startLocate":
                GisManager.getInstance(context).startLocate();
                break;
            case "stopLocate":
                GisManager.getInstance(context).stopLocate();
                break;
            case "getLocation":
                // The callback runs when GisManager delivers a fix. handleResult has already
                // returned "true" by then, so the coordinates reach the caller only through the
                // listener.
                GisManager.getInstance(context).getLocation(new LocationCallback.Stub() {
                    @Override
                    public void onResult(double lat, double lon) {
                        LocationResult result = new LocationResult();
                        result.setLat(lat);
                        result.setLon(lon);
                        completeListener.complete(1, new Gson().toJson(result));
                    }
                });
                break;
            case "unInitMap":
                GisManager.getInstance(context).unInitMap();
                break;
            case "getLastValidLocation":
                return GisManager.getInstance(context).getLastValidLocation();

        }
        // initMap, startLocate, stopLocate and unInitMap are done here; the router takes null as an error
        return "true";
    }
}
