/*
 * Checks that a thunder download resumes from a partial file. leavePartialDownload puts ten bytes
 * into the URL's temp file and saves a resumable DownloadTaskInfo with a chosen ETag. Each test
 * then starts the download in a different way and compares the finished file byte for byte with
 * the backend's upgrade.apk. The first test restarts the SDK with a matching ETag, so the download
 * is only taken up again. The second uses an outdated ETag. The third uses a local server whose
 * first answer breaks off, to check that the retry asks for a Range from what arrived.
 */
package com.lanrovan.android.thunder;

import android.app.Application;

import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.backend.BackendServer;
import com.lanrovan.android.thunder.request.ThunderDownloadRequest;
import com.lanrovan.android.thunder.task.DownloadFilePath;
import com.lanrovan.android.thunder.task.DownloadTaskInfo;
import com.lanrovan.android.thunder.task.DownloadTaskManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThunderResumeTest {
    /**
     * The part that is already on disk; the first test expects these bytes, not the served ones,
     * at the start of the finished file.
     */
    private static final byte[] KEPT = "0123456789".getBytes();
    @Rule
    public final TestRule services = TestApp.services();
    private String url;
    private byte[] served;
    /** Held as DownloadApkService holds its own: the task keeps it only weakly. */
    private ThunderDownloadRequest request;

    @Before
    public void setUp() throws Exception {
        url = TestApp.backend.baseUrl() + "/dj/mine/v1/apk";
        // The bytes the backend serves at url, read from the resource next to BackendServer; every
        // test compares against them.
        served = Files.readAllBytes(Paths.get(BackendServer.class.getResource("upgrade.apk").toURI()));
    }

    @Test
    public void startResumesAnInterruptedDownloadFromItsLength() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Uses the live response's ETag so that the saved record matches the server, unlike the
        // second test's outdated tag.
        leavePartialDownload(connection.getHeaderField("ETag"));
        connection.disconnect();

        // As at a new start: an earlier test's app start may have initialised thunder already.
        Field initialized = ThunderSDK.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // No download call follows, so the finished file can only come from init taking up the
        // saved record.
        ThunderSDK.init(RuntimeEnvironment.getApplication());
        File done = new File(DownloadFilePath.getDownloadFilePath(url));
        TestApp.await(done::exists);

        // The kept part stays and only the rest was fetched (Range) and appended (206).
        byte[] expected = Arrays.copyOf(KEPT, served.length);
        // With N served bytes, copyOf gives KEPT followed by N-10 zeros, and the copy then fills
        // indexes 10 to N-1 from served.
        System.arraycopy(served, KEPT.length, expected, KEPT.length, served.length - KEPT.length);
        assertArrayEquals(expected, Files.readAllBytes(done.toPath()));
        // Once the download has finished, its task record is gone.
        assertFalse(new File(DownloadFilePath.getTaskInfoFilePath(url)).exists());
        done.delete();
    }

    @Test
    public void changedEtagDropsThePartAndDownloadsAgain() throws Exception {
        // The ETag does not match the backend's, so the ten kept bytes must not end up in the
        // result.
        leavePartialDownload("\"older\"");
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "out.apk");

        assertTrue(download(url, target));
        assertArrayEquals(served, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void aDownloadThatBreaksOffResumesFromWhatArrived() throws Exception {
        List<String> ranges = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port; the URL reads it back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // String.valueOf records an absent header as "null", which is why the expected list
            // starts with null.
            ranges.add(String.valueOf(range));
            // Turns "bytes=100-" into 100; a request without Range starts at 0.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-", "$1"));
            exchange.getResponseHeaders().set("ETag", "\"v1\"");
            // The first answer announces all N bytes but sends only 100, so the client sees a body
            // cut short and retries.
            exchange.sendResponseHeaders(range == null ? 200 : 206, served.length - from);
            // The first answer breaks off after 100 bytes.
            exchange.getResponseBody().write(served, from, range == null ? 100 : served.length - from);
            exchange.close();
        });
        server.start();
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.apk");
        // The result is not checked here; the Range list and the file contents show whether the
        // retry resumed.
        download("http://127.0.0.1:" + server.getAddress().getPort() + "/apk", target);
        server.stop(0);

        // One plain request, then one resumed from byte 100: no full restart and no second retry.
        assertEquals("[null, bytes=100-]", ranges.toString());
        assertArrayEquals(served, Files.readAllBytes(target.toPath()));
    }

    /** Downloads to the target with resume and one retry, and waits until it succeeds. */
    private boolean download(String from, File target) {
        AtomicBoolean succeeded = new AtomicBoolean();
        request = new ThunderDownloadRequest(from, target.getPath(), true, 1,
                new ThunderDownloadRequest.Listener() {
                    @Override
                    public void onSuccess(ThunderDownloadRequest request) {
                        succeeded.set(true);
                    }

                    @Override
                    public void onFailed(ThunderDownloadRequest request, Throwable error) {
                    }
                });
        DownloadTaskManager.getInstance().download(request);
        TestApp.await(succeeded::get);
        return succeeded.get();
    }

    private void leavePartialDownload(String etag) throws Exception {
        // Creates the download folders so that the temp file can be written.
        DownloadFilePath.ensureDirectories();
        Files.write(Paths.get(DownloadFilePath.getTempFilePath(url)), KEPT);
        DownloadTaskInfo record = new DownloadTaskInfo();
        record.url = url;
        record.resumable = true;
        record.etag = etag;
        record.save();
    }
}
