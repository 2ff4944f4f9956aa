/*
 * Takes a (Boolean) -> Unit result callback and starts a permission request through the activity's
 * locationHelper with that callback. When the constructor flag is true, it also records one
 * logError event, and a second one if AppLogger.enabled is true.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import app.location.AppLogger as AnalyticsTracker
import androidx.activity.m_2

class MainActivityCallbackLambda(
    private val activity: MainActivity,
    private val trackerIssueAndAnalog: Boolean
) : ((Boolean) -> Unit) -> Unit {
    override fun invoke(callback: (Boolean) -> Unit) {
        // The callback is wrapped in BooleanCallbackWrapper, which passes the Boolean on
        // unchanged.
        activity.locationHelper.requestPermission(BooleanCallbackWrapper(callback))
        if (trackerIssueAndAnalog) {
            val analyticsTracker = activity.analyticsTracker
            analyticsTracker.logError(m_2.x(("L2UVbVl0A288XzZsX29OXwlsAGNr"), ("H3BJ6jnK")))
            if (AnalyticsTracker.enabled) {
                analyticsTracker.logError(m_2.x(("CWU7bSl0DG88XzZsX29OXwlsAGMaXylldw=="), ("q8ddFeKe")))
            }
        }
    }
}
