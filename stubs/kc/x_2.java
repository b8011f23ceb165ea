/* Stand-in for FlutterBoost's utilities (not served): b makes a page id unique to one page of url. */
package kc;

import java.util.UUID;

public class x_2 {
    public static String b(String url) {
        return UUID.randomUUID() + "_" + url;
    }
}
