/*
 * Stand-in for the Flutter engine (not served): no Dart runs. It holds the platform side of a
 * joined messenger pair, whose other side, dartMessenger, a run uses to play Dart, and the plugin
 * registry that u() returns.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartMessenger;

public class a_2 {
    public final DartMessenger platformMessenger;
    public final DartMessenger dartMessenger;
    private final b_2 plugins;

    public a_2(Context context) {
        DartMessenger[] pair = DartMessenger.pair();
        platformMessenger = pair[0];
        dartMessenger = pair[1];
        plugins = new b_2(context.getApplicationContext(), platformMessenger);
    }

    public b_2 u() {
        return plugins;
    }
}
