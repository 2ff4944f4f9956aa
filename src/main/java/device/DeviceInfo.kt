package device

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.regex.Pattern

/** Facts about the device and the installed app: system properties, the launcher, the emulator and debug flags. */
object DeviceInfo {

    /** Whether the device looks like an emulator, from its build fields. */
    fun deviceValue(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.MANUFACTURER.contains("Genymotion") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
            Build.PRODUCT.startsWith("sdk") || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))

    /** Whether the installed app is a debuggable build. */
    fun appValue(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** The country of the SIM, else of the network, in lower case; empty when neither is known. */
    fun locationData(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return ""
        val country = tm.simCountryIso?.takeIf { it.isNotEmpty() } ?: tm.networkCountryIso ?: ""
        return country.lowercase(Locale.ROOT)
    }

    /** The sign (-1, 0, 1) of the app's versionName compared with [version], part by part; empty when either is missing. */
    fun compareVersion(context: Context, version: String?): String {
        if (version.isNullOrEmpty()) return ""
        val own = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: return ""
        val a = own.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val b = version.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val c = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (c != 0) return c.toString()
        }
        return "0"
    }

    /** The installed app's versionName; null when the package is not found. */
    @JvmStatic
    fun getVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The maker's brand in lower case, e.g. "samsung". */
    @JvmStatic
    fun getBrand(): String = Build.BRAND.lowercase(Locale.ROOT)

    /** The system property [key] (android.os.SystemProperties), empty when unset or unreadable. */
    @JvmStatic
    fun getProperty(key: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String? ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /** The number in group 1 of [pattern] matched on the property [key], e.g. "V3.0.0" gives 3; 0 when it does not match. */
    @JvmStatic
    fun getPropertyVersion(key: String, pattern: Pattern): Int {
        val matcher = pattern.matcher(getProperty(key))
        return if (matcher.matches()) matcher.group(1)?.toIntOrNull() ?: 0 else 0
    }

    /** The package of the default home screen; empty when there is none or only the chooser. */
    @JvmStatic
    fun getLauncherPackage(context: Context): String {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val name = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
        return if (name == null || name == "android") "" else name
    }
}
