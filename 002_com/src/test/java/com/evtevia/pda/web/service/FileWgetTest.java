/*
 * Checks FileWget against a local PlatformServer that holds a 5000-byte file under "pic/p1.jpg".
 * run starts one FileWget with the server URL, the file's remote path and the save path. It passes
 * only the finish and fail statuses into a queue, then waits up to 20 seconds and returns "status
 * message", or null on timeout. The tests cover resuming a partial file, a file already complete,
 * a missing remote file, and a port with nothing listening.
 */
package com.evtevia.pda.web.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtevia.pda.stub.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** FileWget fetches a platform file, resuming after the bytes already on disk. */
@RunWith(RobolectricTestRunner.class)
public class FileWgetTest {
    private PlatformServer server;
    private String serverUrl;
    private final byte[] content = new byte[5000];

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < content.length; i++) {
            // Values 0..250 repeat, so a resume that starts at the wrong offset changes the bytes.
            // For example, byte 1200 must be 1200 % 251 = 196.
            content[i] = (byte) (i % 251);
        }
        PlatformServer.Store store = new PlatformServer.Store();
        store.files.put("pic/p1.jpg", content);
        server = new PlatformServer(store);
        // The query string holds the server settings, while the file's remote path is passed to
        // FileWget separately.
        serverUrl = "http://127.0.0.1:" + server.start() + "/eomfront/FrontSys/reqHttpFileDown.do?SERVER_NAME=upfileserver&UID=&MAC=12345";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String run(String fileUrl, File save) throws InterruptedException {
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        new FileWget(RuntimeEnvironment.getApplication(), serverUrl, fileUrl, save.getPath()).start((progress, msg) -> {
            if (progress == FileWget.STATUS_FINISH || progress == FileWget.STATUS_FAIL) {
                out.add(progress + " " + msg);
            }
        });
        return out.poll(20, TimeUnit.SECONDS);
    }

    @Test
    public void resumesAPartialFileAndReportsMissingOnes() throws Exception {
        File dir = Files.createTempDirectory("wget").toFile();
        File save = new File(dir, "p1.jpg");
        // Only the first 1200 bytes are on disk, so a correct resume fetches the remaining 3800
        // and appends them.
        Files.write(save.toPath(), Arrays.copyOf(content, 1200));
        assertEquals(FileWget.STATUS_FINISH + " " + save.getPath(), run("pic/p1.jpg", save));
        assertArrayEquals(content, Files.readAllBytes(save.toPath()));
        // already complete: nothing more is fetched
        assertEquals(FileWget.STATUS_FINISH + " " + save.getPath(), run("pic/p1.jpg", save));
        File none = new File(dir, "none.jpg");
        // The missing-file case reports STATUS_FAIL with the message text shown here.
        assertEquals(FileWget.STATUS_FAIL + " 文件不存在", run("pic/none.jpg", none));
        // the download thread deletes the empty file right after it reports the failure
        for (int i = 0; i < 100 && none.exists(); i++) {
            Thread.sleep(20);
        }
        assertEquals(false, none.exists());
    }

    @Test
    public void aLengthRequestThatCannotConnectIsAFailure() throws Exception {
        // Starting and then stopping a server yields a port that nothing listens on, so the length
        // request fails to connect.
        PlatformServer closed = new PlatformServer(new PlatformServer.Store());
        int port = closed.start();
        closed.stop();
        serverUrl = "http://127.0.0.1:" + port + "/eomfront/FrontSys/reqHttpFileDown.do?SERVER_NAME=upfileserver&UID=&MAC=12345";
        File save = new File(Files.createTempDirectory("wget").toFile(), "p1.jpg");
        String result = run("pic/p1.jpg", save);
        assertTrue(result, result.startsWith(FileWget.STATUS_FAIL + " "));
    }
}
