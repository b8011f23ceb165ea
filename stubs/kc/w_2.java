/* Stand-in for FlutterBoost's setup options (not served), built by b_2: n shell arguments, l initial route, h build. */
package kc;

public class w_2 {
    public final String[] shellArgs;
    public final String initialRoute;

    private w_2(b_2 builder) {
        shellArgs = builder.shellArgs;
        initialRoute = builder.initialRoute;
    }

    public static class b_2 {
        private String[] shellArgs = new String[0];
        private String initialRoute = "/";

        public b_2 n(String[] shellArgs) {
            this.shellArgs = shellArgs;
            return this;
        }

        public b_2 l(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public w_2 h() {
            return new w_2(this);
        }
    }
}
