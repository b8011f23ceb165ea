/*
 * Stand-in for the engine's plugin registry (not served). j adds a plugin once per class,
 * attaching it to the engine and, when an activity is attached, to the activity. The activity
 * that is attached feeds its results to the listeners that plugins add; they go when it detaches.
 * An activity that goes for a configuration change is detached for it, and its successor reattached.
 */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class b_2 implements ActivityPluginBinding {
    public final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final List<PluginRegistry.ActivityResultListener> resultListeners = new ArrayList<>();
    private final List<PluginRegistry.RequestPermissionsResultListener> permissionListeners = new ArrayList<>();
    private Activity activity;
    private boolean waitingForReattachment;

    public b_2(Context applicationContext, BinaryMessenger messenger) {
        binding = new FlutterPlugin.FlutterPluginBinding(applicationContext, messenger);
    }

    public void j(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
        if (activity != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(this);
        }
    }

    public void attachToActivity(Activity activity) {
        detachFromActivity();
        this.activity = activity;
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware && waitingForReattachment) {
                ((ActivityAware) plugin).onReattachedToActivityForConfigChanges(this);
            } else if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(this);
            }
        }
        waitingForReattachment = false;
    }

    /**
     * Flutter's registry has a separate method for detaching across a configuration change; this
     * stub instead picks that path from isChangingConfigurations(), and the next attachToActivity
     * then reattaches rather than attaches.
     */
    public void detachFromActivity() {
        if (activity == null) {
            return;
        }
        waitingForReattachment = activity.isChangingConfigurations();
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware && waitingForReattachment) {
                ((ActivityAware) plugin).onDetachedFromActivityForConfigChanges();
            } else if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activity = null;
        resultListeners.clear();
        permissionListeners.clear();
    }

    /**
     * When no activity is attached, Flutter's registry logs an error and returns false; this stub
     * logs nothing, though the listeners are cleared on detach, so it still returns false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (PluginRegistry.ActivityResultListener listener : new ArrayList<>(resultListeners)) {
            handled |= listener.onActivityResult(requestCode, resultCode, data);
        }
        return handled;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        for (PluginRegistry.RequestPermissionsResultListener listener : new ArrayList<>(permissionListeners)) {
            handled |= listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        return handled;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    @Override
    public void removeActivityResultListener(PluginRegistry.ActivityResultListener listener) {
        resultListeners.remove(listener);
    }

    @Override
    public void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
        permissionListeners.add(listener);
    }

    @Override
    public void removeRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
        permissionListeners.remove(listener);
    }
}
