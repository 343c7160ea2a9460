package com.lanrovan.android.afuchaapp.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrovan.android.afuchaapp.MainApplication;
import com.lanrovan.android.afuchaapp.StoredSettings;
import com.facebook.soloader.SoLoader;
import com.lanrovan.android.afuchaapp.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in its host, Robolectric, as a phone would: it stores the backend setting, lets
 * the Application the manifest names start (not the tests' TestMainApplication), opens the launcher activity, grants READ_PHONE_STATE
 * the way a user does in the system's permission dialog, then follows the app to MainActivity.
 * For each screen it prints the texts that show and writes a PNG into target/screens/. It plays
 * the host's part only and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws Exception {
        new StoredSettings().putString("KEY_URL", System.getProperty("backend.url")).write();
        // The JVM host has no Android native libraries: the image pipeline's loader skips them.
        SoLoader.setInTestMode();
        RuntimeEnvironment.getApplication();
        settle();

        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        settle();
        show("launch", launch.get());

        // The user taps the permission view's button; the system asks and the user allows.
        launch.get().findViewById(com.lanrovan.permission.R.id.permission_grant).performClick();
        settle();
        Intent ask = shadowOf(launch.get()).getNextStartedActivity();
        Class<? extends Activity> askClass = Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class);
        Activity asking = Robolectric.buildActivity(askClass, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        System.out.println("== granted " + Manifest.permission.READ_PHONE_STATE);

        // Back on the launch screen, which now moves on to MainActivity.
        launch.pause().resume();
        settle();
        Intent main = shadowOf(launch.get()).getNextStartedActivity();
        Activity mainActivity = Robolectric.buildActivity(
                Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        settle();
        show("main", mainActivity);
    }

    /**
     * Lets the main thread run what is due while the app's network answers arrive; its clock
     * passes as the real one does, so delayed work (the permission library's answer) runs too.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void show(String name, Activity activity) throws IOException {
        shoot(name, activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            shoot(name + "-dialog", dialog.getWindow().getDecorView());
        }
    }

    private static void shoot(String name, View root) throws IOException {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== screen " + name + " (target/screens/" + name + ".png)" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
