/*
 * Starts the app process: it installs a crash handler, runs the startup code, loads a native
 * library and MMKV, and then, in the main process only, boots a Flutter engine and connects it to
 * native code. The engine receives the configured entrypoint arguments plus a signing-certificate
 * hash. NativeBridge's static fields share the engine, the delegate and the event logger with the
 * channel handlers and trackers registered after them. onCreate returns early, skipping the rest
 * of the setup, when the native library fails to load or the SharedPreferences probe throws. A
 * process-lifecycle observer then sends an FCM message each time the app comes back to the
 * foreground.
 */
package fenrato.locationtracker.gpstracker.familylocator

import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.activity.m_2
import androidx.datastore.kotpref.u_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.f_2
import ads.AdsConfigUtils
import app.di.ActivityLifecycleTracker
import base.AppActuallyOpenedEventsTracker
import app.di.HiltApplication
import base.DefaultAdsCallback
import app.tracking.ActivityTracker
import app.tracking.EventLogger
import app.tracking.ForegroundCallbacks
import app.tracking.TrackingControl
import app.tracking.NativeBridge
import app.tracking.ChannelApi
import com.tencent.mmkv.MMKV
import config.Config
import config.ConfigKeys
import app.dao.AccountPrefs
import app.location.CrashHandler
import app.location.FcmSender
import core.LegacyAccountPrefs
import app.dao.TrackerPrefs
import entrypoint.DartLaunchConfig
import guideconfig.GuideConfig
import app.referrer.InstallReferrerListener
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import locale.DefaultLocaleProvider
import locale.LocaleHelper
import localization.LocaleContext
import logging.DebugLog
import permissionguide2.PermissionGuideManager
import fenrato.locationtracker.gpstracker.familylocator.ad.safe.AppOpenBackAdManager
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import app.dao.AppPreferences
import prefs.AppPrefs
import prefs.LegacyPrefsStore
import app.location.PrefsStore
import com.android.installreferrer.api.InstallReferrerClient
import session.InstallInfoRecorder
import session.InstallInfoStore
import startup.Startup

class MyApp : HiltApplication() {
    /**
     * Overrides the base pre-init hook with an empty body.
     */
    override fun onPreInit() {
    }

    /**
     * Runs the base language setup first, then reapplies the locale with argument 0 unless the
     * current language is right-to-left. onCreate repeats the same check after it sets the locale
     * provider.
     */
    override fun initLanguages() {
        super.initLanguages()  
        if (!LocaleHelper.isRtlLanguage(this)) {
            LocaleHelper.updateLocale(this, 0)
        }
    }

