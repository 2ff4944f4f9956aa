package fenrato.locationtracker.gpstracker.familylocator.activity

import app.location.ActivityPermissionRequester

/** Tells the permission guide whether the physical-activity permission is granted now. */
class MainActivityObserverLambda(private val activity: MainActivity) : ((Boolean) -> Unit) -> Unit {
    override fun invoke(callback: (Boolean) -> Unit) {
        callback(ActivityPermissionRequester.isPermissionGranted(activity))
    }
}
