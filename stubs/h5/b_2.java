/* Stand-in for the Douyin open SDK's response (not served): its type and error. */
package h5;

public abstract class b_2 {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();
}
