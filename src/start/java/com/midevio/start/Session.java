/*
 * One run of the app, under Robolectric as its host. Lines "brand NAME" before any other command
 * (blank and "#" lines aside) set the device's brand before the app is created; then HuiBoApp is
 * created, MainActivity launched as the launcher does, and each further line goes to Device.run.
 */
package com.midevio.start;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Session {

    @Test
    public void run() throws Exception {
        String commands = System.getProperty("commands", "-");
        Device device = null;
        try (BufferedReader in = new BufferedReader(commands.equals("-")
                ? new InputStreamReader(System.in, "UTF-8") : new FileReader(commands, java.nio.charset.StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (device == null && (line.trim().isEmpty() || line.trim().startsWith("#"))) {
                    continue;
                }
                if (device == null && line.startsWith("brand ")) {
                    ShadowBuild.setBrand(line.substring(6).trim());
                    ShadowBuild.setManufacturer(line.substring(6).trim());
                    System.out.println("> " + line);
                    continue;
                }
                if (device == null) {
                    device = new Device(System.out);
                    device.launchApp();
                }
                device.run(line);
            }
        }
        if (device != null && device.server != null) {
            device.server.close();
        }
    }
}
