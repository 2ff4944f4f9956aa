package revenue

import android.content.Context
import android.os.Bundle
import logging.DebugLog

/** Reports the revenue of a paid ad event; this build has no revenue service, so it goes to the log. */
object RevenueReporter {
    @JvmStatic
    fun report(context: Context, revenue: Bundle) {
        DebugLog.tag("RevenueReporter").log(revenue)
    }
}
