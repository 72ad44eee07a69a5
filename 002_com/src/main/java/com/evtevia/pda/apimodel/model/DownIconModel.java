/*
 * Binds the file-download model to the app server's appDownload method through reqHttpFileDown.do.
 * Callers only supply the request parameters and the target file name.
 */
package com.evtevia.pda.apimodel.model;

import android.content.Context;

import com.evtevia.pda.apimodel.api.ApiConfig;
import com.evtevia.pda.apimodel.request.DownIconRequest;

public class DownIconModel extends DownFileBaseModel<DownIconRequest> {

    public DownIconModel(Context context, String fileName) {
        super(context, fileName);
    }

    @Override
    protected String getServerName() {
        return ApiConfig.SERVER_APPSERVER;
    }

    @Override
    protected String getMethodName() {
        return ApiConfig.URL_APP_DOWNLOAD;
    }

    @Override
    protected String getGateMethod() {
        return ApiConfig.GATE_REQ_HTTP_FILE_DOWN;
    }
}
