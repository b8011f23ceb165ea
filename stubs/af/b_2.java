/* Plain stand-in for an outside SDK (not served) that the app initialises: s keeps the application context. */
package af;

import android.content.Context;

public class b_2 {
    private static final b_2 instance = new b_2();
    public Context context;

    public static b_2 e() {
        return instance;
    }

    public b_2 c() {
        return this;
    }

    public void s(Context context) {
        this.context = context.getApplicationContext();
    }
}
