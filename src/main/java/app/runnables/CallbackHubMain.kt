package app.runnables

import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import app.dao.AppPreferences
import ads2.PrivacyManager
import com.google.android.material.navigation.NavigationBarView
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity

/** CallbackHub's bottom-bar part: a tab is selected after the ads are released and an interstitial is offered. */
class CallbackHubMain(val target: Any, kind: Int) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val a1 = target as MainActivity
        return try {
            // Ads are released, except when retryCount is 1 and the selected item is beLocated.
            if (AppPreferences.instance.retryCount != 1 || item.itemId != R.id.beLocated) {
                a1.releaseAds()
            }
            val c = a1.binding.bottomNavigationView
            MainActivity.applyBottomPadding(c)
            PrivacyManager.showConsentPrompt(a1)
            NavigationUI.onNavDestinationSelected(item, a1.navController)
        } catch (e1: Exception) {
            e1.printStackTrace()
            // Returning false tells NavigationBarView not to show the item as selected.
            return false
        }
    }
}
