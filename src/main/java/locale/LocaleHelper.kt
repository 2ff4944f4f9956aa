/*
 * Gathers unrelated helpers in one class: its instance methods implement callback interfaces, and
 * its companion holds locale handling, color math and constant tables. The locale functions share
 * state through `ConfigKeys.currentLocale` and the language index stored by ViewUtils.
 * `initLocale` fills `ConfigKeys.currentLocale` from the device only when the stored index is -1,
 * and `applyLocale` later reads it to build a localized context, so the first must run before the
 * second. The color functions turn 0–255 channel values and L* values into relative luminance and
 * ARGB, using `whitePoint` to scale. The instance methods cover a DNS lookup that rethrows a
 * NullPointerException as UnknownHostException, a preferences lookup that returns null on failure,
 * and a binder-to-interface resolution.
 */
package locale

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.IBinder
import android.os.LocaleList
import android.view.View
import androidx.datastore.kotpref.s_2
import config.ConfigKeys
import app.language.LanguageConfig
import app.util.ViewUtils
import com.bytedance.sdk.openadsdk.utils.b0_2
import com.google.android.gms.internal.ads.zzcav
import com.google.android.gms.internal.measurement.zzoj
import f7.l2_2
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Locale
import m5.y1_2
import p0.p0_2
import sf.m_2

