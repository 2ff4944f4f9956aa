package app.maps.stub

import a7.CameraMoveOwner
import android.os.Parcel
import android.os.RemoteException
import app.dispatch.ActionHandler
import com.google.android.gms.internal.maps.zzb
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment

abstract class CameraMoveStartedStub : zzb("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener") {

    @Throws(RemoteException::class)
    final override fun zza(code: Int, data: Parcel?, reply: Parcel?, flags: Int): Boolean {
        // Any code other than 1 returns false and leaves the reply untouched.
        return if (code == 1) {
            val reason = data!!.readInt()
            val fragment = ((this as CameraMoveOwner).callback as ActionHandler).target as MapFragment
            // Only reason 1 turns following off. Other reasons leave followMyLocation unchanged.
            if (reason == 1) {
                fragment.followMyLocation = false
            }
            reply!!.writeNoException()
            true
        } else
            false
    }
}
