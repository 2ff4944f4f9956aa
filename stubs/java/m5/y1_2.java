// Stand-in for an ads SDK binder proxy, which is not served: it wraps the remote binder.
package m5;

import android.os.IBinder;
import android.os.IInterface;

public class y1_2 implements IInterface {
    private final IBinder remote;

    public y1_2(Object remote) {
        this.remote = (IBinder) remote;
    }

    @Override public IBinder asBinder() {
        return remote;
    }
}