    /**
     * Runs on the main thread. The SupervisorJob keeps one failed launch, such as an FCM send,
     * from cancelling the scope's other coroutines.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    var startCount: Int = 0
    companion object {
        var launchCount: Int = 0
    }
    override fun onCreate() {
        Config.get(ConfigKeys.LANGUAGE)
        // The previous default handler is passed into CrashHandler, so it can still reach it. This
        // is done before super.onCreate(), so crashes during base initialization also go through
        // CrashHandler.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        if (handler != null) {
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(handler))
        }

        super.onCreate()
        m_2.e = this
        try {
            // A startup failure is printed and swallowed, and initialization goes on without it.
            Startup.initialize(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If the library fails to load, MMKV.initialize never runs and onCreate returns. Every
        // process then gets only the crash handler and the startup call.
        var mmkvLoaded = false
        try {
            System.loadLibrary("dtcore")
            mmkvLoaded = true
        } catch (e: UnsatisfiedLinkError) {
        }
        if (!mmkvLoaded) {
            return
        }

        MMKV.initialize(this)
        u_2.b = applicationContext

        // Everything below runs only in the main process.
        if (isMainProcess) {
            // Probes SharedPreferences with a read that defaults to "0". If opening or reading the
            // file throws, the Flutter engine and all later setup are skipped.
            var spAvailable = false
            try {
                val sp = getSharedPreferences("language_sp", MODE_PRIVATE)
                val nonSense = sp.getString("non_sense", "0")
                DebugLog.tag("checkIfSpAvailable").debug("test from , pass with $nonSense")
                spAvailable = true
            } catch (e: Exception) {
            }
            if (!spAvailable) {
                return
            }

            val entrypointArgs = DartLaunchConfig.entrypointArgs
            val bridgeDelegate = DartLaunchConfig.bridgeDelegate
            NativeBridge.application = this
            
            // The engine is created here, but its Dart entrypoint only runs after the referrer
            // check and the argument list are ready.
            val engine = FlutterEngine(this)
            
            val dartBundlePath = FlutterInjector.instance().flutterLoader().findAppBundlePath()
            val dartEntrypointFunctionName = m_2.x("", "")
            val entrypointFn = DartExecutor.DartEntrypoint(dartBundlePath, dartEntrypointFunctionName)
            
            // Start the referrer lookup once, while no value has been stored yet
            try {
                val context = applicationContext
                // The preferences object is cached in f_2.h and reused on later calls. A stored
                // value of -1, the default, starts the referrer client, which hands itself and the
                // context to the listener. Any exception is printed and startup continues.
                if (f_2.h == null) {
                    f_2.h = context.getSharedPreferences(m_2.x("", ""), 0)
                }
                val referrerPrefs = f_2.h!!
                f_2.g = referrerPrefs.getInt(m_2.x("", ""), -1)
                if (f_2.g == -1) {
                    val referrerClient = InstallReferrerClient.newBuilder(context).build()
                    referrerClient.startConnection(InstallReferrerListener(referrerClient, context))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            // Copies the configured arguments into a new list, so appending the signature leaves
            // DartLaunchConfig's list unchanged.
            val groupsList = entrypointArgs.toMutableList()

            // The hash of the first signing certificate goes to Dart as the last entrypoint argument
            val sig = try {
                // If there are no signatures, or the package lookup fails, the fallback string
                // from m_2.x is used instead. For example, arguments [a, b] become [a, b, hash].
                val signatures: Array<Signature> = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                if (signatures.isNotEmpty()) signatures[0].hashCode().toString() else m_2.x("", "")
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                m_2.x("", "")
            }
            groupsList.add(sig)
            
            // Flutter passes this list as the string-list argument of the Dart entrypoint.
            engine.dartExecutor.executeDartEntrypoint(entrypointFn, groupsList)
            
            NativeBridge.flutterEngine = engine
            NativeBridge.delegate = bridgeDelegate
            
            // A single EventLogger on the engine's executor is shared two ways: through
            // NativeBridge, and through the ActivityTracker that reports activity lifecycle
            // events.
            val eventLogger = EventLogger(engine.dartExecutor)
            NativeBridge.eventLogger = eventLogger
            
            val activityTracker = ActivityTracker(eventLogger)

            registerActivityLifecycleCallbacks(activityTracker)
            
            // Register the platform channel handlers on the engine's messenger
            val dartConfig = NativeBridge.flutterEngine?.dartExecutor
            // The executor is read back from the engine just stored in NativeBridge, so these
            // handlers attach to the same messenger as the running entrypoint.
            if (dartConfig != null) {
                ChannelApi.setUp(dartConfig, NativeBridge.MethodChannelHandler.instance)
                ForegroundCallbacks.setUp(dartConfig)
                TrackingControl.setUp(dartConfig)
            }
            
            registerActivityLifecycleCallbacks(AppOpenBackAdManager)
            
            // One-time copy of the settings from the legacy preference stores
            if (!AppPreferences.nativeState) {
                AppPreferences.kernelEnv = AppPrefs.debugState
                AppPreferences.fieldHost = AppPrefs.protocolName
                AppPreferences.fieldName = AppPrefs.apiUrl
                AppPreferences.authState = AppPrefs.tokenState
                AppPreferences.pluginName = AppPrefs.pluginState
                AppPreferences.fieldPort = AppPrefs.configHost
                AppPreferences.writerState = AppPrefs.vmId
                AppPreferences.sessionId = AppPrefs.sessionToken
                AppPreferences.statePath = AppPrefs.clientId
                AppPreferences.permState = AppPrefs.deviceState
                AppPreferences.bridgeName = AppPrefs.sessionResumed
                AppPreferences.sessionStart = AppPrefs.lastActiveTime
                AppPreferences.updatedAt = AppPrefs.runtimeName
                AppPreferences.connEnabled = AppPrefs.sessionState
                AppPreferences.heartbeatName = AppPrefs.frameSynced
                AppPreferences.sessionTimeout = AppPrefs.tickName
                AppPreferences.debugPrefix = AppPrefs.jobId
                AppPreferences.logLevel = AppPrefs.flushInterval
                AppPreferences.socketEnabled = AppPrefs.executorState
                AppPreferences.mainIsolateTime = AppPrefs.mainIsolateState
                AppPreferences.syncEnabled = AppPrefs.syncState
                AppPreferences.pushEnabled = AppPrefs.pushState
                AppPreferences.retryCount = AppPrefs.retryLimit
                AppPreferences.lastSyncTime = AppPrefs.syncTime
                AppPreferences.lastCheckTime = AppPrefs.checkTime
                AppPreferences.regionCode = AppPrefs.regionName
                AppPreferences.versionCode = AppPrefs.appVersion
                PrefsStore.fetchEntry = LegacyPrefsStore.fetchEntry
                AccountPrefs.accountEntry = LegacyAccountPrefs.accountEntry
                AppPreferences.nativeState = true
            }
            LocaleHelper.getInstance()
            // Records install information when either the install time (-1) or the version code
            // (0) still has its unset value.
            if (InstallInfoStore.getInstance().installInfo().installTime == -1L || InstallInfoStore.getInstance().installInfo().versionCode == 0) {
                InstallInfoRecorder.record(this)
            }
            LocaleContext.provider = DefaultLocaleProvider.create()
            // Reapplies the locale the same way as initLanguages, now that a locale provider is
            // set.
            if (!LocaleHelper.isRtlLanguage(this)) {
                LocaleHelper.updateLocale(this, 0)
            }
            
            PermissionGuideManager.getInstance()
            // The guide style is set before loadConfig runs. loadConfig runs on its own plain
            // thread, so onCreate does not wait for it.
            GuideConfig.getInstance().style = 4
            val pgm = PermissionGuideManager.getInstance()
            Thread { pgm.loadConfig(this) }.start()
            
            // Clears the tracker's session flags on every main-process start, so no session state
            // carries over from an earlier process.
            TrackerPrefs.sessionStartTime = 0L
            TrackerPrefs.trackingEnabled = false
            TrackerPrefs.sessionActive = false
            TrackerPrefs.sessionPaused = false

            val adsConfig = AdsConfigUtils.handlers
            adsConfig.a = DefaultAdsCallback
            adsConfig.b = AppActuallyOpenedEventsTracker
            
            // ProcessLifecycleOwner sends ON_RESUME when the app as a whole returns to the
            // foreground, not on each activity resume.
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            DebugLog.log(m_2.x("", ""))
                            scope.launch {
                                // Sends the message only when a stored token exists. No callback
                                // is passed, so the result of the send is not observed.
                                val fcmToken = PrefsStore.fetchEntry
                                if (fcmToken.isNotEmpty()) {
                                    // fcmSender is lateinit and must be assigned before the first
                                    // foreground resume reaches this line.
                                    fcmSender.sendFcmMessage(
                                        to = fcmToken,
                                        message = FcmMessage(m_2.x("", "")),
                                        callback = null
                                    )
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    // Logs every process lifecycle event, not just ON_RESUME.
                    DebugLog.tag(m_2.x("", "")).info(m_2.x("", "") + event)
                }
            })

            // Registered last, after the engine, channels and preferences have been set up.
            registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))
        }
    }

    /**
     * Read only inside the resume coroutine above.
     */
    lateinit var fcmSender: FcmSender
}
