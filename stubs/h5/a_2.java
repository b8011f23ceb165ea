/* Stand-in for the Douyin open SDK's request (not served). */
package h5;

public class a_2 {
    public final int type;

    public a_2(int type) {
        this.type = type;
    }
}
