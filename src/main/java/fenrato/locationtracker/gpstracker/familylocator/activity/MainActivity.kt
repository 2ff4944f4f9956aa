package fenrato.locationtracker.gpstracker.familylocator.activity

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.location.ActivityPermissionRequester
import app.location.AppLogger
import app.location.DismissListener
import app.location.PermissionRequester
import app.runnables.CallbackHub
import ads2.PrivacyManager
import permissionguide2.PermissionGuideManager
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm
import fenrato.locationtracker.gpstracker.familylocator.utils.RateFrom
import ui.binding.ActivityMainBinding

/** The main screen: the main navigation graph in a [MyNavHostFragment] above a bottom card with the tab bar. */
class MainActivity : MainBaseActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    val mainVm by viewModels<MainVm>()
    val locationHelper by lazy { ActivityPermissionRequester(this) }
    val permissionRequester by lazy { PermissionRequester(this, AppLogger(this)) }
    val permissionGuideHelper by lazy { PermissionGuideManager.getInstance() }
    val analyticsTracker by lazy { AppLogger(this) }

    var adDialog: Dialog? = null
    var rateFrom: RateFrom? = null
    var rateFlowActive = false

    /** The card's height at its last hide; the next show expands back to it. */
    var state = 0
    var photoPermissionPending = false
    var bottomBarAnimating = false
    var isFirstCheckHasResumed = false

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun setupViews() {
        binding = ActivityMainBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        NavigationUI.setupWithNavController(binding.bottomNavigationView, navController)
        binding.bottomNavigationView.setOnItemSelectedListener(CallbackHub(this, 0))
        navController.addOnDestinationChangedListener(MainNavigationListener(this))
        for (id in intArrayOf(R.id.map, R.id.beLocated, R.id.me)) {
            binding.bottomNavigationView.findViewById<View>(id)?.setOnLongClickListener(LongClickConsumer())
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) checkPermissions(true)
        // Later visits to the map check the permissions again (MainNavigationListener)
        mainVm.frameState.value.firstInMap = false
        updateBottomBar()
    }

    override fun onResume() {
        super.onResume()
        isFirstCheckHasResumed = true
    }

    /** A photo taken or picked for an avatar goes back to the picker that asked for it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DismissListener.current?.onActivityResult(requestCode, resultCode, data)
    }

    /** Asks for the location permissions when they are not granted yet. */
    fun checkPermissions(isFirst: Boolean) {
        if (!isFirst && !isFirstCheckHasResumed) return
        permissionRequester.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /** Fades the view behind the bar in while it grows to the card's height. */
    fun animateBottomBar() {
        bottomBarAnimating = true
        ValueAnimator.ofInt(0, binding.cardView.height).apply {
            duration = 150
            addUpdateListener(HeightAnimatorListener(this@MainActivity))
            start()
        }
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 150
            addUpdateListener(AlphaUpdateListener(this@MainActivity, 0))
            start()
        }
        binding.root.postDelayed({ bottomBarAnimating = false }, 150)
    }

    fun updateBottomBar() {
        MainBottomNavUpdater(this).invoke(binding.cardView.visibility == View.VISIBLE)
    }

    /** Moves to the be-located tab, or back to the map. */
    fun switchPage(toBeLocated: Boolean) {
        binding.bottomNavigationView.selectedItemId = if (toBeLocated) R.id.beLocated else R.id.map
    }

    /** Shows the map tab's interstitial when one is loaded and the least interval since the last one has passed; else the screen goes on. */
    @JvmOverloads
    fun showInterstitial(show: Boolean, fromMe: Boolean = false) {
        if (show && System.currentTimeMillis() - PrivacyManager.lastShownTime >= PrivacyManager.intervalMillis()) {
            PrivacyManager.showPromptB(this)
        }
    }

    /** Drops the banner held in the card's ad frame. */
    fun releaseAds() {
        binding.frameLayout.removeAllViews()
    }

    fun onRateDismissed() {
        rateFlowActive = false
        rateFrom = null
    }

    fun onDialogDismissed() {
        adDialog = null
    }

    companion object Launcher {
        @JvmField
        val companion: Launcher = this

        @JvmStatic
        fun start2(context: Context, from: String) {
            val intent = Intent(context, MainActivity::class.java).putExtra("from", from)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Keeps the view clear of the system navigation bar. */
        @JvmStatic
        fun applyBottomPadding(view: View) {
            val insets = ViewCompat.getRootWindowInsets(view) ?: return
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        }
    }
}
