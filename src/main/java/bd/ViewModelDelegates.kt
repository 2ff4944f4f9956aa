package bd

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object ViewModelDelegates {
    /** Logs an Analytics event carrying one string parameter. */
    @JvmStatic
    fun firebaseReport(context: Context, event: String, key: String, value: String) {
        FirebaseAnalytics.getInstance(context).a.zzy(event, Bundle().apply { putString(key, value) })
    }
}
