package app.maps.stub

import a7.MarkerCallbackOwner
import app.util.ViewUtils
import android.os.Parcel
import android.os.RemoteException
import app.avatar.navigateWithArgs
import app.dao.FeatureFlags
import ads2.PrivacyManager
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.maps.zzw
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.model.RuntimeRemoteException
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.ToLocationListAction
import reporting.DelegatingCallback
import w6.WrapperUtils

abstract class MarkerClickListenerStub : zzb("com.google.android.gms.maps.internal.IOnMarkerClickListener") {

    @Throws(RemoteException::class)
    final override fun zza(code: Int, data: Parcel?, reply: Parcel?, flags: Int): Boolean {
        // Only transaction code 1 is handled. False leaves every other code unhandled.
        if (code == 1) {
            val marker: zzx = zzw.zzb(data!!.readStrongBinder())
            // Throws ClassCastException unless the owner, callback and target have exactly these
            // types.
            val target = (((this as MarkerCallbackOwner).callback as DelegatingCallback).target as MapFragment)
            Preconditions.checkNotNull(marker)
            // RemoteException is checked, so it is rethrown wrapped in the unchecked
            // RuntimeRemoteException.
            val userId: String? = try {
                (WrapperUtils.unwrap(marker.zzh()))?.toString()}
            catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // A null or empty id skips navigation, but the click is still reported as handled.
            if (userId != null && userId.isNotEmpty()){
                target.mapVm.mapState.value.beLocatorList?.find {
                    it.userid == userId
                }?.let { user ->
                    val navController = ViewUtils.findNavController(target)
                    val action = ToLocationListAction(user)
                    navController.navigateWithArgs(action)
                    // The prompt appears only when the feature is disabled, and only after
                    // navigating.
                    if (!FeatureFlags.instance.isFeatureEnabled()){
                        val activity = target.requireActivity()
                        PrivacyManager.showPrompt(activity)
                    }
                }
            }
            // A true result is written whether or not a user matched.
            reply!!.writeNoException()
            zzc.zzc(reply, true)
            return true
        }
        return false
    }
}
