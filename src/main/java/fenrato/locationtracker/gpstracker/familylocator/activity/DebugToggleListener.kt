/*
 * Handles debug toggles chosen by prefId: id 0 saves feature flag 13, and any other id sets the
 * splash interval preference.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.widget.CompoundButton
import app.dao.AppPreferences
import app.dao.FeatureFlags

class DebugToggleListener(private val activity: DebugActivity, private val prefId: Int) : CompoundButton.OnCheckedChangeListener {
    public override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val firstParam = activity
        when (prefId) {
            0 -> {
                // Saves the state; turning it on also forces master on and switches 12 and 11 off.
                FeatureFlags.setting13.setValue(FeatureFlags, FeatureFlags.properties[13], isChecked)
                if (isChecked) {
                    firstParam.binding.switchMaster.isChecked = true
                    firstParam.binding.switchSetting12.isChecked = false
                    firstParam.binding.switchSetting11.isChecked = false
                    return
                }
                return
            }
            else -> if (button.isPressed) {
                if (isChecked) {
                    // Checked stores 0L and unchecked stores 300000L; updateSwitchStates then lets
                    // the activity refresh its switches.
                    AppPreferences.splashIntervalKey = 0L
                } else {
                    AppPreferences.splashIntervalKey = 300000L
                }
                firstParam.updateSwitchStates()
                return
            } else {
                return
            }
        }
    }
}
