package fenrato.locationtracker.gpstracker.familylocator.activity

import base.BaseActivity

/** Base of the app's own screens: a [BaseActivity] that can take text shared to the app. */
abstract class AppBaseActivity : BaseActivity() {
    open fun onShareText(text: String) {
    }
}
