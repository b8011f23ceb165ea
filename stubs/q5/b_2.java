/* Stand-in for the Douyin open SDK's share (not served): b_3 is a share response, type 4, with sub-code b. */
package q5;

public class b_2 {
    public static class b_3 extends h5.b_2 {
        public int b;

        @Override
        public int getType() {
            return 4;
        }
    }
}
