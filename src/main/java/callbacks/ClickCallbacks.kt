package callbacks

import android.app.Activity
import android.view.View

/** The other version's click callbacks; kind 2 is a screen's back button. */
class ClickCallbacks(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 2) activity.finish()
    }
}
