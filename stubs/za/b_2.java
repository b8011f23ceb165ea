/* Plain stand-in for an outside status-bar helper (not served): a colours the activity's status bar. */
package za;

import android.app.Activity;

public class b_2 {
    public static void a(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
