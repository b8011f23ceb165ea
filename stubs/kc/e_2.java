/* Stand-in for FlutterBoost's delegate defaults (not served): a pops nothing itself, so FlutterBoost closes the container. */
package kc;

public class e_2 {
    public static boolean a(f_2 delegate, v_2 route) {
        return false;
    }
}
