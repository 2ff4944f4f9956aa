/*
 * Builds DebugActivity directly with Robolectric and checks that clicking its guide-error switch
 * turns on FeatureFlags.isRegisterNewUser and leaves the master switch checked. The flags live in
 * FeatureFlags.preferences, which is wiped before the test and again after it.
 */
package fenrato.locationtracker.gpstracker.familylocator

import app.dao.AppPreferences
import app.dao.FeatureFlags
import fenrato.locationtracker.gpstracker.familylocator.activity.DebugActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow

/** The debug panel's guide-error switch turns on the flag that the guide's registration reads. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class DebugPanelTest {
    @After
    fun clearFlags() {
        // commit writes synchronously, so the wipe is finished before any later test reads the
        // flags.
        FeatureFlags.preferences.edit().clear().commit()
    }

    @Test
    fun the_api_error_switch_sets_the_register_new_user_flag() {
        AppPreferences.clear()
        // Both stores are cleared before the activity is built, so the switch and the flag both
        // start off, as the first two asserts require.
        FeatureFlags.preferences.edit().clear().commit()
        val panel = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        assertFalse(panel.binding.switchGuideErrorApi.isChecked)
        assertFalse(FeatureFlags.isRegisterNewUser())
        panel.binding.switchGuideErrorApi.performClick()
        assertTrue(FeatureFlags.isRegisterNewUser())
        assertTrue(panel.binding.switchMaster.isChecked)
    }
}
