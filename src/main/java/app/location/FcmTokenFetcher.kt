package app.location

import app.dao.AppPreferences
import com.google.firebase.messaging.FirebaseMessaging

/** The push token source: asks FCM for the token, keeps it in AppPreferences and hands it on ("" on failure). */
object FcmTokenFetcher {
    fun fetchFcmToken(callback: ((String) -> Unit)?) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result.orEmpty() else ""
            if (token.isNotEmpty()) AppPreferences.fcmToken = token
            callback?.invoke(token)
        }
    }
}
