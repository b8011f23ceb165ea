/* Stand-in for Flutter's launch configs (not served): a_2 is the container's background mode. */
package io.flutter.embedding.android;

public class b_2 {
    public enum a_2 {
        opaque,
        transparent
    }
}
