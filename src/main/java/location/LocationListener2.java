/*
 * Binder interface for receiving location updates; each delivery may fail with RemoteException.
 */
package location;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationListener2 extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
