/*
 * The app's own Flutter plugin. Its method channel carries the push tokens that
 * BroadcastReceiverPush hands on as refreshToken; its event channel carries sendEvent's widget
 * jumps and player actions to Dart. An event sent while Dart does not listen is dropped.
 */
package splash;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.midevio.app.BroadcastReceiverPush;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

public class NativeSplashPlugin implements FlutterPlugin, EventChannel.StreamHandler {
    private static final NativeSplashPlugin instance = new NativeSplashPlugin();
    public MethodChannel methodChannel;
    public EventChannel eventChannel;
    public EventChannel.EventSink eventSink;
    public Context context;
    public BroadcastReceiverPush pushReceiver;

    public static NativeSplashPlugin getInstance() {
        return instance;
    }

    public void sendEvent(Object event) {
        if (eventSink != null) {
            eventSink.success(event);
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), "com.midevio.nativesplash/methodchannel");
        eventChannel = new EventChannel(binding.getBinaryMessenger(), "com.midevio.nativesplash/eventchannel");
        eventChannel.setStreamHandler(this);
        pushReceiver = new BroadcastReceiverPush(methodChannel);
        context.registerReceiver(pushReceiver, new IntentFilter("com.midevio.app.PUSH_TOKEN_BROADCAST"));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        eventChannel.setStreamHandler(null);
        context.unregisterReceiver(pushReceiver);
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }
}
