// Stand-in for an ad SDK internal view callback, which is not served.
package f7;

import android.view.View;

public interface l2_2 {
    void b(View view);

    void d();
}
