/*
 * Moves the splash screen on to its next step whenever the ad callback is reset.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import app.ads.AdCallback

class SplashCallback(private val activity: SplashActivity) : AdCallback() {
    override fun onReset() {
        activity.navigateNext()
    }
}
