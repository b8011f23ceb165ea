/* Stand-in for FlutterBoost's delegate (not served): a pushes a Flutter route, c a native one, b pops one. */
package kc;

public interface f_2 {
    void a(v_2 route);

    void c(v_2 route);

    boolean b(v_2 route);
}
