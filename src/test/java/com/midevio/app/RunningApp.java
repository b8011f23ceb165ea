package com.midevio.app;

import com.midevio.start.Device;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import keepalive.KeepAliveManager;

import player.PlayerManager;
import splash.SplashViewManager;

/** Starts the app on the start command's device, with the process-wide singletons of a new process. */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    public Device device;
    /** What the device printed, replies among it. */
    public final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void startApp() throws Exception {
        SplashViewManager.getInstance().splashView = null;
        PlayerManager.getInstance().startedActivities = 0;
        KeepAliveManager.getInstance().wakeLock = null;
        device = new Device(new PrintStream(printed, true));
        device.launchApp();
    }

    public String lastToDart() {
        return device.dart.isEmpty() ? null : device.dart.get(device.dart.size() - 1);
    }
}
