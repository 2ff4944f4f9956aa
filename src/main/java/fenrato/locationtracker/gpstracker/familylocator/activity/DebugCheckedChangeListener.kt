package fenrato.locationtracker.gpstracker.familylocator.activity

import android.widget.CompoundButton
import app.dao.FeatureFlags

/** Turning setting12 on forces master on and clears 11 and 13, as the other guide-error switches do. */
class DebugCheckedChangeListener(private val activity: DebugActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        FeatureFlags.setting12.setValue(FeatureFlags, FeatureFlags.properties[12], isChecked)
        if (isChecked) {
            activity.binding.switchMaster.isChecked = true
            activity.binding.switchSetting11.isChecked = false
            activity.binding.switchSetting13.isChecked = false
        }
    }
}
