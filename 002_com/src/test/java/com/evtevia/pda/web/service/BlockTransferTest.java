/*
 * Exercises block-wise upload and ranged download against a PlatformServer listening on a loopback
 * port. setUp fills the content with seeded random bytes and drains the main looper. It then
 * stores the content under "F2" and points the comm IP and port settings at the server, so
 * ZoomWebControler and DownloadManager2 reach it over the network. Upload and download results
 * arrive through callbacks, which the tests collect in queues through await while the main looper
 * keeps running. The tests then compare the bytes in full, and tearDown stops the server after
 * each test.
 */
package com.evtevia.pda.web.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.stub.server.PlatformServer;
import com.evtevia.pda.web.download.DownloadListener;
import com.evtevia.pda.web.download2.DownloadManager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.ZipInputStream;

/** Block upload (zip, blocks, MD5 checked by the server) and block download (byte ranges put together). */
@RunWith(RobolectricTestRunner.class)
public class BlockTransferTest {
    private PlatformServer server;
    /**
     * 700 KiB is big enough for the upload to need several uploadBigFile calls. It is not a
     * multiple of the 200 * 1024 passed to download, so the final 100 KiB piece is shorter than
     * the others (700 = 3 × 200 + 100).
     */
    private final byte[] content = new byte[700 * 1024];

    @Before
    public void setUp() throws Exception {
        // The fixed seed 7 makes the content the same on every run, so a failing comparison can be
        // reproduced.
        new Random(7).nextBytes(content);
        // the application's start-up binds answer first
        for (int i = 0; i < 20; i++) {
            try {
                // Idling can throw a RuntimeException when a start-up bind reaches a service
                // absent from this run. The loop retries up to 20 times and stops at the first
                // clean idle; if every try fails, setup goes on anyway.
                shadowOf(Looper.getMainLooper()).idle();
                break;
            } catch (RuntimeException e) {
                // a peer service not served in this run
            }
        }
        PlatformServer.Store store = new PlatformServer.Store();
        store.files.put("F2", content);
        server = new PlatformServer(store);
        // USB is switched off so that requests go to the IP and port set below. server.start()
        // yields the port the server bound.
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setUid("");
        ZoomSPUtils.setCommIp("127.0.0.1");
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits up to 400 rounds of 50 ms, about 20 seconds, idling the main looper each round so that
     * callbacks posted to it can run. It returns null if nothing arrived, which is why the later
     * test checks for null first.
     */
    private static String await(LinkedBlockingQueue<String> out) throws InterruptedException {
        for (int i = 0; i < 400 && out.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return out.poll();
    }

    @Test
    public void uploadsAndDownloadsInBlocks() throws Exception {
        File dir = Files.createTempDirectory("blocks").toFile();
        File src = new File(dir, "report.bin");
        Files.write(src.toPath(), content);
        final LinkedBlockingQueue<String> up = new LinkedBlockingQueue<>();
        // The callback joins code and result into one string. A success is expected to start with
        // code 1 and to name the zip stored under the "work/" folder.
        ZoomWebControler.getInstance().blockUploadFile(src.getPath(), "work/", false, "OP1", "01",
                (code, result) -> up.add(code + " " + result));
        String result = await(up);
        assertTrue(result, result.startsWith("1 ") && result.contains("work/report.bin.zip"));
        // The server keeps the uploaded zip bytes under the remote path. The first entry is
        // unpacked and compared with the original content, which proves that the blocks were
        // joined in the right order.
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(server.getStore().files.get("work/report.bin.zip")));
        assertTrue(zip.getNextEntry().getName().endsWith("report.bin"));
        ByteArrayOutputStream unzipped = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = zip.read(buf)) > 0; ) {
            unzipped.write(buf, 0, n);
        }
        assertArrayEquals(content, unzipped.toByteArray());
        // More than one uploadBigFile call shows that the file really went up in blocks rather
        // than in one request.
        assertTrue(server.getStore().calls.stream().filter(c -> c.endsWith("uploadBigFile")).count() > 1);

        final LinkedBlockingQueue<String> down = new LinkedBlockingQueue<>();
        // Success posts the written path; failure posts "ERR " plus the message, so a failed
        // download shows its reason in the assertEquals output.
        DownloadManager2.getInstance().download("F2", "appDownload?FID_NO=F2", dir.getPath() + "/", "f2.bin", content.length,
                200 * 1024, new DownloadListener() {
                    public void onStart(String tag) {
                    }

                    public void onProgress(int progress) {
                    }

                    public void onSuccess(String filePath) {
                        down.add(filePath);
                    }

                    public void onFailed(String msg) {
                        down.add("ERR " + msg);
                    }

                    public void onPaused() {
                    }

                    public void onCanceled() {
                    }
                });
        assertEquals(dir.getPath() + "/f2.bin", await(down));
        assertArrayEquals(content, Files.readAllBytes(new File(dir, "f2.bin").toPath()));
    }

    @Test
    public void uploadsAFileWhoseLeftoverBlockMapHasAnotherLength() throws Exception {
        File dir = Files.createTempDirectory("blocks").toFile();
        File src = new File(dir, "stale.bin");
        Files.write(src.toPath(), content);
        // a one-block map left by an earlier file of the same name
        Files.write(new File(Environment.getExternalStorageDirectory(), "stale.bin.zip.temp").toPath(), new byte[1]);
        final LinkedBlockingQueue<String> up = new LinkedBlockingQueue<>();
        ZoomWebControler.getInstance().blockUploadFile(src.getPath(), "work/", false, "OP1", "01",
                (code, result) -> up.add(code + " " + result));
        String result = await(up);
        // The null check comes first because await returns null on timeout, and startsWith would
        // otherwise throw.
        assertTrue(result, result != null && result.startsWith("1 ") && result.contains("work/stale.bin.zip"));
    }
}
