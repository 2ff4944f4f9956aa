/*
 * When invoked, checks the radio button that matches the stored refresh interval.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import app.dao.AppPreferences

class SyncIntervalRadioChecker(private val activity: DebugActivity) : () -> Unit {
    override fun invoke() {
        val interval = AppPreferences.instance.refreshMillis

        // Only 0, 60,000 and 300,000 ms map to a button; any other value leaves all three buttons
        // unchanged.
        if (interval == 0L) {
            this.activity.binding.radioNoInterval.isChecked = true
        }else if(interval == 60_000L){
            this.activity.binding.radioOneMinute.isChecked = true
        }else if(interval == 300_000L){
            this.activity.binding.radioFiveMinutes.isChecked = true
        }
    }

}
