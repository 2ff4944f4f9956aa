/*
 * Ends the guide's ad chain: it opens the main screen when disabled or reset, and otherwise sets
 * pendingNavigate instead of navigating at once.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import app.ads.AdCallback

class NewUserGuideInnerCallback(private val activity: NewUserGuideActivity) : AdCallback() {
    override fun setEnabled(enabled: Boolean) {
        if(!enabled){
            activity.openMain()
        }else{
            activity.pendingNavigate = true;
        }
    }

    override fun onReset() {
        activity.openMain()
    }
}
