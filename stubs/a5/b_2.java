/* Stand-in for the Douyin open SDK's network service (not served): nothing here goes online. */
package a5;

public class b_2 {
}
