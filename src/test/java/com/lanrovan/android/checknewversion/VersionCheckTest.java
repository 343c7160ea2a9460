/*
 * Runs the app's version check against the backend's version.json under a bare Application with
 * the TestApp.services rule, checking the stored latest version, the red dot, the update dialog,
 * the download through DownloadApkService and the package-install intent. LATEST and VERSION come
 * from the same JSON the backend serves, so the expected texts follow that file. The mine module's
 * own VersionUtil is checked for showing backend errors as a toast, which the app-level check does
 * not do.
 */
package com.lanrovan.android.checknewversion;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.alvovik.network.NetworkConfig;
import com.google.gson.JsonObject;
import com.lanrovan.android.afuchaapp.R;
import com.lanrovan.android.afuchaapp.TestApp;
import com.lanrovan.android.afuchaapp.utils.VersionUtil;
import com.lanrovan.android.backend.BackendServer;
import com.lanrovan.android.checknewversion.service.DownloadApkService;
import com.lanrovan.android.checknewversion.util.ApkInstallUtil;
import com.lanrovan.android.dj.storage.DJStorageSDK;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionCheckTest {
    /**
     * Read once when the class loads, from the same data file the backend serves.
     */
    private static final JsonObject LATEST = BackendServer.data("version.json").getAsJsonObject();
    private static final String VERSION = LATEST.get("appVersion").getAsString();
    @Rule
    public final TestRule services = TestApp.services();
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;
    private View redDot;
    /** Held as the system holds a started service: thunder keeps the service's request only weakly. */
    private ServiceController<DownloadApkService> downloading;

    @Before
    public void setUp() throws Exception {
        // Makes canRequestPackageInstalls report true for every test in the class.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // FileProvider keeps the files dir of the first test that used it.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        redDot = new View(activity);
        // The red dot starts hidden, so VISIBLE afterwards shows the check set it.
        redDot.setVisibility(View.GONE);
    }

    @Test
    public void newerVersionIsOfferedDownloadedThroughThunderAndInstalled() throws Exception {
        VersionUtil.checkVersion(activity, false, true, redDot);
        Dialog dialog = awaitDialog();

        // The check stores the served version under KEY_LATEST_APP_VERSION before the dialog is
        // read.
        assertEquals(VERSION, DJStorageSDK.getString("KEY_LATEST_APP_VERSION"));
        assertEquals(View.VISIBLE, redDot.getVisibility());
        assertEquals("v" + VERSION, ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(LATEST.get("updateContent").getAsString(), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.btn_update).performClick();
        // The update button dismisses the dialog and starts the download service.
        assertFalse(dialog.isShowing());

        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), download.getComponent().getClassName());
        assertEquals(VERSION, download.getStringExtra("downloadVersion"));
        // Starts the recorded service intent as the system would, with start id 1.
        downloading = Robolectric.buildService(DownloadApkService.class, download).create().startCommand(0, 1);
        // The install activity appears only after the download finishes, so this wait covers the
        // whole transfer.
        TestApp.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertInstallStarted();
        byte[] served = Files.readAllBytes(Paths.get(BackendServer.class.getResource(LATEST.get("apk").getAsString()).toURI()));
        // The saved file at getApkFile's path must match the served APK byte for byte.
        assertArrayEquals(served, Files.readAllBytes(ApkInstallUtil.getApkFile(app, VERSION).toPath()));
    }

    @Test
    public void downloadedApkInstallsAtOnceAndASeenVersionShowsNoRedDot() throws Exception {
        // A value of 1 under SHOW_MINE_RED plus the version marks that version as seen, so the red
        // dot stays hidden.
        DJStorageSDK.putInt("SHOW_MINE_RED" + VERSION, 1);
        File apk = ApkInstallUtil.getApkFile(app, VERSION);
        apk.getParentFile().mkdirs();
        // A one-byte file at the APK path counts as already downloaded: no service is started and
        // the install intent follows at once.
        Files.write(apk.toPath(), new byte[]{1});

        VersionUtil.checkVersion(activity, false, true, redDot);
        awaitDialog().findViewById(R.id.btn_update).performClick();

        assertEquals(View.GONE, redDot.getVisibility());
        assertNull(shadowOf(app).getNextStartedService());
        assertInstallStarted();
    }

    @Test
    public void noNetworkToastsInsteadOfAsking() {
        // With no active network the check toasts the network error and shows no dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        VersionUtil.checkVersion(activity, false, true, redDot);

        assertEquals("网络异常，请稍后再试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mineCheckShowsTheDialogAndAloneToastsBackendErrors() {
        com.lanrovan.android.elvivik.mine.utils.VersionUtil.checkVersion(activity, true, true);
        awaitDialog();

        // Moves the base URL under /gone, where the backend has no routes, so the request fails
        // with its "no route" message.
        NetworkConfig.getInstance().setBaseUrl(TestApp.backend.baseUrl() + "/gone");
        com.lanrovan.android.elvivik.mine.utils.VersionUtil.checkVersion(activity, true, true);
        TestApp.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("no route GET /gone/"));

        // After resetting the toasts, the app-level check with the same base URL shows none.
        ShadowToast.reset();
        VersionUtil.checkVersion(activity, false, true, redDot);
        TestApp.settle();
        assertNull(ShadowToast.getLatestToast());
    }

    private void assertInstallStarted() {
        // The install is an ACTION_VIEW intent carrying the APK MIME type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    private static Dialog awaitDialog() {
        // Waits for a dialog that is actually showing, not just one that was created.
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
