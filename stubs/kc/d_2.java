/*
 * Stand-in for FlutterBoost (not served). s sets it up: one engine for the app, the app's
 * delegate, the options, and a record of the live activities whose newest is the top one f()
 * returns. What Dart would ask of it comes through open, which hands a route to the delegate, and
 * close, which lets the delegate pop a route or else finishes the route's container.
 */
package kc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.engine.a_2;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    private static final d_2 instance = new d_2();
    public final List<Activity> activities = new ArrayList<>();
    public a_2 engine;
    public f_2 delegate;
    public w_2 options;

    public static d_2 l() {
        return instance;
    }

    public void s(Application application, f_2 delegate, Callback callback, w_2 options) {
        this.delegate = delegate;
        this.options = options;
        engine = new a_2(application);
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        callback.onStart(engine);
    }

    /** The top activity, or null when none lives. */
    public Activity f() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void open(v_2 route) {
        delegate.a(route);
    }

    public void close(v_2 route) {
        if (delegate.b(route)) {
            return;
        }
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity instanceof FlutterBoostActivity && ((FlutterBoostActivity) activity).j().equals(route.a())) {
                activity.finish();
            }
        }
    }

    public interface Callback {
        void onStart(a_2 engine);
    }
}
