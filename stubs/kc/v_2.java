/* Stand-in for FlutterBoost's route options (not served): e() page name, c() arguments, a() unique id. */
package kc;

import java.util.Map;

public class v_2 {
    private final String pageName;
    private final Map<String, Object> arguments;
    private final String uniqueId;

    public v_2(String pageName, Map<String, Object> arguments, String uniqueId) {
        this.pageName = pageName;
        this.arguments = arguments;
        this.uniqueId = uniqueId;
    }

    public String e() {
        return pageName;
    }

    public Map<String, Object> c() {
        return arguments;
    }

    public String a() {
        return uniqueId;
    }
}
