/*
 * Adapts one shared object to many callback interfaces, so a single class can be handed to
 * database, navigation, list, task and channel APIs. Each override casts the stored target to the
 * type it expects and forwards the call to it. A wrong target type fails at that cast with a
 * ClassCastException. The constructor's kind argument is not stored, so it has no effect on which
 * override runs.
 */
package app.runnables

import android.database.sqlite.SQLiteDatabase
import android.view.MenuItem
import android.view.View
import androidx.activity.m_2
import app.dao.AppPreferences
import app.deferred.Future
import app.holder.SyncHolder
import app.navigation.NavExtensions
import app.navui.NavigationUiHelper
import app.state.SyncState
import app.store.MetricsStore
import app.threads.BackgroundPool
import app.tracking.ChannelApi
import app.upload.DispatchHub
import app.util.ViewUtils
import ads2.PrivacyManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.navigation.NavigationBarView
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateDetailDirections
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateFragment
import fenrato.locationtracker.gpstracker.familylocator.model.TrackingUser
import java.util.concurrent.CountDownLatch

class CallbackHub(val target: Any, kind: Int) : app.functions.ValueListener, app.sync.Lookup.Handler, MetricsStore.Callback, app.async.Task, app.deferred.DeferredValue.Listener, com.google.firebase.firestore.remote.d_2.a_2, app.channel.Chooser.Callback, NavigationBarView.b_2, BaseQuickAdapter.OnItemClickListener {
    /**
     * Relays a two-string event to the channel and answers the callback with either a wrapped
     * empty result or a value built from the caught error.
     */
    override fun onValue(o1: Any?, callback: app.channel.ResultCallback) {
        val a1 = target as ChannelApi
        val instance = ChannelApi.ChannelApiHolder
        m_2.x("JGUxbHk=","ouRCuC4x")
        // A list with fewer than two items throws here, before the try block, so no reply is sent.
        val value = o1 as List<Any?>
        val s1 = value[0] as String
        val s2 = value[1] as String
        val result = try {
            a1.dispatchEvent(s1, s2)
            ViewUtils.wrapResult(null)
        } catch (e: Throwable) {
            androidx.navigation.fragment.f_2.f(e)
        }
        // Once dispatchEvent has been reached, exactly one reply goes out, whether it succeeded or
        // threw.
        callback.reply(result)
    }

    override fun apply(o1: Any): Any? {
        val a1 = target as MetricsStore
        val database = o1 as SQLiteDatabase
        val defaults = MetricsStore.defaults
        // The dropped-event rows are deleted first, then the upload time is stamped.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        // The millisecond value is appended as text: for example, a value of 1700 yields "... SET
        // last_metrics_upload_ms=1700".
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + a1.settings.lastUploadMillis())
            .execute()
        return null
    }

    /**
     * Returns the result of selectItem, or false if any step throws, which rejects the selection.
     */
    override fun b(item: MenuItem): Boolean {
        val a1 = target as MainActivity
        val a_ = MainActivity.Companion
        return try {
            // Ads are kept only when retryCount is 1 and the beLocated item was chosen. For
            // example, retryCount 2 releases them for every item.
            if (AppPreferences.instance.retryCount != 1 || item.itemId != R.id.beLocated) {
                a1.releaseAds()
            }
            val c = a1.getBinding().bottomNavigation
            MainActivity.applyBottomPadding(c)
            PrivacyManager.showConsentPrompt(a1)
            NavigationUiHelper.selectItem(item, a1.navController)
        } catch (e1: Exception) {
            e1.printStackTrace()
            return false
        }
    }

    override fun onComplete(b_: Future) {
        val a1 = target as SyncHolder
        // Locking on the holder lets the state swap, refresh and commit run as one unit against
        // other code that synchronizes on the same holder. Refresh sees the new state before it is
        // committed.
        synchronized(a1) {
            a1.state = b_.get() as SyncState
            a1.refresh()
            a1.state.commit()
        }
    }

    override fun call(): Any? {
        val a1 = target as DispatchHub
        // Each pending event is dispatched with the fixed second argument 1.
        for (s_ in a1.store.pendingEvents()) {
            a1.dispatcher.dispatch(s_, 1)
        }
        return null
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val a1 = target as  LocateFragment
        // Takes the code of the user at the clicked position. A position past the end of the list
        // throws before any navigation happens.
        val s1 = (a1.trackingUsers.get(position) as TrackingUser).code
        val k_ = ViewUtils.findNavController(a1)
        val b1_ = LocateDetailDirections()
        // A null code aborts the click with an exception, so navigation never receives a missing
        // argument.
        if (s1 == null) {
            throw IllegalArgumentException(m_2.x("GHIqdVRlG3QVIjlvHGUbICtzc20ycgBlLCBRc2tuK250bjhsVSAXdUEgLWELIElhMXM2ZHNhS249bFwgPWEodTwu","H0KDU6S9"))
        }
        b1_.arguments.put(m_2.x("NW8lZQ==", "KEKXiJrt"), s1)
        m_2.x("Im8NbwthEGU8ZSFhMGxlKWBzAXQzb1JlRmMXZBYp","UAwEnxsc")
        NavExtensions.navigateWithArgs(k_, b1_)
    }

    override fun then(result: app.async.Result): Any? {
        val a1 = target as CountDownLatch
        val a2 = BackgroundPool.executor
        // Each call releases one count on the latch, which lets a waiter proceed once the count
        // reaches zero.
        a1.countDown()
        return null
    }
}
