/*
 * Debug switch handler that saves its checked state as feature flag 11 and adjusts the sibling
 * switches.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.widget.CompoundButton
import app.dao.FeatureFlags

class DebugSwitchListener(private val activity: DebugActivity) : CompoundButton.OnCheckedChangeListener {
    public override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val featureFlags: FeatureFlags = FeatureFlags
        featureFlags.setting11.setValue(featureFlags, FeatureFlags.properties[11], isChecked)
        // Only turning it on changes the siblings: master goes on, switches 12 and 13 go off;
        // turning it off just saves the flag.
        if (isChecked) {
            activity.binding.switchMaster.isChecked = true
            activity.binding.switchSetting12.isChecked = false
            activity.binding.switchSetting13.isChecked = false
        }
    }
}
