/* Stand-in for the Douyin open SDK's api (not served): g reads an intent into the handler's callbacks. */
package v5;

import android.content.Intent;

public interface a_2 {
    boolean g(Intent intent, g5.a_2 handler);
}
