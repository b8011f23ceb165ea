/*
 * Registers the app's Flutter plugins on the engine, as Flutter's tool generates it; the
 * container activity finds it by name.
 */
package io.flutter.plugins;

import androidx.annotation.NonNull;

import download.plugin.FlutterDownloadFilePlugin;

import plugin.DeviceToolsPlugin;

public final class GeneratedPluginRegistrant {
    public static void registerWith(@NonNull io.flutter.embedding.engine.a_2 flutterEngine) {
        flutterEngine.u().j(new DeviceToolsPlugin());
        flutterEngine.u().j(new FlutterDownloadFilePlugin());
    }
}
