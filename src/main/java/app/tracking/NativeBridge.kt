/*
 * A singleton that answers the Dart side's ChannelApi calls using process-wide state: the
 * Application, a BridgeDelegate, pending values and action listeners. Properties are looked up
 * through the delegate, and fallback replaces any that is missing or empty. One query key instead
 * gathers device, app, version and build values into a single joined string. Until application and
 * delegate are set, lookups give fallback, that batch query gives an empty string, and isAvailable
 * gives false.
 */
package app.tracking

import android.app.Application
import android.content.pm.PackageInfo

import androidx.activity.m_2
import androidx.navigation.fragment.f_2

import device.DeviceInfo

import fenrato.locationtracker.gpstracker.familylocator.R

object NativeBridge {

    var application: Application? = null
    var flutterEngine: io.flutter.embedding.engine.FlutterEngine? = null
    var eventLogger: EventLogger? = null
    var delegate: BridgeDelegate? = null

    /**
     * resolveString returns this for any property the delegate cannot supply.
     */
    val fallback = m_2.x(
        "",
        ""
    )

    /**
     * Values stored by put, keyed by name; a repeated key overwrites the earlier value.
     */
    val pendingValues = mutableMapOf<String, String>()
    /**
     * Listeners keyed by action name; dispatchEvent calls the one under its key.
     */
    val listeners = mutableMapOf<String, ActionListener>()

    internal class MethodChannelHandler : ChannelApi {

        companion object {
            val instance = MethodChannelHandler()
        }

        override fun query(s: String): String {
            m_2.x("", "")

            val innerValue =
                try {
                    // The branches are checked in order: the batch key, then strings containing
                    // the split marker, then a single lookup.
                    when {
                        s == m_2.x("", "") -> {
                            val list = ArrayList<String>()
                            // When application is null, nothing is added and the joined result is
                            // an empty string.
                            application?.also { app ->
                                delegate?.let {
                                    // The first entry records whether a delegate exists. init runs
                                    // on the delegate before any other value is read.
                                    it.init()
                                    list.add(true.toString())
                                } ?: list.add(m_2.x("", ""))

                                list.add(DeviceInfo.deviceValue().toString())
                                list.add(DeviceInfo.appValue(app).toString())

                                m_2.x("", "")
                                // If the package lookup fails, the version code is -1 and the rest
                                // of the batch still goes ahead.
                                val versionCode =
                                    try {
                                        val packageInfo: PackageInfo =
                                            app.packageManager.getPackageInfo(app.packageName, 0)
                                        packageInfo.versionCode
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        -1
                                    }
                                list.add(versionCode.toString())

                                m_2.x("", "")
                                list.add(app.resources.getInteger(R.integer.flutter_need_build_time).toString())
                                list.add(f_2.g.toString())
                                // Empty location data is replaced, so every position in the joined
                                // string keeps an entry.
                                val locationDataString =
                                    DeviceInfo.locationData(app).takeIf { it.isNotEmpty() } ?: m_2.x(
                                        "",
                                        ""
                                    )

                                list.add(locationDataString)

                                val compareVersionCode =
                                    DeviceInfo.compareVersion(app, delegate?.lookup(application, m_2.x("", "")))
                                list.add(compareVersionCode.takeIf { it.isNotEmpty() } ?: m_2.x("", ""))
                            }
                            // The joined result holds eight entries in a fixed order: delegate
                            // flag, device value, app value, version code, build-time integer,
                            // f_2.g, location data and compared version.
                            list.joinToString(m_2.x("", ""))
                        }

                        s.contains(m_2.x("", "")) -> {
                            // Each part is resolved on its own, so a missing part becomes fallback
                            // while the other parts keep their values.
                            s.split(m_2.x("", ""))
                                .map { resolveString(it) }
                                .joinToString(m_2.x("", ""))
                        }

                        else -> {
                            resolveString(s)
                        }
                    }
                }catch (e: java.lang.Exception){
                    // Any Exception in the branches, such as one from delegate.init or DeviceInfo,
                    // makes the whole query answer an empty string.
                    e.printStackTrace()
                    ""
                }

            return innerValue
        }

        override fun isAvailable(s: String): Boolean {
            // The result comes from delegate.isEnabled. It is false when application, its context
            // or the delegate is null.
            return m_2.x("", "").run {
                application?.applicationContext?.let { ctx ->
                    delegate?.isEnabled(ctx, s)
                } ?: false
            }
        }

        override fun put(key: String, value: String) {
            m_2.x("", "")
            m_2.x("", "")
            pendingValues[key] = value
        }

        override fun dispatchEvent(key: String, payload: String) {
            m_2.x("", "")
            m_2.x("", "")

            // Keys with no listener are ignored. A registered listener gets onSuccess for a
            // payload such as "ok" and onFailure for "", and it stays registered afterwards.
            if (listeners.containsKey(key)) {
                when {
                    payload.isNotEmpty() -> listeners[key]?.onSuccess()
                    else -> listeners[key]?.onFailure()
                }
            }
        }

        override fun recordEvent(name: String) {
            m_2.x("", "")

            // Events are dropped while application or delegate is unset.
            application?.let {
                delegate?.track(it, name)
            }
        }

    }

    private fun resolveString(s: String): String {
        val value = delegate?.lookup(application, s)
        // Null and empty lookups both give fallback, so callers cannot tell a missing property
        // from an empty one.
        return if (value.isNullOrEmpty()) {
            fallback
        } else {
            value
        }
    }
}
