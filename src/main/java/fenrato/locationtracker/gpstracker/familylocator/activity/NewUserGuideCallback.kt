/*
 * Handles the ad step in the new user guide: when not enabled it shows a second ad with an inner
 * callback, otherwise it marks navigation as pending, and a reset opens the main screen.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import app.ads.AdCallback
import ads2.ProviderConfigH

class NewUserGuideCallback(private val activity: NewUserGuideActivity) : AdCallback() {
    override fun setEnabled(enabled: Boolean) {
        if(!enabled){
            val provider = ProviderConfigH
            provider.callback = NewUserGuideInnerCallback(activity)
            provider.showAd(activity)
        }else{
            activity.pendingNavigate = true;
        }
    }

    override fun onReset() {
        activity.openMain()
    }

}