open class LocaleHelper : s_2, l2_2, zzcav, p0_2,
    m_2 {
    override fun a(hostname: String): List<InetAddress> {
        try {
            // An empty or unresolvable host surfaces as the UnknownHostException thrown by
            // getAllByName itself; only a NullPointerException is rewrapped below.
            return InetAddress.getAllByName(hostname).toList()
        } catch (nullPointerException: NullPointerException) {
            val unknownHostException =
                UnknownHostException(
                    "Broken system behaviour for dns lookup of ".plus(
                        hostname
                    )
                )
            // The original NullPointerException is kept as the cause, and callers that handle
            // UnknownHostException also handle this case.
            unknownHostException.initCause(nullPointerException)
            throw unknownHostException
        }
    }

    override fun b(view: View) {}

    override fun c(
        context: Context,
        name: String
    ): SharedPreferences? {
        try {
            // Mode 0 is Context.MODE_PRIVATE. Any exception becomes a null return, so callers must
            // check for null.
            return context.getSharedPreferences(
                name,
                0
            )
        } catch (exception: Exception) {
            return null
        }
    }

    override fun d() {}

    override fun zza(): Any? {
        return zzoj.zzf()
    }

    override fun zza(
        obj: Any?
    ): Any? {
        if (obj == null) {
            return null
        } else {
            // This is the usual Binder pattern: a same-process binder that already provides a y1_2
            // is returned as is, and any other binder is wrapped in a new y1_2.
            val queryLocalInterface =
                (obj as IBinder).queryLocalInterface(
                    "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator"
                )
            return if (queryLocalInterface is y1_2) queryLocalInterface else y1_2(
                obj
            )
        }
    }

    companion object {
        @JvmStatic
        fun applyLocale(context: Context): Context {
            // The parameter is shadowed so that on API 24+ the newly created configuration context
            // is returned instead of the argument.
            var context = context
            try {
                val locale = ConfigKeys.currentLocale
                val resources =
                    context.resources
                val configuration =
                    resources.configuration
                configuration.setLocale(locale)
                // From API 24 a separate configuration context is created and returned. On older
                // versions the resources are updated in place and the same context comes back. If
                // anything throws, the last assigned context is returned unchanged.
                if (Build.VERSION.SDK_INT >= 24) {
                    context =
                        context.createConfigurationContext(
                            configuration
                        )
                } else {
                    context.resources.updateConfiguration(
                        configuration,
                        null
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return context
        }

        @JvmStatic
        val currentLocale: Locale
            get() {
                // Before API 24 this is just the JVM default locale; from API 24 the value comes
                // from b0_2.d applied to the default LocaleList instead.
                var locale =
                    Locale.getDefault()
                if (Build.VERSION.SDK_INT >= 24) {
                    val locales =
                        LocaleList.getDefault()
                    locale =
                        b0_2.d(
                            locales
                        )
                }
                return locale
            }

        // Converts an L* value to the ARGB color of the matching neutral gray.
        @JvmStatic
        fun labToArgb(f: Float): Int {
            // Values below 1 return opaque black (0xFF000000) and values above 99 return opaque
            // white (0xFFFFFFFF), so only the range 1–99 reaches the formula.
            if (f < 1.0f) {
                return -16777216
            }
            if (f > 99.0f) {
                return -1
            }
            // Example: f = 50 gives f6 = 66/116 ≈ 0.5690, so cube ≈ 0.1842. Since 50 > 8, f2 =
            // cube as well, and each channel factor is about 0.1842 before scaling by
            // `whitePoint`.
            val f6 =
                (f + 16.0f) / 116.0f
            val f2 =
                if (f > 8.0f) f6 * f6 * f6 else f / 903.2963f
            val cube =
                f6 * f6 * f6
            val z =
                cube > 0.008856452f
            // The X and Z factors use the same expression, so they always match. They differ from
            // f2 only in the threshold used: the cube here versus f itself for f2.
            val f3 =
                if (z) cube else (f6 * 116.0f - 16.0f) / 903.2963f
            val f4 =
                if (z) cube else (f6 * 116.0f - 16.0f) / 903.2963f
            val fArr =
                whitePoint
            // Continuing the example, the three arguments are about 17.51, 18.42 and 20.06.
            return h0.a_2.a(
                f3 * fArr.get(0),
                f2 * fArr.get(1),
                f4 * fArr.get(2)
            )
        }

        @JvmStatic
        fun hasLocaleCode(
            code: String
        ): Boolean {
            val it =
                ConfigKeys.languages.iterator()
            // Returns true on the first language whose code matches exactly, and false for an
            // empty list or no match; each element must be a LanguageConfig or the cast throws.
            do {
                if (!it.hasNext()) {
                    return false
                }
            } while ((it.next() as LanguageConfig).code != code)
            return true
        }

        // Arabic, Persian, Hebrew and Urdu are written right to left.
        @JvmStatic
        fun isRtlLanguage(context: Context): Boolean {
            val androidLanguage =
                ConfigKeys.currentLocale.getLanguage()
            val androidLanguage2 =
                androidLanguage.lowercase(Locale.getDefault())
            // Branching on hashCode first and then confirming with equals protects against hash
            // collisions: "ar" is 3121, "fa" 3259, "iw" 3374 and "ur" 3741.
            val i =
                androidLanguage2.hashCode()
            if (i != 3121) {
                if (i != 3259) {
                    if (i != 3374) {
                        return i == 3741 && androidLanguage2.equals("ur")
                    }
                    // Only the code "iw" is matched for Hebrew; "he" falls through to false.
                    return androidLanguage2.equals("iw")
                }
                return androidLanguage2.equals("fa")
            } else if (androidLanguage2.equals("ar")) {
                return true
            }
            return false
        }

        @JvmStatic
        fun channelToLuminance(i: Int): Float {
            // Example: i = 255 gives 1.0, then ((1.0 + 0.055) / 1.055)^2.4 = 1, so the result is
            // 100. i = 10 gives about 0.0392, which is at or below 0.04045, so it is divided by
            // 12.92, giving about 0.30.
            val fF =
                i.toFloat() / 255.0f
            val fF2: Float
            if (fF <= 0.04045f) {
                fF2 = fF / 12.92f
            } else {
                fF2 = Math.pow(
                    ((fF + 0.055f) /
                        1.055f).toDouble(),
                    2.4f.toDouble()
                ).toFloat()
            }
            return fF2 * 100.0f
        }

        @JvmStatic
        fun getMidGrayLuminance(): Float {
            // This is the inverse of L* = 50 with no low-end branch: (66/116)^3 ≈ 0.1842, so the
            // result is about 18.42.
            return Math.pow(
                    ((50.0f + 16.0) / 116.0).toDouble(),
                    3.0
                ).toFloat() * 100.0f
        }

        @JvmStatic
        fun initLocale(activity: Activity) {
            // An index of -1 is the only case handled here; with any other stored index,
            // `ConfigKeys.currentLocale` is left as it is.
            if (ViewUtils.getLanguageIndex(
                    activity
                ) == -1
            ) {
                // The device locale is worked out the same way as in `currentLocale` and then
                // stored as the app's current locale.
                var locale =
                    Locale.getDefault()
                if (Build.VERSION.SDK_INT >= 24) {
                    val locales =
                        LocaleList.getDefault()
                    locale =
                        b0_2.d(
                            locales
                        )
                }
                ConfigKeys.currentLocale = locale
                try {
                    val resources =
                        activity.getResources()
                    val configuration =
                        resources.configuration
                    configuration.setLocale(
                        ConfigKeys.currentLocale
                    )
                    activity.getApplicationContext()
                        .createConfigurationContext(
                            configuration
                        )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun updateLocale(
            context: Context,
            i: Int
        ) {
            // The index is stored before `ConfigKeys.currentLocale` is read, so the configuration
            // gets whatever locale that property holds after the store.
            ViewUtils.setLanguageIndex(
                context,
                i
            )
            try {
                val resources =
                    context.getResources()
                val configuration =
                    resources.configuration
                configuration.setLocale(
                    ConfigKeys.currentLocale
                )
                context.getApplicationContext()
                    .createConfigurationContext(
                        configuration
                    )
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        @JvmField
        val defaultInstance: LocaleHelper =
            LocaleHelper()

        @JvmField
        val xyzToRgbMatrix =
            arrayOf<FloatArray>(
                floatArrayOf(
                    1.8620678f,
                    -1.0112547f,
                    0.14918678f
                ),
                floatArrayOf(
                    0.38752654f,
                    0.62144744f,
                    -0.00897398f
                ),
                floatArrayOf(
                    -0.0158415f,
                    -0.03412294f,
                    1.0499644f
                )
            )

        @JvmField
        val sharedInstance: LocaleHelper =
            LocaleHelper()

        @JvmField
        val rgbToXyzMatrix =
            arrayOf<FloatArray>(
                floatArrayOf(
                    0.401288f,
                    0.650173f,
                    -0.051461f
                ),
                floatArrayOf(
                    -0.250268f,
                    1.204414f,
                    0.045854f
                ),
                floatArrayOf(
                    -0.002079f,
                    0.048952f,
                    0.953127f
                )
            )

        @JvmField
        val attrsNameIdTag =
            intArrayOf(
                android.R.attr.name,
                android.R.attr.id,
                android.R.attr.tag
            )

        @JvmField
        val attrsNameTag =
            intArrayOf(
                android.R.attr.name,
                android.R.attr.tag
            )

        /**
         * `labToArgb` multiplies its X, Y and Z factors by these three entries in order; Y is 100,
         * so the middle factor becomes a percentage.
         */
        @JvmField
        val whitePoint =
            floatArrayOf(
                95.047f,
                100.0f,
                108.883f
            )

        @JvmField
        var instance: LocaleHelper? =
            null

        @JvmStatic
        fun getInstance(): LocaleHelper =
            instance ?: LocaleHelper().also { instance = it }

        @JvmField
        var currentActivity: Activity? =
            null

        @JvmField
        val srgbToXyzMatrix =
            arrayOf<FloatArray>(
                floatArrayOf(
                    0.41233894f,
                    0.35762063f,
                    0.18051042f
                ),
                floatArrayOf(
                    0.2126f,
                    0.7152f,
                    0.0722f
                ),
                floatArrayOf(
                    0.01932141f,
                    0.11916382f,
                    0.9503448f
                )
            )

        /**
         * Holds 15 names, the same count as `reservedParamNames`.
         */
        @JvmField
        val reservedEventNames =
            arrayOf<String>(
                "firebase_last_notification",
                "first_open_time",
                "first_visit_time",
                "last_deep_link_referrer",
                "user_id",
                "last_advertising_id_reset",
                "first_open_after_install",
                "lifetime_user_engagement",
                "session_user_engagement",
                "non_personalized_ads",
                "ga_session_number",
                "ga_session_id",
                "last_gclid",
                "session_number",
                "session_id"
            )

        /**
         * "_sno" and "_sid" each appear twice, at the same positions as
         * ga_session_number/session_number and ga_session_id/session_id in `reservedEventNames`.
         */
        @JvmField
        val reservedParamNames =
            arrayOf<String>(
                "_ln",
                "_fot",
                "_fvt",
                "_ldl",
                "_id",
                "_lair",
                "_fi",
                "_lte",
                "_se",
                "_npa",
                "_sno",
                "_sid",
                "_lgclid",
                "_sno",
                "_sid"
            )
    }
}
