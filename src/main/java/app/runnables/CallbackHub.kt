/*
 * Routes three callback types through one object, casting target to a different type in each.
 * Channel messages go to ChannelApi.dispatchEvent, bottom-navigation selections drive
 * MainActivity, and list clicks on LocateFragment open a user's detail screen. A hub built with
 * the wrong target fails with ClassCastException at the first cast.
 */
package app.runnables

import android.view.MenuItem
import android.view.View
import androidx.activity.m_2
import androidx.navigation.ui.NavigationUI
import app.dao.AppPreferences
import app.avatar.navigateWithArgs
import app.tracking.ChannelApi
import app.util.ViewUtils
import ads2.PrivacyManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.navigation.NavigationBarView
import io.flutter.plugin.common.BasicMessageChannel
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateDetailDirections
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateFragment
import fenrato.locationtracker.gpstracker.familylocator.model.TrackingUser

class CallbackHub(val target: Any, kind: Int) : BasicMessageChannel.MessageHandler<Any?>, NavigationBarView.OnItemSelectedListener, BaseQuickAdapter.OnItemClickListener {
    override fun onMessage(o1: Any?, callback: BasicMessageChannel.Reply<Any?>) {
        val a1 = target as ChannelApi
        val instance = ChannelApi.ChannelApiHolder
        m_2.x("JGUxbHk=","ouRCuC4x")
        // The message must be a list whose first two items are strings. A shorter list or other
        // types throw here, outside the try, so no reply is sent.
        val value = o1 as List<Any?>
        val s1 = value[0] as String
        val s2 = value[1] as String
        // Any Throwable from dispatchEvent becomes the reply value, so the channel always gets an
        // answer once dispatch starts.
        val result = try {
            a1.dispatchEvent(s1, s2)
            ViewUtils.wrapResult(null)
        } catch (e: Throwable) {
            androidx.navigation.fragment.f_2.f(e)
        }
        callback.reply(result)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val a1 = target as MainActivity
        val a_ = MainActivity.Launcher
        return try {
            // Ads are released for every item except when retryCount is exactly 1 and the item is
            // beLocated. For example, retryCount 2 with beLocated still releases them.
            if (AppPreferences.instance.retryCount != 1 || item.itemId != R.id.beLocated) {
                a1.releaseAds()
            }
            val c = a1.binding.bottomNavigationView
            MainActivity.applyBottomPadding(c)
            PrivacyManager.showConsentPrompt(a1)
            // The return value comes from NavigationUI, so the item counts as selected only if
            // navigation to its destination succeeded. An exception in any earlier step returns
            // false instead.
            NavigationUI.onNavDestinationSelected(item, a1.navController)
        } catch (e1: Exception) {
            e1.printStackTrace()
            return false
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val a1 = target as  LocateFragment
        val s1 = (a1.trackingUsers.get(position) as TrackingUser).code
        val k_ = ViewUtils.findNavController(a1)
        val b1_ = LocateDetailDirections()
        // A user without a code cannot be opened, so the click throws instead of navigating.
        if (s1 == null) {
            throw IllegalArgumentException(m_2.x("GHIqdVRlG3QVIjlvHGUbICtzc20ycgBlLCBRc2tuK250bjhsVSAXdUEgLWELIElhMXM2ZHNhS249bFwgPWEodTwu","H0KDU6S9"))
        }
        b1_.arguments.put(m_2.x("NW8lZQ==", "KEKXiJrt"), s1)
        m_2.x("Im8NbwthEGU8ZSFhMGxlKWBzAXQzb1JlRmMXZBYp","UAwEnxsc")
        k_.navigateWithArgs(b1_)
    }
}
