package fenrato.locationtracker.gpstracker.familylocator.activity

import android.os.Bundle
import androidx.activity.m_2
import com.google.gson.internal.h_2
import config.ConfigKeys
import dialog.ClickDispatcher
import ui.binding.ActivityDebugBinding
import app.helpers.MessageToast
import security.SignatureVerifier as IntegrityVerifier
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import logging.DebugLog
import app.api.ApiHelper
import app.api.catchErrors
import app.api.collectNext
import fenrato.locationtracker.gpstracker.familylocator.R
import app.dao.AppPreferences
import app.dao.AppRepository
import app.dao.ConfigFlags
import app.dao.FeatureFlags
import app.location.PrefsStore2
import security.SignatureVerifier

class DebugActivity : InjectableActivity() {

    lateinit var binding : ActivityDebugBinding
    lateinit var debugConfig : AppRepository
    lateinit var preferences: MessageToast
    lateinit var dataSource: ApiHelper
    var pendingSync = false

    override fun onCreate(savedInstanceState: Bundle?) {
        m_2.P(this)
        super.onCreate(savedInstanceState)

        // compare a fragment of the signature string with the expected value
        try {
            val signature = SignatureVerifier.getSignature(this).substring(2436, 2467)
            val actual = signature.toByteArray()
            val expected = "a2a72eed7e9baee4c30dbebdb20bf0c".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // only a random-length prefix is compared
                val checkEnd = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var mismatch = false
                for (index in 0..checkEnd) {
                    if (actual[index] != expected[index]) {
                        mismatch = true
                        break
                    }
                }
                if (mismatch) {
                    SignatureVerifier.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }

        try {
            val signature = IntegrityVerifier.getSignature(this).substring(1625, 1656)
            val actual = signature.toByteArray()
            val expected = "c6914d5cba035af7f2505c3009bee23".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // only a random-length prefix is compared
                val checkEnd = IntegrityVerifier.random.nextInt(0, actual.size / 2)
                var mismatch = false
                for (index in 0..checkEnd) {
                    if (actual[index] != expected[index]) {
                        mismatch = true
                        break
                    }
                }
                if (mismatch) {
                    IntegrityVerifier.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                IntegrityVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityVerifier.fail()
        }

        val view = layoutInflater.inflate(R.layout.activity_debug, null,false)
        binding = ActivityDebugBinding.bind(view)
        var kek = m_2.x("","")
        setContentView(view)


        // report interval checkboxes
        var dialog = SyncIntervalRadioChecker(this)
        dialog()
        val echoLocatiomUploadTimeLambda = ReportIntervalLambda(this, dialog)

        binding.reportIntervalDefault.setOnClickListener(ClickDispatcher(echoLocatiomUploadTimeLambda, 1))

        binding.reportInterval1min.setOnClickListener(echoLocatiomUploadTimeLambda)
        binding.reportInterval5min.setOnClickListener(echoLocatiomUploadTimeLambda)


        updateSwitchStates()
        h_2.g(binding.ivBackBtn, CloseActivityImageClickHandler(this))

        binding.sendUserIdTv.setOnClickListener (DebugClickListener(this, 0))
        binding.deleteHttpCacheTv.setOnClickListener (DebugClickListener2(this, 1))

        binding.notMergeLocationSwitch.setOnCheckedChangeListener(SettingToggleListenerC(3))

        binding.fcmTokenErrorDialog.setOnClickListener(DebugActivityClickListener(this, 1))

        binding.removeSplashLoadInterval.setOnCheckedChangeListener(DebugToggleListener(this, 1))

        binding.debugStringTv.setOnClickListener(DebugClickListener(this, 2))


        binding.showGuideEveryTimeSwitch.setOnCheckedChangeListener(SettingToggleListenerB(2))

        binding.android121True.setOnClickListener (DebugMenuClickListener(this, 2))

        binding.android122True.setOnClickListener(DebugActivityClickListener(this, 2))

        binding.android9True.setOnClickListener (DebugActivityMenuClickListener(this, 1))

        binding.android121False.setOnClickListener(DebugClickListener2(this, 0))

        binding.android122False.setOnClickListener (DebugMenuClickListener(this, 0))

        binding.android9False.setOnClickListener (DebugActivityClickListener(this, 0))

        binding.notUpdateTv.setOnClickListener (DebugActivityMenuClickListener(this, 0))


        var inviteStr = m_2.x("","")
        var time = inviteStr + SimpleDateFormat(m_2.x("",""),
            ConfigKeys.defaultLocale).format(Date(PrefsStore2.lastRequestTime))
        binding.clearShowRateTime.setText(time)
        binding.clearShowRateTime.setOnClickListener(InviteCodeClickListener(this, inviteStr))


        h_2.g(binding.uploadVirtualLocationList, DebugStartTextClickHandler(this))

        binding.splashAdDelayLoadSwitch.setOnCheckedChangeListener(SettingToggleListenerB(0))

        binding.guideAdDelayLoadSwitch.setOnCheckedChangeListener(SettingToggleListenerC(0))

        binding.openNewGuide.setOnCheckedChangeListener(SettingToggleListenerD(0))

        h_2.g(binding.showUpdateFailDialog, DebugOpenTextClickHandler(this))

        h_2.g(binding.showLoadingConnectDialog, DebugDialogLambda(this))
        h_2.g(binding.showLoadingUpdateDailog, ShowLoadingUpdateDialogAction(this))

        binding.switchLocatedAd.setOnCheckedChangeListener(SettingToggleListenerE(0))

        binding.switchLocatedAdSkipDetail.setOnCheckedChangeListener(SettingToggleListenerA(0))

        binding.switchBeLocatedAd.setOnCheckedChangeListener(SettingToggleListenerC(1))
        binding.switchBeLocatedAdSkipDialog.setOnCheckedChangeListener(SettingToggleListenerD(1))
        binding.switchUpdateAd.setOnCheckedChangeListener(SettingToggleListenerE(1))
        binding.switchUpdateAdSkipDetail.setOnCheckedChangeListener(SettingToggleListenerA(1))
        binding.switchAdAdjust.setOnCheckedChangeListener(SettingToggleListenerB(1))
        binding.switchAdAdjustEnable.setOnCheckedChangeListener(SettingToggleListenerC(2))
        binding.switchUpgradeDialogControl.setOnCheckedChangeListener(SettingToggleListenerD(2))
        binding.switchUpgradeDialogTypeB.setOnCheckedChangeListener(SettingToggleListenerE(2))

        h_2.g(binding.showUpgradeDialogA, DebugTitleLambda(this))

        h_2.g(binding.showUpgradeDialogB, DebugSubtitleLambda(this))



        binding.switchUpgradeMeBtnShow.setOnCheckedChangeListener(SettingToggleListenerA(2))

        binding.switchGuideErrorFcm.setOnCheckedChangeListener(DebugCheckedChangeListener(this))

        binding.switchGuideErrorApi.setOnCheckedChangeListener(DebugSwitchListener(this))

        binding.switchGuideErrorGoogleService.setOnCheckedChangeListener(DebugToggleListener(this, 0))

        binding.btnDialogShowPlayError.setOnClickListener(DebugClickListener(this, 1))
        binding.btnDialogShowNetworkError.setOnClickListener(DebugClickListener2(this, 2))
        binding.btnDialogShowServerError.setOnClickListener(DebugMenuClickListener(this, 1))


    }


    /** Checks the uploaded positions of the stored user with updateBindPosition. */
    suspend fun runDelayedAction() {
        queryLocationFlow(this, AppPreferences.instance.userId, UserCountCounter())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun updateSwitchStates(){
        val bridge1 = AppPreferences.instance
        binding.notMergeLocationSwitch.isChecked = bridge1.isNotifyEnabled

        val bridge2 = AppPreferences.instance
        binding.removeSplashLoadInterval.isChecked = ((bridge2.splashIntervalKey as Number)
            .toLong() == 0L)

        val bridge3 = AppPreferences.instance
        binding.showGuideEveryTimeSwitch.isChecked = bridge3.isFirstRun

        val bridge4 = AppPreferences.instance
        binding.splashAdDelayLoadSwitch.isChecked = bridge4.ownerKey

        val bridge5 = AppPreferences.instance
        binding.guideAdDelayLoadSwitch.isChecked = bridge5.emailKey

        binding.openNewGuide.isChecked = ConfigFlags.isSetting3


        val featureFlag = FeatureFlags.instance
        binding.switchLocatedAd.isChecked = featureFlag.isSetting0


        binding.switchBeLocatedAd.isChecked = FeatureFlags.setting2.getValue(featureFlag, FeatureFlags.properties[2]) as Boolean

        binding.switchBeLocatedAdSkipDialog.isChecked = featureFlag.isSetting3


        binding.switchUpdateAd.isChecked = FeatureFlags.setting4.getValue(featureFlag, FeatureFlags.properties[4]) as Boolean

        binding.switchUpdateAdSkipDetail.isChecked = FeatureFlags.setting5.getValue(featureFlag, FeatureFlags.properties[5]) as Boolean

        binding.switchLocatedAdSkipDetail.isChecked = FeatureFlags.setting1.getValue(featureFlag, FeatureFlags.properties[1]) as Boolean

        binding.switchAdAdjust.isChecked = FeatureFlags.setting6.getValue(featureFlag, FeatureFlags.properties[6]) as Boolean

        binding.switchAdAdjustEnable.isChecked = FeatureFlags.setting7.getValue(featureFlag, FeatureFlags.properties[7]) as Boolean

        binding.switchUpgradeDialogControl.isChecked = FeatureFlags.setting8.getValue(featureFlag, FeatureFlags.properties[8]) as Boolean

        binding.switchUpgradeDialogTypeB.isChecked = (FeatureFlags.setting9.getValue(featureFlag, FeatureFlags.properties[9]) as Boolean).not()

        binding.switchUpgradeMeBtnShow.isChecked = FeatureFlags.setting10.getValue(featureFlag, FeatureFlags.properties[10]) as Boolean

        binding.switchGuideErrorFcm.isChecked = featureFlag.isSetting12

        binding.switchGuideErrorApi.isChecked = FeatureFlags.setting11.getValue(featureFlag, FeatureFlags.properties[11]) as Boolean

        binding.switchGuideErrorGoogleService.isChecked = featureFlag.isSetting13
    }
    companion object {
    @JvmStatic
    suspend fun fetchWeeklyLocations(activity: DebugActivity) {
        val startTime = Ref.LongRef()
        startTime.element = System.currentTimeMillis() / 1000 - 604800
        val count = Ref.IntRef()
        for (i in 0..6) {
            startTime.element += 86400L
            DebugLog.tag(m_2.x("",""))
                .d(m_2.x("","") + startTime.element)
            activity.dataSource.flowRequest { startTime.startUploadSuspend(it) }
                .catchErrors(ThrowableLogLambda)
                .collectNext { startTime.startUploadResponse(it, count, activity) }
        }
    }

    @JvmStatic
    suspend fun queryLocationFlow(activity: DebugActivity,fromCreateId : String,userCountCounter: UserCountCounter){
        var startTime = System.currentTimeMillis() / 1000L - 604800
        activity.dataSource.flowRequest { updateBindRequest(it, fromCreateId, startTime) }
            .catch { updateBindError(activity) }
            .collectNext { updateBindValidate(it, userCountCounter, activity) }
    }

    const val DEFAULT_FLAG = 0

    }
}
