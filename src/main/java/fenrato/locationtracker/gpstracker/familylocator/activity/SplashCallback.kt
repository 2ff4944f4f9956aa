package fenrato.locationtracker.gpstracker.familylocator.activity

import app.task.PlatformBridge

class SplashCallback(private val activity: SplashActivity) : PlatformBridge() {
    /**
     * Only reset is overridden, and it moves the splash on to its next screen.
     */
    override fun onReset() {
        activity.navigateNext()
    }
}
