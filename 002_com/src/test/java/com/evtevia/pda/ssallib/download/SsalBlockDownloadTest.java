/*
 * Sets up a platform server holding one file and one session, and places a gateway without an
 * EncryptListener in front of it. DownloadTask2 then fetches the file through the gateway in
 * blocks of a chosen size into a temp folder. The DownloadListener reports the outcome through a
 * queue, which the test polls while idling the main looper. Both tests compare the written file
 * byte for byte with seeded random content.
 */
package com.evtevia.pda.ssallib.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.stub.server.PlatformServer;
import com.evtevia.pda.stub.server.SsalGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

/** A file fetched over the SSAL channel in byte-range blocks, put together in the cache file. */
@RunWith(RobolectricTestRunner.class)
public class SsalBlockDownloadTest {

    /**
     * Serves content as file fid to a logged-in user's session and fetches it over the SSAL channel in blocks of
     * blockSize into dir as name; answers the path it was written to, "ERR " and the failure, or null after 20 s.
     */
    private static String downloadOverSsal(byte[] content, String fid, File dir, String name, int blockSize) throws Exception {
        PlatformServer.Store store = new PlatformServer.Store();
        store.files.put(fid, content);
        // The uid saved next must match this session key, so the server sees a logged-in user.
        store.sessions.put("UID9", "U9"); // a logged-in user's session, whatever an earlier login left
        SharepreferenceUtil.setUid(HZBaseApplication.getInstance(), "UID9");
        PlatformServer server = new PlatformServer(store);
        // The gateway forwards to the server's port, and null is passed where SsalChannelTest
        // passes its EncryptListener.
        SsalGateway gateway = new SsalGateway("127.0.0.1", server.start(), null);
        int port = gateway.start();
        try {
            final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
            // The total length and the block size are given up front; 10000 bytes in blocks of
            // 4000 need three ranges, the last one 2000 bytes.
            new DownloadTask2("127.0.0.1", port, "/eomfront/FrontSys/reqHttpFileDown.do", "A1B2C3D4",
                    "appDownload?FID_NO=" + fid, dir.getPath() + "/", name, content.length, blockSize, new DownloadListener() {
                public void onStart() {
                }

                public void onProgress(int progress) {
                }

                public void onSuccess(String filePath) {
                    out.add(filePath);
                }

                public void onFailed(String errorMsg) {
                    out.add("ERR " + errorMsg);
                }

                public void onPaused() {
                }

                public void onCanceled() {
                }
            }).startDownload();
            // Up to 400 rounds of 50 ms, about 20 s in all; each round idles the main looper in
            // case the listener is called through it.
            for (int i = 0; i < 400 && out.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // poll returns null when no result arrived in time.
            return out.poll();
        } finally {
            // Stopping in finally keeps a failed or timed-out download from leaving ports open.
            gateway.stop();
            server.stop();
        }
    }

    @Test
    public void downloadsInBlocksOverSsal() throws Exception {
        byte[] content = new byte[10000];
        // A seeded Random gives the same bytes on every run.
        new Random(3).nextBytes(content);
        File dir = Files.createTempDirectory("ssaldl").toFile();
        String path = downloadOverSsal(content, "F9", dir, "f9.bin", 4000);
        assertEquals(new File(dir, "f9.bin").getAbsolutePath(), path);
        assertArrayEquals(content, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void blocksAskedSmallerThanTheBufferStillMakeTheWholeFile() throws Exception {
        byte[] content = new byte[3000];
        new Random(5).nextBytes(content);
        File dir = Files.createTempDirectory("ssaldl").toFile();
        // 3000 bytes in blocks of 500 take six ranges.
        String path = downloadOverSsal(content, "F5", dir, "f5.bin", 500);
        assertEquals(new File(dir, "f5.bin").getAbsolutePath(), path);
        assertArrayEquals(content, Files.readAllBytes(new File(path).toPath()));
    }
}
