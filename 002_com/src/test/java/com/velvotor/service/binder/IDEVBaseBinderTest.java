/*
 * Calls IDEVBaseBinder.execute directly with CommonParams and checks both returned and called-back
 * results. IDEVBaseServer's static ANSWERS script the vendor service's replies, and CALLS records
 * what it was asked. The tests cover forwarding setDateTime and getDeviceModel with their result
 * keys, the code "-1" for a class name other than IDEVBaseBinderUtil.CLASS_NAME, and one "-2"
 * callback when saveBase64File cannot write. They also cover a "record" playback that fails to
 * open without keeping the next file from playing to its end.
 */
package com.velvotor.service.binder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.velvotor.service.IDEVBaseServer;
import com.velvotor.service.yingxiao.MediaPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** J55: the device vendor service, bound at the program's start, answers setDateTime and getDeviceModel. */
@RunWith(RobolectricTestRunner.class)
public class IDEVBaseBinderTest {

    @Test
    public void setDateTimeAndDeviceModelGoThroughTheBoundVendorService() {
        // CALLS is static and shared, so it is cleared first to make index 0 this test's call.
        IDEVBaseServer.CALLS.clear();
        IDEVBaseServer.ANSWERS.put("setDateTime", true);
        IDEVBaseServer.ANSWERS.put("getDeviceModel", "PDA-X1");
        IDEVBaseBinder binder = new IDEVBaseBinder();

        CommonResults set = binder.execute(new CommonParams(IDEVBaseBinderUtil.CLASS_NAME, "setDateTime")
                .addParam("dateTime", "2026-12-15 08:00:00"), null);
        CommonResults model = binder.execute(new CommonParams(IDEVBaseBinderUtil.CLASS_NAME, "getDeviceModel"), null);

        assertEquals("1", set.getCode());
        assertEquals(true, set.getResults().get("isSuccess"));
        assertEquals("setDateTime 2026-12-15 08:00:00", IDEVBaseServer.CALLS.get(0));
        assertEquals("PDA-X1", model.getResults().get("equipmentType"));
        // Any class name other than IDEVBaseBinderUtil.CLASS_NAME is refused with code "-1".
        assertEquals("-1", binder.execute(new CommonParams("other.Util", "getDeviceModel"), null).getCode());
    }

    @Test
    public void saveBase64FileAnswersAnErrorWhenTheFileCannotBeWritten() {
        Context context = RuntimeEnvironment.getApplication();
        // The base directory is external storage when it is mounted, otherwise the app's files
        // directory. The blocking folder has to sit at path/fileName under the directory
        // saveBase64File writes to.
        String baseDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory().getAbsolutePath() : context.getFilesDir().getAbsolutePath();
        // a folder already has the file's name, so no file can be written there
        new File(baseDir, "photos/a.png").mkdirs();
        final List<CommonResults> answers = new ArrayList<>();

        // The context goes in as the "activity" param, and the failure must reach the callback
        // rather than escape as an exception.
        new IDEVBaseBinder().execute(new CommonParams(IDEVBaseBinderUtil.CLASS_NAME, "saveBase64File")
                .addParam("activity", context).addParam("base64", "aGVsbG8=")
                .addParam("path", "photos").addParam("fileName", "a.png"), new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                answers.add(results);
            }
        });

        // Exactly one callback, with code "-2", shows that the failed write was reported once.
        assertEquals(1, answers.size());
        assertEquals("-2", answers.get(0).getCode());
    }

    @Test
    public void aFileThatCannotBeOpenedDoesNotStopTheNextOneFromPlaying() throws Exception {
        // The shadow makes setDataSource throw an IOException for the first path and gives the
        // second a 500 ms duration, so only the second can play to its end.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/missing.wav"), new IOException("no such file"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/note.wav"), new ShadowMediaPlayer.MediaInfo(500, 0));
        final List<String> done = new ArrayList<>();
        MediaPlayerManager.getInstance().setTimeListener(new MediaPlayerManager.TimeStateListener() {
            @Override
            public void onDone(String audioType, String filePath) {
                done.add(audioType);
            }

            @Override
            public void onTick(String audioType, long duration) {
            }
        });
        IDEVBaseBinder binder = new IDEVBaseBinder();
        CommonCallback page = new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
            }
        };

        binder.execute(new CommonParams(IDEVBaseBinderUtil.CLASS_NAME, "record")
                .addParam("playState", "0").addParam("filePath", "/sdcard/missing.wav"), page);
        binder.execute(new CommonParams(IDEVBaseBinderUtil.CLASS_NAME, "record")
                .addParam("playState", "0").addParam("filePath", "/sdcard/note.wav"), page);
        // Advancing the clock one second covers the 500 ms clip, so its completion fires. done
        // must hold a single "play", meaning the failed file reported no onDone.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertEquals(Arrays.asList("play"), done);
    }
}
