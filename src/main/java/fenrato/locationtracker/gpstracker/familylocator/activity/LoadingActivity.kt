package fenrato.locationtracker.gpstracker.familylocator.activity

import android.content.Context
import android.os.Bundle
import ads.AdsConfigUtils
import ads2.ProviderConfigG
import androidx.activity.m_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.f_2
import app.ads.AdLoadCallback
import app.ads.AdCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locale.PrefHelper
import fenrato.locationtracker.gpstracker.familylocator.R

class LoadingActivity() : LoadingBaseActivity() {
    private val adManager = ProviderConfigG
    private var loadJob: Job? = null

    override fun getLayoutId() = R.layout.activity_loading

    override fun onBackPressed() {
        // Back presses are ignored on this screen
    }

    override fun onResume() {
        super.onResume()
        f_2.z(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            f_2.z(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        m_2.P(this)

        if (savedInstanceState != null) {
            // Restored from saved state: close right away
            finish()
            return
        }

        ProviderConfigG.callback2 = object : AdCallback() {
            override fun onReset() {
                finish()
            }

            override fun setName(message: String) {
                loadJob?.cancel()
                finish()
            }

            override fun attach(context: Context) {
                loadJob?.cancel()
                adManager.proceed(this@LoadingActivity)
            }
        }

        if (adManager.isReady) {
            loadJob = lifecycleScope.launch {
                delay(300)
                adManager.proceed(this@LoadingActivity)
            }
        } else {
            // Finish after the stored timeout when one is set
            val timeoutKey = m_2.x(
                "",
                ""
            )
            val defaultTimeout = 0L.toString()
            val timeout = try {
                PrefHelper.getString(timeoutKey, defaultTimeout).ifEmpty { defaultTimeout }
            } catch (e: Exception) {
                defaultTimeout
            }.toLongOrNull() ?: 0L
            if (timeout > 0) {
                loadJob = lifecycleScope.launch {
                    delay(timeout)
                    finish()
                }
            }

            /*initialize the advertising loading*/
            val context = applicationContext
            if (!adManager.loading && !adManager.isReady) {
                if (adManager.isClickLimitReached(context)) {
                    adManager.onLoadFailed(context)
                } else {
                    AdsConfigUtils.logAd(context, adManager.getTag() + " start load .")
                    adManager.loading = true
                    AppOpenAd.load(context, adManager.getAdId(context),
                        AdRequest.Builder().build(), AdLoadCallback(adManager, context))
                }
            }


        }
    }

    override fun finish() {
        loadJob?.cancel()
        ProviderConfigG.callback2 = null
        super.finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        const val defaultCode = 0
    }
}
