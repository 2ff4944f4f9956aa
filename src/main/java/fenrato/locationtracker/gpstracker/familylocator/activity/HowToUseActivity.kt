/*
 * Shows two tabs, guest and how-to-use, in a ViewPager2 linked to a TabLayout. setupViews first
 * runs two signing-data checks that call fail on a mismatch or an error, then sets up the back
 * button and adapter. It picks the starting tab from the intent extras written by start, attaches
 * the mediator, selects that tab and records it through saveTabPosition. The tab strategy and
 * listener are given this activity, and saveTabPosition, setTabTextColor and setTabTypeface are
 * public.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import adapters.HowToUsePagerAdapter
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import callbacks.ClickCallbacks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import core.GuideSettings
import dagger.hilt.android.AndroidEntryPoint
import data.AppPreferences
import databinding.ActivityHowToUseBinding
import fonts.FontCache
import integrity.SignatureCheck
import java.util.Arrays
import javax.inject.Inject
import kotlin.jvm.internal.Lambda
import fenrato.locationtracker.gpstracker.familylocator.R
import security.SignatureGuard
import ui.BaseTabActivity
import ui.HowToUseTabListener
import ui.HowToUseTabStrategy
import util.Utils
import viewbinding.RootViews
import views.ViewLookup

@AndroidEntryPoint
class HowToUseActivity : BaseTabActivity() {

    private val binding: ActivityHowToUseBinding by androidx.appcompat.property.a_2(ViewBindingFactory(1))
    @Inject
    lateinit var preferences: AppPreferences

    override fun getLayoutId(): Int {
        return R.layout.activity_how_to_use
    }

    override fun setupViews() {
        // Compare part of the signing data with the expected bytes; a mismatch or error calls fail()
        val modulus = 2L
        try {
            // Takes the 31 characters from index 2568 up to 2599; a shorter string makes substring
            // throw, which the catch below turns into fail().
            val signature = SignatureGuard.readSignature(this).substring(2568, 2599)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % modulus == 0L) {
                // limit is random in 0 until size/2, and the loop compares bytes 0 through limit.
                // For 31 bytes, size/2 is 15, so 1 to 15 bytes are compared.
                val limit = SignatureGuard.random.nextInt(actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    // 134217728 equals 0x8000000, so the xor below is zero only when every
                    // compared byte matched. A mismatch leaves 16, which triggers fail().
                    if (index > limit) {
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
                    SignatureGuard.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureGuard.fail()
        }
        // Repeats the same check on the slice from 248 up to 279 of SignatureCheck's data, with
        // SignatureCheck's own random source and fail().
        try {
            val signature = SignatureCheck.readSignature(this).substring(248, 279)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % modulus == 0L) {
                val limit = SignatureCheck.random.nextInt(actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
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
                    SignatureCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }

        Utils.setupStatusBar(true, this)
        binding.btnBack.setOnClickListener(
            ClickCallbacks(this, 2))

        // Title order matches tab indexes 0 and 1 used by the strategy and saveTabPosition.
        val tabTitle = arrayOf(getString(R.string.text_guest), getString(R.string.how_to_use))

        binding.vpLearn.apply {
            val adapter = HowToUsePagerAdapter(this@HowToUseActivity)
            binding.vpLearn.adapter = adapter
            // An int extra of 0 or none uses GuideSettings.currentTab(). Any other value ignores
            // the number: a boolean extra of false gives tab 1, and true or missing gives tab 0.
            // For example, start(ctx, 3, false) opens tab 1.
            val tabPos = intent.getIntExtra(Utils.decode("", ""), 0).let {
                if (it == 0) GuideSettings.currentTab() else if (!intent.getBooleanExtra(
                        Utils.decode("", ""),
                        true
                    )
                ) 1 else 0
            }
            val tabLayoutMediator = TabLayoutMediator(
                binding.tabLayout, binding.vpLearn, HowToUseTabStrategy(this@HowToUseActivity, tabPos, tabTitle)
            )
            tabLayoutMediator.attach()
            // Set after attach so the tab strip follows; false skips the scroll animation.
            binding.vpLearn.setCurrentItem(tabPos, false)
            binding.tabLayout.addOnTabSelectedListener(HowToUseTabListener(this@HowToUseActivity))
            // Records only the starting tab here.
            saveTabPosition(tabPos)
        }
    }

    /**
     * Only 0 and 1 are handled; any other position does nothing. Each case stores a value, and it
     * logs a step only while AppPreferences.isTrackingEnabled is true.
     */
    fun saveTabPosition(position: Int) {
        when (position) {
            0 -> {
                preferences.putValue(Utils.decode("", ""), Utils.decode("", ""))
                if (AppPreferences.isTrackingEnabled) preferences.logStep(Utils.decode("", ""))
            }

            1 -> {
                preferences.putValue(Utils.decode("", ""), Utils.decode("", ""))
                if (AppPreferences.isTrackingEnabled) preferences.logStep(Utils.decode("", ""))
            }
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat. This does nothing if the tab
     * has no custom view or no text1 view.
     */
    fun setTabTextColor(tab: TabLayout.Tab, color: Int) {
        tab.customView?.findViewById<TextView>(R.id.text1)?.setTextColor(ContextCompat.getColor(this, color))
    }

    /**
     * Selected tabs get the medium font, others the regular one; this likewise does nothing
     * without a custom text1 view.
     */
    fun setTabTypeface(tab: TabLayout.Tab, isSelected: Boolean) {
        tab.customView?.findViewById<TextView>(R.id.text1)?.typeface =
            FontCache.getFont(if (isSelected) R.font.famy_montserrat_medium else R.font.famy_montserrat_regular, this)
    }

    companion object {
        /**
         * Writes the int and boolean extras that setupViews reads to choose the first tab.
         */
        fun start(context: Context, tabPosition: Int, needRedirect: Boolean) {
            val intent = Intent(context, HowToUseActivity::class.java).apply {
                putExtra(Utils.decode("", ""), tabPosition)
                putExtra(Utils.decode("", ""), needRedirect)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Checks cl_header, btn_back, tab_layout and vp_learn in that order. id always holds the last
     * id looked up, so the exception names the first view that is missing. cl_header is only
     * checked and is not passed to the binding.
     */
    private class ViewBindingFactory(arity: Int) : Lambda<ActivityHowToUseBinding>(arity),
        (ComponentActivity) -> ActivityHowToUseBinding {
        override fun invoke(activity: ComponentActivity): ActivityHowToUseBinding {
            val root = RootViews.findRootView(activity)
            // Tracks the view that is missing when binding fails
            var id = R.id.cl_header

            if (ViewLookup.findChildViewById(id, root) as ConstraintLayout? != null) {
                id = R.id.btn_back
                val btnBack = ViewLookup.findChildViewById(id, root) as ImageView?

                if (btnBack != null) {
                    id = R.id.tab_layout
                    val tabLayout = ViewLookup.findChildViewById(id, root) as TabLayout?

                    if (tabLayout != null) {
                        id = R.id.vp_learn
                        val vpLearn = ViewLookup.findChildViewById(id, root) as ViewPager2?

                        if (vpLearn != null) {
                            return ActivityHowToUseBinding(btnBack, tabLayout, vpLearn)
                        }
                    }
                }
            }

            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException(Utils.decode("", "").plus(resourceName))
        }
    }
}
