/*
 * Sets up the app-open ad manager ProviderConfigG and lets other code observe its events through
 * callback2. The installed callback forwards attach, setName, setEnabled and onReset to callback2
 * when it is set. onReset also stamps lastCallbackTime. getAdId logs its tag and a fixed flag,
 * then returns the first loaded id.
 */
package ads2

import adconfig.loadAdIds
import android.content.Context
import androidx.activity.m_2
import androidx.datastore.kotpref.u_2
import app.ads.AppOpenAdManager
import app.ads.AdCallback
import logging.DebugLog

object ProviderConfigG : AppOpenAdManager() {

    @JvmField
    var callback2: AdCallback? = null

    @JvmField
    var lastCallbackTime = 0L

    init {
        callback = object : AdCallback() {
            override fun attach(context: Context) {
                callback2?.attach(context)
            }

            override fun setName(name: String) {
                callback2?.setName(name)
            }

            override fun setEnabled(toggle: Boolean) {
                callback2?.setEnabled(toggle)
            }

            override fun onReset() {
                callback2?.onReset()

                // This is written after callback2 has handled the reset, so a listener that reads
                // lastCallbackTime inside onReset still sees the previous value.
                lastCallbackTime = System.currentTimeMillis()
            }
        }
    }

    override fun getAdId(context: Context): String {
        // shouldLoad is fixed at false, so the else branch runs whenever u_2.h(context) is false.
        val shouldLoad = false

        DebugLog.get(m_2.x("", ""))
            .log("${getTag()}${m_2.x("", "")}$shouldLoad")

        val adId =
            if (u_2.h(context)) ""
            else if (shouldLoad)
                context.loadAdIds("")
                    .let { if (it.isNotEmpty()) it.values.first() else "" }
            else
                context.loadAdIds("")
                    .let { if (it.isNotEmpty()) it.values.first() else "" }

        return adId
    }

    override fun isClickLimitSupported(): Boolean = true

    override fun getTag(): String = m_2.x("", "")
}
