/* Stand-in for the Douyin open SDK's handler (not served): a error intent, b response, c request. */
package g5;

import android.content.Intent;

public interface a_2 {
    void a(Intent intent);

    void b(h5.b_2 resp);

    void c(h5.a_2 req);
}
