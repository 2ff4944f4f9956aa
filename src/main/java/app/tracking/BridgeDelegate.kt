/*
 * Hooks supplied by the host that NativeBridge uses to look up string properties, check a
 * property, track events and initialise.
 */
package app.tracking

import android.app.Application
import android.content.Context

interface BridgeDelegate {
    fun lookup(context: Application?, property: String): String?
    fun isEnabled(context: Context, property: String): Boolean
    fun track(context: Application, event: String)
    fun init()
}
