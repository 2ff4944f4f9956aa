package fenrato.locationtracker.gpstracker.familylocator.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.R
import kotlinx.coroutines.launch

/** The launcher: shows the splash while it animates, then moves on to the screen the app starts with. */
class SplashActivity : SplashBaseActivity() {
    var manufacturerMatch = false
    var adLoaded = false
    private var nextPending = false

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1000L
                addListener(SplashAnimatorListener(this@SplashActivity))
                start()
            }
        } else {
            lifecycleScope.launch { splashDelay(this@SplashActivity) }
        }
    }

    override fun onResume() {
        super.onResume()
        if (nextPending) launchNextPageWhenReady()
    }

    /** Moves on once the ad step is done and the screen is in front; otherwise when it comes back. */
    fun launchNextPageWhenReady() {
        nextPending = !(adLoaded && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        if (!nextPending) navigateNext()
    }

    /** The language picker on a first run (no user yet) or when the guide is set to show every time; else the main screen. */
    fun navigateNext() {
        if (isFinishing) return
        if (AppPreferences.userId.isEmpty() || AppPreferences.isFirstRun) {
            startActivity(Intent(this, GuideLanguageActivity::class.java))
        } else {
            MainActivity.start2(this, javaClass.simpleName)
        }
        finish()
    }

    companion object {
        @JvmStatic
        fun tryShowAd(activity: SplashActivity) {
            activity.navigateNext()
        }
    }
}
