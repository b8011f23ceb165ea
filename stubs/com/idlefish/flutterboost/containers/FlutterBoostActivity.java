/*
 * Stand-in for FlutterBoost's container activity (not served): it draws nothing. On create it
 * attaches FlutterBoost's engine to itself and calls h, which registers the app's generated
 * plugins as Flutter's activity does; on resume it takes the engine back; its results go to the
 * plugins' listeners. a_2 builds the intent that opens one.
 */
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import io.flutter.embedding.android.b_2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kc.d_2;
import kc.x_2;

public class FlutterBoostActivity extends Activity {
    private String uniqueId;

    public String getUrl() {
        return getIntent().getStringExtra("url");
    }

    public String j() {
        if (uniqueId == null) {
            uniqueId = getIntent().getStringExtra("unique_id");
        }
        if (uniqueId == null) {
            uniqueId = x_2.b(getUrl());
        }
        return uniqueId;
    }

    public void h(io.flutter.embedding.engine.a_2 flutterEngine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", io.flutter.embedding.engine.a_2.class)
                    .invoke(null, flutterEngine);
        } catch (ReflectiveOperationException e) {
            Log.e("FlutterBoostActivity", "no generated plugins registered", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        io.flutter.embedding.engine.a_2 engine = d_2.l().engine;
        engine.u().attachToActivity(this);
        h(engine);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (d_2.l().engine.u().getActivity() != this) {
            d_2.l().engine.u().attachToActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (d_2.l().engine.u().getActivity() == this) {
            d_2.l().engine.u().detachFromActivity();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        d_2.l().engine.u().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        d_2.l().engine.u().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static class a_2 {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private b_2.a_2 backgroundMode = b_2.a_2.opaque;
        private boolean destroyEngineWithActivity;
        private String url;
        private Map<String, Object> urlParams;
        private String uniqueId;

        public a_2(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public a_2 a(b_2.a_2 backgroundMode) {
            this.backgroundMode = backgroundMode;
            return this;
        }

        public a_2 c(boolean destroyEngineWithActivity) {
            this.destroyEngineWithActivity = destroyEngineWithActivity;
            return this;
        }

        public a_2 d(String url) {
            this.url = url;
            return this;
        }

        public a_2 e(Map<String, Object> urlParams) {
            this.urlParams = urlParams;
            return this;
        }

        public a_2 f(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Intent b(Context context) {
            return new Intent(context, activityClass)
                    .putExtra("background_mode", backgroundMode.name())
                    .putExtra("destroy_engine_with_activity", destroyEngineWithActivity)
                    .putExtra("url", url)
                    .putExtra("url_param", urlParams == null ? null : (Serializable) new HashMap<>(urlParams))
                    .putExtra("unique_id", uniqueId);
        }
    }
}
