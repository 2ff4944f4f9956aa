package app.location

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

/** A failed location-settings check that Play services can resolve asks the user to turn location on. */
class ResolutionCallback(private val activity: Activity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (e !is ResolvableApiException) return
        try {
            e.startResolutionForResult(activity, REQUEST_CODE)
        } catch (ignored: IntentSender.SendIntentException) {
        }
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}
