/* Stand-in for the Douyin open SDK's image service (not served): nothing here loads images. */
package z4;

public class c_2 {
}
