/*
 * Binder stub for location listeners under the ILocationListener descriptor. asInterface returns a
 * local implementation or a proxy, and zza turns incoming transactions into onLocationChanged
 * calls.
 */
package location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;

public abstract class LocationListenerStub extends zzb implements LocationListener2 {
    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    public static LocationListener2 asInterface(IBinder binder) {
        // Same-process callers get the local object back directly; any other binder is wrapped in
        // a LocationListenerProxy.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (queryLocalInterface instanceof LocationListener2) {
            return (LocationListener2) queryLocalInterface;
        }
        return new LocationListenerProxy(binder);
    }

    @Override // com.google.android.gms.internal.location.zzb
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is handled; returning false for other codes tells the binder
        // layer they were not consumed.
        if (code != 1) {
            return false;
        }
        // The Location is rebuilt from the parcel with Location.CREATOR before it is delivered.
        onLocationChanged(zzc.zzb(data, Location.CREATOR));
        return true;
    }
}
