/*
 * Runs a guide in a ViewPager2 whose pages change only from code, ending by opening
 * NewUserGuideActivity and finishing. For non-premium users, onBeforeSetup registers an
 * interstitial listener and starts a load if no ad is loaded yet. If the load fails, the listener
 * either leaves the guide, when already on index 2, or removes page index 2. When an ad is
 * dismissed, the shared pendingAdAdvance flag is set, and onResume then calls goToNextPage. Back
 * presses also advance instead of exiting.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import adapters.GuideAdPagerAdapter
import admanager.InterstitialAdManager
import ads.InterstitialAdListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import callbacks.AdapterInitializers
import core.AppAnalytics
import dagger.hilt.android.AndroidEntryPoint
import data.AppPreferences
import databinding.ActivityGuideAdBinding
import initializers.ValueInitializers
import javax.inject.Inject
import kotlin.jvm.internal.Lambda
import fenrato.locationtracker.gpstracker.familylocator.R
import ui.BaseAdActivity
import ui.GuidePageCallback
import util.Utils
import viewbinding.RootViews
import views.ViewLookup

@AndroidEntryPoint
class GuideAdActivity : BaseAdActivity() {
    /**
     * Built by ViewBindingFactory, so a layout without view_pager throws when the binding is first
     * read.
     */
    val binding: ActivityGuideAdBinding by androidx.appcompat.property.a_2(ViewBindingFactory(1))
    @Inject
    lateinit var preferences: AppPreferences
    /**
     * Cast to Boolean at each use; when true, no listener is added, no ad is loaded and dismissal
     * never sets pendingAdAdvance.
     */
    private val isPremiumUser by lazy(ValueInitializers(this, 6))
    private val pagerAdapter by lazy(AdapterInitializers(this, 5))

    private val adListener = object : InterstitialAdListener {
        override fun onAdLoadFailed(s: String) {
            // Removes this listener from InterstitialAdManager before acting on the failure.
            InterstitialAdManager.removeListener(this)
            // Defers the page change until the activity is resumed, so the pager is not edited and
            // no activity is started while this one is in the background.
            this@GuideAdActivity.lifecycleScope.launchWhenResumed {
                try {
                    if (binding.viewPager.currentItem == 2) {
                        preferences.logStep(Utils.decode("", ""))
                        openNewUserGuide()
                    } else {
                        // Drop the ad page while all three pages are still there
                        val adapter = pagerAdapter as GuideAdPagerAdapter
                        // The size check makes the removal happen at most once; with two pages
                        // left, a later failure changes nothing.
                        if (adapter.pages().size == 3) {
                            adapter.pages().removeAt(2)
                            adapter.notifyItemRemoved(2)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onAdDismissed() {
            // Ad dismissed — schedule slide transition in onResume
            if (!(isPremiumUser as Boolean)) {
                // Stored in the companion rather than the instance and read in onResume, which
                // runs after the ad closes.
                pendingAdAdvance = true
            }
        }

        override fun onAdImpression(context: Context) {}
    }



    /**
     * The flag is shared by every instance of this activity in the process.
     */
    companion object {
        // Flag to trigger auto-advance after ad is dismissed and activity resumes
        var pendingAdAdvance = false
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_guide_ad
    }

    override fun onBeforeSetup(savedInstanceState: Bundle?) {
        // Listen for ad events and load the ad unless the user is premium
        if (!(isPremiumUser as Boolean)) {
            InterstitialAdManager.addListener(adListener)
            if (!InterstitialAdManager.isAdLoaded()) {
                InterstitialAdManager.loadAd(applicationContext)
            }
        }
    }

    override fun setupViews() {
        Utils.setupStatusBar(true, this)
        preferences.logStep(Utils.decode("", ""))
        preferences.logScreen(Utils.decode("", ""))

        binding.viewPager.apply {
            // Disable swiping — pages change only from code
            isUserInputEnabled = false
            adapter = pagerAdapter as GuideAdPagerAdapter

            registerOnPageChangeCallback(GuidePageCallback(this@GuideAdActivity))
        }
    }

    override fun logEvent(s: String) {
        AppAnalytics.logEvent(s)
    }

    /** Navigate to next slide or finish activity */
    private fun goToNextPage() {
        try {
            val currentPos = binding.viewPager.currentItem
            when (currentPos) {
                0 -> preferences.logStep(Utils.decode("", ""))
                1 -> preferences.logStep(Utils.decode("", ""))
                2 -> preferences.logStep(Utils.decode("", ""))
            }

            when {
                (pagerAdapter as GuideAdPagerAdapter).pages().size < 3 -> {
                    // Ad removed, skip to next slide
                    if (currentPos == 1) openNewUserGuide()
                    else binding.viewPager.setCurrentItem(currentPos + 1, true)
                }
                currentPos >= 2 -> openNewUserGuide()
                else -> binding.viewPager.setCurrentItem(currentPos + 1, true)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishing right after the start keeps this guide out of the back stack.
     */
    private fun openNewUserGuide() {
        startActivity(Intent(this, NewUserGuideActivity::class.java).apply {
            putExtra(Utils.decode("", ""), true)
        })
        finish()
    }

    /**
     * Back never leaves directly; on the last page it opens the next activity.
     */
    override fun onBackPressed() {
        // Back button moves to the next slide
        goToNextPage()
    }

    override fun onResume() {
        super.onResume()
        // If the ad was dismissed, advance to the next slide now.
        if (pendingAdAdvance) {
            // Cleared before advancing so that one dismissal moves exactly one page, even if
            // onResume runs again.
            pendingAdAdvance = false
            goToNextPage()
        }
    }

    override fun finish() {
        InterstitialAdManager.detach(this)
        super.finish()
    }

    override fun onDestroy() {
        // Pairs with the addListener call in onBeforeSetup.
        InterstitialAdManager.clearListeners()
        super.onDestroy()
    }

    /**
     * Finds the root view and its view_pager child. If the child is missing, it throws a
     * NullPointerException whose message ends with that id's resource name.
     */
    private class ViewBindingFactory(arity: Int) : Lambda<ActivityGuideAdBinding>(arity),
        (ComponentActivity) -> ActivityGuideAdBinding {
        override fun invoke(activity: ComponentActivity): ActivityGuideAdBinding {
            val view = RootViews.findRootView(activity)
            val viewPager = ViewLookup.findChildViewById(R.id.view_pager, view) as ViewPager2?
            if (viewPager == null) {
                val resourceName = view.resources.getResourceName(R.id.view_pager)
                throw NullPointerException(Utils.decode("", "").plus(resourceName))
            }
            return ActivityGuideAdBinding(viewPager)
        }
    }
}
