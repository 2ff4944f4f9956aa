package fenrato.locationtracker.gpstracker.familylocator.activity

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.activity.m_2
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.f_2
import ads2.PrivacyManager
import ads2.ProviderConfigE
import com.google.gson.internal.h_2
import app.location.AppLogger
import app.location.SpacingItemDecoration
import app.location.WindowInsetsHelper
import logging.CrashReporter
import ui.binding.BottomRoundListBinding
import ui.binding.MainContentBinding
import ui.binding.TopRoundListBinding
import device.DisplayMode
import insets.InsetsControllerHelper
import java.util.Arrays
import config.ConfigKeys
import locale.LocaleHelper
import localization.getLanguageTitle
import monitor.ActivityMonitor
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.adapter.GuideLanguageAdapter
import security.SignatureVerifier
import app.tracking.ForegroundCallbacks
import app.util.ViewUtils

class GuideLanguageActivity : GuideLanguageBaseActivity(), ForegroundCallbacks {

    override fun start() {
        binding.animationView.visibility = View.GONE
    }

    override fun stop() {
        binding.animationView.visibility = View.GONE

        val nativeAd = ProviderConfigE.nativeAd
        if (nativeAd != null) {
            showCardAd()
        }
    }

    override fun finish() {
        CrashReporter.getInstance().log(m_2.x("", ""))
        super.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_language
    }

    private val binding: MainContentBinding by viewBinding(MainContentBinding::bind)

    override fun onDestroy() {
        try {
            ForegroundCallbacks.CallbacksRegistry.current = null

            ProviderConfigE.destroy(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        super.onDestroy()

    }
    override fun onResume() {
        super.onResume()
        f_2.z(this)

        if (PrivacyManager.needsConsent(this) && !DisplayMode.isCompact(this)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // 安卓 11+ 适配
                    WindowInsetsHelper.disableFitsSystemWindows(window)
                    window.insetsController?.let { controller ->
                        controller.hide(WindowInsets.Type.navigationBars())
                        InsetsControllerHelper.applyBehavior(controller)
                    }
                } else {
                    // 安卓 10-
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            f_2.z(this)
        }
    }

    lateinit var prefs: AppLogger

    override fun initData(savedInstanceState: Bundle?) {
        // 启动检测
        try {
            val signature = SignatureVerifier.getSignature(this).substring(1841, 1872)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "e91cd5d41d790c1194ec54e1b8090c7".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                // 随机抽查签名前若干字节
                val lastIndex = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > lastIndex) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }

        ActivityMonitor.attach(this)
        ForegroundCallbacks.CallbacksRegistry.current = this

        m_2.Q(true, this)
        prefs.logEvent(m_2.x("", ""), m_2.x("", ""))
        if (AppLogger.isNewInstall) {
            prefs.logEvent(m_2.x("", ""), m_2.x("", ""))
        }

        h_2.g(binding.iconView) {
            prefs.logEvent(m_2.x("", ""), m_2.x("", ""))
            if (AppLogger.isNewInstall) {
                prefs.logEvent(m_2.x("", ""), m_2.x("", ""))
            }
            try {
                LocaleHelper.updateLocale(this, GuideLanguageAdapter.selectedIndex)
                LocaleHelper.applyLocale(this)
                LocaleHelper.initLocale(this)

                val configuration = m_2.A().resources.configuration
                configuration.setLocale(ConfigKeys.selectedLocale)
                m_2.A().resources.updateConfiguration(configuration, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            NewUserGuideActivity.Launcher.start(this, true, 0)

            finish()
        }

        val guideLanguageAdapter = GuideLanguageAdapter(this, true, {
            selectLanguage(this, ViewUtils.getCurrentLanguageIndex(this))
        }) {
            selectLanguage(this, GuideLanguageAdapter.selectedIndex)
        }

        guideLanguageAdapter.setHeaderView(TopRoundListBinding.inflate(layoutInflater).getRoot())
        guideLanguageAdapter.setFooterView(BottomRoundListBinding.inflate(layoutInflater).getRoot())

        binding.recyclerView.setAdapter(guideLanguageAdapter)
        val spacing = resources.getDimension(R.dimen.dp_16).toInt()
        val decoration = SpacingItemDecoration(0)
        decoration.left = 0
        decoration.top = 0
        decoration.right = 0
        decoration.bottom = spacing
        decoration.leftInset = 0
        decoration.rightInset = 0
        if (decoration.dividerColor != 0) {
            decoration.dividerColor = 0
            val paint = decoration.dividerPaint ?: Paint().also {
                it.isAntiAlias = true
                decoration.dividerPaint = it
            }
            paint.color = decoration.dividerColor
        }
        decoration.spacing = 0
        decoration.excludedPositions = null
        binding.recyclerView.addItemDecoration(decoration)

        val needsConsent = PrivacyManager.needsConsent(this)
        if (!needsConsent) {
            applyFullScreenLayout()
        } else if (DisplayMode.isCompact(this)) {
            applyFullScreenLayout()
        }
    }
    
    private fun applyFullScreenLayout() {
        binding.apply {
            leftContainer.setBackgroundColor(Color.WHITE)
            leftContainer.setPadding(0, 0, 0, 0)
            animationView.visibility = View.GONE

            scrollView.layoutParams = (scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = 0
            }

            rightContainer.layoutParams = (rightContainer.layoutParams as FrameLayout.LayoutParams).apply {
                bottomMargin = 0
                marginStart = 0
                marginEnd = 0
            }
        }
    }

    private fun showCardAd() {
        lifecycleScope.launch {
            try {
                val config = ProviderConfigE.apply {
                    adStyle = if (DisplayMode.isCompact(this@GuideLanguageActivity)) {
                        1
                    } else {
                        3
                    }
                }
                config.showAd(this@GuideLanguageActivity, binding.rightContainer)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    companion object {

        fun selectLanguage(activity: GuideLanguageActivity, i: Int) {

            try {
                val languageItem = ConfigKeys.languages[i]
                val locale = languageItem.locale
                val language = locale.language.lowercase()
                when (language) {
                    m_2.x("", ""),
                    m_2.x("", ""),
                    m_2.x("", ""),
                    m_2.x("", "") -> {
                        activity.binding.contentLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    }

                    else -> {
                        activity.binding.contentLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    }
                }

                activity.binding.titleTv.text = getLanguageTitle(locale, activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
