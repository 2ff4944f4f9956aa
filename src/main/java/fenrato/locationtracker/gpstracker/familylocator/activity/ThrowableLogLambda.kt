/*
 * Prints a throwable's stack trace and writes its message, wrapped between two fixed strings, to
 * the debug log.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import androidx.activity.m_2
import logging.DebugLog

object ThrowableLogLambda : ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        DebugLog.log(m_2.x("Xy1XLTNlHG8gdHdlQXJWcj0=", "DPrzAlzq") + it.message + m_2.x("ey0t", "MlviY4te"))
    }
}
