/*
 * Receives Firebase Cloud Messaging callbacks and turns them into app actions: a refreshed token
 * is stored in AppPreferences and pushed to the server, and each incoming data message is
 * forwarded to ForegroundService and then dispatched by its parsed event. Dependencies are
 * injected by hand in onCreate, so logger and api are usable only after that runs. Work runs on
 * one shared coroutine scope whose SupervisorJob keeps a failed child from cancelling the others.
 */
package fenrato.locationtracker.gpstracker.familylocator.service

import android.app.ActivityManager
import android.content.Context
import androidx.activity.m_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.location.LogUtils
import app.dao.AppPreferences
import app.location.TrackerPrefs
import app.api.ApiService
import dagger.hilt.android.AndroidEntryPoint
import logging.DebugLog
import android.widget.Toast
import app.location.MainThreadHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.service.handleMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager
import service.MessagingServiceInjector
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage

@AndroidEntryPoint
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Main is the default dispatcher, so handleMessage runs on the main thread unless a launch
     * overrides it, as onNewToken does with IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @Inject lateinit var logger: LogUtils
    @Inject lateinit var api: ApiService

    override fun onCreate() {
        // Injection has to come after super.onCreate and before any callback reads the lateinit
        // fields, or those reads throw UninitializedPropertyAccessException.
        super.onCreate()
        (ServiceComponentManager(this).generatedComponent() as MessagingServiceInjector).injectMyFirebaseMessagingService(this)
    }

    // the new token is kept and sent to the server as MainVm sends it (updateUser)
    override fun onNewToken(token: String) {
        AppPreferences.instance.pathKey = token
        // With no stored name there is no user to update yet, but the token is still saved above.
        if (AppPreferences.instance.nameKey.isEmpty()) return
        // runCatching swallows network or server failures, so a failed update is silent and is not
        // retried here.
        scope.launch(Dispatchers.IO) { runCatching { api.updateUser(AppPreferences.instance.nameKey, token = token) } }
    }
    override fun onMessageSent(messageId: String) {}

    override fun onSendError(messageId: String, exception: Exception) {
        m_2.x("", "")
        exception.printStackTrace()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        m_2.x("", "")
        DebugLog.log(m_2.x("", ""))
        logger.logToFile(m_2.x("", "") + isForegroundServiceRunning(this))

        val messageText = message.data[m_2.x("","")]

        // A message without this data entry is ignored entirely.
        if (messageText!=null) {
            logger.logToFile(m_2.x("","").apply{}+messageText)
            // Every payload is handed to the service before any parsing, including the one value
            // filtered out just below.
            ForegroundService.startForegroundCommand(this, messageText);
            logger.logToFile(m_2.x("","")+messageText)

            // One specific payload value stops after the forward and is never parsed as JSON.
            if (messageText != m_2.x("","")) {
                val msg = FcmMessage().fromJson(messageText);
                val type  = msg.event

                when (type) {
                    // This event only records the current time in TrackerPrefs.intervalSetting.
                    m_2.x("","") -> {
                        TrackerPrefs.intervalSetting = System.currentTimeMillis()
                    }

                    // A Toast has to be shown from the main thread, so it is posted through
                    // MainThreadHolder.
                    m_2.x("","") -> MainThreadHolder.instance.post { Toast.makeText(applicationContext, m_2.x("","").apply{}, Toast.LENGTH_SHORT).show() }
                    else -> {
                        // Every other event, including an unrecognized one, goes to handleMessage
                        // on the main-dispatched scope.
                        scope.launch { handleMessage(msg) }
                    }
                }
            }
        }
    }

    private fun isForegroundServiceRunning(context: Context): Boolean {
        return try {
            val activityManager = context.getSystemService(m_2.x("","")) as ActivityManager
            // Int.MAX_VALUE removes the cap on how many running services are returned, and any
            // failure while querying makes the method report false.
            val runningServices = activityManager.getRunningServices(Int.MAX_VALUE)
            runningServices.any { it.service.className == ForegroundService::class.java.name }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
