/*
 * Checks what the app's own startup wires up: the application object, its application-like holder
 * and the SDK manager's host info. The first case uses Robolectric's eager start, whose debug flag
 * is off by default. The second case uses a lazy start and writes a stored debug switch before the
 * application is first requested. Teardown resets shared state, since there is no rule here to do
 * it.
 */
package com.lanrovan.android.afuchaapp;

import android.app.Application;

import com.lanrovan.lib.common.sdk.SDKManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @After
    public void tearDown() throws Exception {
        TestApp.reset();
    }

    @Test
    public void startHandsTheApplicationToItsApplicationLikeAndTheSdkManager() {
        Application application = RuntimeEnvironment.getApplication();

        assertTrue(application instanceof MainApplication);
        assertSame(application, MainApplicationLike.getInstanceApplication());
        assertSame(application, SDKManager.getInstance().getContext());
        assertTrue(SDKManager.getInstance().getHostInfoExtractor() instanceof MyHostInfoExtractor);
        // Nothing stored a debug switch, so the extractor reports debug off.
        assertFalse(SDKManager.getInstance().getHostInfoExtractor().isDebug());
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    public void storedDebugSwitchTurnsOnDebugAtStart() throws Exception {
        // Must happen before getApplication: with a lazy start, that first call is what runs
        // startup and reads the setting.
        new StoredSettings().putBoolean("KEY_DEBUG", true).write();

        RuntimeEnvironment.getApplication();

        assertTrue(APPEnvironment.debugEnabled);
        assertTrue(SDKManager.getInstance().getHostInfoExtractor().isDebug());
    }
}
