/*
 * Holds the one splash view that covers the main page until Flutter has drawn. inflateSplashView
 * makes it once and hands the same view out until removeSplashView takes it off its parent and
 * forgets it.
 */
package splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.midevio.app.R;

public class SplashViewManager {
    private static final SplashViewManager instance = new SplashViewManager();
    public View splashView;

    public static SplashViewManager getInstance() {
        return instance;
    }

    public View inflateSplashView(Context context, ViewGroup parent) {
        if (splashView == null) {
            ImageView view = new ImageView(context);
            view.setBackgroundColor(0xFFFFFFFF);
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setImageResource(R.mipmap.ic_launcher);
            splashView = view;
            if (parent != null) {
                parent.addView(view);
            }
        }
        return splashView;
    }

    public void removeSplashView() {
        if (splashView != null && splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        splashView = null;
    }
}
