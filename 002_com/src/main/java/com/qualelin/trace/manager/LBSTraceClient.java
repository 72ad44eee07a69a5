/*
 * Wraps a single TraceSettings instance created in the constructor and forwards location settings,
 * entity, fence, track-column, history and trace start/stop requests to it, mostly with a listener
 * that receives the outcome. The constructor also starts a background thread that reports a
 * TracePoint and runs AuthChecker. A nonzero result clears the public auth flag and pushes a
 * failure notice into TraceSettings. Most forwarding methods return silently when the core is
 * null, so the listener is then never called. Statistics start in the native TraceJni layer and
 * are read back through TraceSettings.
 */
package com.qualelin.trace.manager;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.qualelin.trace.a.AuthChecker;
import com.qualelin.trace.a.TracePoint;
import com.qualelin.trace.core.LocationMode;
import com.qualelin.trace.core.LocationStyle;
import com.qualelin.trace.core.Trace;
import com.qualelin.trace.core.TraceSettings;
import com.qualelin.trace.d.TraceManager;
import com.qualelin.trace.e.ErrorReporter;
import com.qualelin.trace.engine.TraceJni;
import com.qualelin.trace.listener.OnEntityListener;
import com.qualelin.trace.listener.OnGeoFenceListener;
import com.qualelin.trace.listener.OnStartTraceListener;
import com.qualelin.trace.listener.OnStopTraceListener;
import com.qualelin.trace.listener.OnTrackListener;
import com.qualelin.trace.listener.OnUpCompleteListener;
import com.qualelin.trace.listener.SensorInfoListener;
import com.qualelin.trace.module.DrivingBehaviorResult;
import com.qualelin.trace.module.request.Entity;
import com.qualelin.trace.module.request.Fence;
import com.qualelin.trace.module.request.Historyalarm;
import com.qualelin.trace.module.request.Track;
import com.qualelin.trace.module.request.TrackRequest;

public class LBSTraceClient {
    /**
     * Kept for the toast in handler and for setLocationCustom and queryRealtimeLoc, which pass
     * this stored context rather than one from the caller.
     */
    private Context mcontext;
    /**
     * Created once in the constructor and never reassigned in this class; every instance method
     * except startStatistics delegates to it.
     */
    private TraceSettings lbsTraceCore;

    /**
     * Starts true and becomes false only when the background check finishes with a nonzero
     * authResult. Calls made before then, and the forwarding methods in general, do not consult
     * it.
     */
    public boolean auth = true;

    public LBSTraceClient(Context context) {
        mcontext = context;
        lbsTraceCore = new TraceSettings(context);
        // Reporting and checking run on a new thread, so the constructor returns at once and the
        // auth outcome arrives later.
        new Thread(new Runnable() {

            @Override
            public void run() {
                TracePoint tracePoint = null;
                try {
                    // The builder receives fixed identifiers and a one-entry package list. If
                    // building or reporting throws, the stack trace is printed and tracePoint can
                    // still be null when handed to the check below.
                    tracePoint= new TracePoint.Builder("trace", "1.1.02", "123", "").setPackages(new String[] {"com.qualelin.trace"}).build();
                    ErrorReporter.report(context, tracePoint);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // The check leaves its outcome in the static AuthChecker.authResult, which the
                // next line reads.
                AuthChecker.check(context, tracePoint);
                // Only 0 counts as success; any other value, such as 1 or -1, takes the failure
                // branch.
                if (AuthChecker.authResult != 0) {
                    auth = false;
                    if (lbsTraceCore == null) {
                        return;
                    }
                    // Passes false with an authentication-failure message so TraceSettings can
                    // tell its own listeners.
                    lbsTraceCore.notifyResult(false, "鉴权失败,请检查鉴权配置");
                }
            }
        }).start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this client. Every
     * message it receives shows the same authentication-failure text as a short toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(mcontext, "鉴权失败,请检查鉴权配置", Toast.LENGTH_SHORT).show();
        }
    };

    public final void onDestroy() {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.onDestroy();
    }

    /**
     * A null mode is ignored and the current mode is kept.
     */
    public void setLocationMode(LocationMode locationMode) {
        if (locationMode == null) {
            return;
        }
        lbsTraceCore.setLocationMode(locationMode);
    }

    /**
     * Returns false without a core; otherwise returns whatever TraceSettings reports for the
     * gather interval, pack interval and supplement mode.
     */
    public boolean setInterval(int gatherInterval, int packInterval,
                               int supplementMode) {
        if (lbsTraceCore == null) {
            return false;
        }
        return lbsTraceCore.setInterval(gatherInterval, packInterval,
                supplementMode);
    }

