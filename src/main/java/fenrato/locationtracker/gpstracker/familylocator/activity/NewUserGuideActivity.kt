package fenrato.locationtracker.gpstracker.familylocator.activity

import android.content.Intent
import android.os.Bundle
import ads2.PrivacyManager
import ads2.ProviderConfigC
import ads2.ProviderConfigH
import androidx.activity.m_2
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.avatar.collectRepeatStart
import app.avatar.navigateIfExists
import app.dao.AppPreferences2
import app.location.SyncStatusChecker
import javax.inject.Inject
import oc.InsetHelper
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.NavAction
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import androidx.activity.enableEdgeToEdge

class NewUserGuideActivity : NewUserGuideBaseActivity() {

    val viewModel: NewUserGuideVm by viewModels()
    private  lateinit var navController: NavController
    var showAbTest: Boolean = true
    var pendingNavigate: Boolean = false
    private var navigated: Boolean = false
    @Inject
    lateinit var abTestChecker: SyncStatusChecker

    override fun getLayoutId() = R.layout.activity_new_user_guide

    override fun setupListeners() {
        enableEdgeToEdge()

        InsetHelper.apply(this)
        m_2.Q(false, this)

        lifecycle.addObserver(viewModel)

        // Get NavController from the NavHostFragment

        val navHostFragment1 =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController1 = navHostFragment1.navController
        navController = navController1
        try {
            if (abTestChecker.isEnabled() && showAbTest) {
                navController.setGraph(
                    navController.navInflater
                        .inflate(R.navigation.nav_new_user_guide_ab_test), null
                )
            } else {
                navController.setGraph(
                    navController.navInflater
                        .inflate(R.navigation.nav_new_user_guide_graph), null
                )

                if (!showAbTest && guideMode > 0) {
                    // Jump straight to the chosen guide
                    val routeTo = if (guideMode == 1) R.id.toLocate else R.id.toBeLocate
                    navController.navigateIfExists(routeTo, null)
                    if (navController.clearBackStack(R.id.guideSelect)) {
                        navController.popBackStack()
                    }
                }
            }
        } catch (e: Exception) {
            finish()
        }

        collectRepeatStart(NewUserGuideLaunchLambda(this))
        if (PrivacyManager.isConsentInformed(this) &&
            viewModel.shouldShowGuide == true
        ) {
            ProviderConfigC.preloadForActivity(this)
        }
    }

    override fun onShareText(text: String) {
        AppPreferences2.instance.setStringPrefB(text)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(m_2.x("",""), showAbTest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        showAbTest = savedInstanceState?.getBoolean(m_2.x("",""), true) ?: intent.getBooleanExtra(m_2.x("",""), true)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        // 覆盖 onBackPressed, 处理新用户引导的返回事件
        if (!showAbTest && guideMode > 0) {
            val currentDestination = navController.currentDestination
            if (currentDestination?.id == R.id.guideLocateInfo) {
                // 如果当前是 GuideLocateInfoFragment，则直接退出 Activity
                finish()
                return
            }
            if (currentDestination?.id == R.id.guideBeLocateInfo) {
                // 如果当前是 GuideBeLocateInfoFragment，则直接退出 Activity
                finish()
                return
            }
        }
        // Otherwise fall back to the default handling
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Run a navigation that was deferred while not resumed
        if (pendingNavigate) {
            openMain()
        }
    }

    // A page's Navigator.to: the end of the locate pages goes on to the name screen (or closes a replay); Router.Main steps back.
    fun follow(route: Any) {
        if (route !is NavAction.GuideLocate) navController.navigateUp()
        else if (viewModel.shouldShowGuide == true) navController.navigateIfExists(R.id.toPage5, Bundle()) else finish()
    }

    fun openMain() {
        if (navigated) return
        navigated = true
        MainActivity.start2(this, m_2.x("", ""))
        finish()
    }

    override fun onDestroy() {
        // 页面退出 回调置空
        try {
            ProviderConfigC.callback = null
            ProviderConfigH.callback = null
        } catch (e: Exception) {

        }
        isNewSession = true
        super.onDestroy()
    }

    object Launcher {
        fun start(context: FragmentActivity, isFlag: Boolean, guideMode1:Int) {
            guideMode = guideMode1
            isNewSession = isFlag
            val intent = Intent(context, NewUserGuideActivity::class.java)
            intent.putExtra(m_2.x("",""), isFlag)
            context.startActivity(intent)
        }
    }
    companion object {
        // 控制引导进入的方式，默认0，1-快速定位，其他-被定位
        var guideMode = 0
        // Reset to true when the activity is destroyed
        var isNewSession = true
    }
}
