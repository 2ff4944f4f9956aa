package security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import kotlin.random.Random

/** The app's signing certificate as its callers compare it, and what they do on a mismatch. */
object SignatureVerifier {
    @JvmField
    val random: Random = Random.Default

    /** The hex text of the first signing certificate; throws when the package shows none. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSignature(context: Context): String {
        val pm = context.packageManager
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo!!.apkContentsSigners
        } else {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures!!
        }
        return signatures[0].toCharsString()
    }

    /** The other version's name of [getSignature]. */
    @JvmStatic
    fun readSignature(context: Context) = getSignature(context)

    /** A re-signed build: ends the app's process. */
    @JvmStatic
    fun fail() {
        Process.killProcess(Process.myPid())
    }
}
