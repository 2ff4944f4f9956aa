package fenrato.locationtracker.gpstracker.familylocator.activity

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.activity.m_2
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.f_2
import androidx.core.content.ContextCompat
import industries.deepthought.core.activity.PolicyActivity
import locale.LocaleHelper
import fenrato.locationtracker.gpstracker.familylocator.R
import sc.WindowHelper
import tb.ThemeApplier

class MyPolicyActivity : PolicyActivity() {

    private var toolbar: Toolbar? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            ThemeApplier.apply(this)
            WindowHelper.apply(this)

            toolbar = findViewById(R.id.toolbar)
            toolbar?.setTitle(2131886115)
            m_2.P(this)
            toolbar?.let { m_2.K(it) }

            // Set the back navigation icon color
            val backIcon = ContextCompat.getDrawable(this, R.drawable.ic_toolbar_back)?.apply {
                setColorFilter(
                    ContextCompat.getColor(
                        this@MyPolicyActivity, R.color.default_toolbar_text_color),
                    PorterDuff.Mode.MULTIPLY
                )
                isAutoMirrored = true
            }
            toolbar?.navigationIcon = backIcon
            toolbar?.setNavigationOnClickListener { finish() }
        } catch (e: Exception) {
            finish()
        }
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

    companion object {
        const val defaultCode = 0
    }
}
