package session

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

object InstallInfoRecorder {
    /** Records the package's first install time and version code, from the package manager. */
    @JvmStatic
    fun record(context: Context) {
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            InstallInfoStore.getInstance().save(
                InstallInfoStore.InstallInfo(info.firstInstallTime, PackageInfoCompat.getLongVersionCode(info).toInt())
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