    public void setLocationSytle(LocationStyle locationStyle) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.setLocationStyle(locationStyle);
    }

    /**
     * A null location is dropped before anything else. A valid one is forwarded together with the
     * stored context.
     */
    public void setLocationCustom(Location location) {
        if (location == null) {
            return;
        }
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.setLocationCustom(location, mcontext);
    }

    public void setSensorListener(SensorInfoListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.setSensorListener(listener);
    }

    /**
     * Static, so it can be called before any client exists; it reads the version from
     * TraceManager, not from TraceSettings.
     */
    public static String getSoVersion() {
        return TraceManager.getSdkVersion();
    }

    public final void deleteEntity(Entity request,
                                   OnEntityListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.deleteEntity(request, listener);
    }

    public final void listEntity(Entity request,
                                 OnEntityListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.listEntity(request, listener);
    }

    //查询历史轨迹
    public void queryHistory(TrackRequest trackrequest,
                             OnTrackListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.queryHistory(trackrequest, listener);
    }

    //创建围栏
    public void createFence(Fence request, OnGeoFenceListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.createFence(request, listener);
    }

    //更新围栏
    public void updateFence(Fence request, OnGeoFenceListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.updateFence(request, listener);
    }

    //删除围栏
    public void deleteFence(int service_id, int fence_id,
                            OnGeoFenceListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.deleteFence(service_id, fence_id, listener);
    }

    /**
     * service_id is a long here but an int in deleteFence; fence_ids and keyword are forwarded as
     * given.
     */
    public void getListFence(long service_id, String fence_ids,
                             String keyword, OnGeoFenceListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.getFenceList(service_id, fence_ids, keyword, listener);
    }

    /**
     * Unlike queryRealtimeLoc, this takes the caller's context and passes it on instead of using
     * mcontext.
     */
    public void syncDataUp(Context context, OnUpCompleteListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.syncDataUp(context, listener);
    }

    public void queryRealtimeLoc(final OnEntityListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.queryRealtimeLoc(mcontext, listener);
    }

    /**
     * Starting is delegated with the Trace describing the session, and the listener gets the start
     * result.
     */
    public void startTrace(Trace trace, OnStartTraceListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.startTrace(trace, listener);
    }

    /**
     * The same Trace is normally given to stop the session begun in startTrace.
     */
    public void stopTrace(Trace trace, OnStopTraceListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.stopTrace(trace, listener);
    }

    /**
     * 查询告警记录
     */
    public void queryFenceHistoryAlarmInfo(Historyalarm request, OnGeoFenceListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.queryFenceHistoryAlarmInfo(request, listener);
    }

    /**
     * 实时查询围栏信息
     */
    public void queryMonitoredStatus(long service_id, int fence_id, String keyword, OnGeoFenceListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.queryMonitoredStatus(service_id, fence_id, keyword, listener);
    }


    /**
     * 增加轨迹列
     */
    public void addTrackcolumn(Track request, OnTrackListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.addTrackColumn(request, listener);
    }

    /**
     * 查询轨迹列表
     */
    public void listTrackcolumn(Track request, OnTrackListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.listTrackColumn(request, listener);
    }

    /**
     * 删除轨迹列
     */
    public void deleteTrackcolum(Track request, OnTrackListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.deleteTrackColumn(request, listener);
    }

    /**
     * 增加终端
     */
    public void addEntity(Entity request, OnEntityListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.addEntity(request, listener);
    }

    /**
     * 修改终端
     */
    public void updateEntity(Entity request,
                             OnEntityListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.updateEntity(request, listener);
    }

    /**
     * 增加终端列
     */
    public void addEntitycolumn(Entity request, OnEntityListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.addEntityColumn(request, listener);
    }

    /**
     * 删除终端列
     */
    public void deleteEntitycolumn(Entity request, OnEntityListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.deleteEntityColumn(request, listener);
    }

    /**
     * 查询终端列
     */
    public void listEntitycolumn(Entity request, OnEntityListener listener) {
        if (lbsTraceCore == null) {
            return;
        }
        lbsTraceCore.listEntityColumn(request, listener);
    }

    /**
     * Goes straight to the native layer and does not touch lbsTraceCore.
     */
    public void startStatistics() {
        TraceJni.statisticsStart();
    }

    /**
     * The driving-behaviour result collected since startStatistics is returned by TraceSettings,
     * with no null guard on the core.
     */
    public DrivingBehaviorResult endStatistics() {
        return lbsTraceCore.endStatistics();
    }
}
