package app.location

import android.content.Context

/** Whether the store app that opens the app's store page is installed. */
object PackageChecker {
    const val TARGET_PACKAGE = "com.android.vending"

    @JvmStatic
    fun isTargetInstalled(context: Context) = PackageChecker2.isInstalled(context, TARGET_PACKAGE)
}
