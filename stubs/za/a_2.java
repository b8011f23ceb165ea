/* Plain stand-in for an outside SDK (not served): c keeps the switch that the main page gives it. */
package za;

public class a_2 {
    private static final a_2 instance = new a_2();
    public boolean enabled;

    public static a_2 a() {
        return instance;
    }

    public void c(boolean enabled) {
        this.enabled = enabled;
    }
}
