// Stand-in for viewbindingpropertydelegate's shrunk findRootView: the activity's content view, handed on to the served library.
package Ma

import android.app.Activity
import android.view.View
import by.kirich1409.viewbindingdelegate.internal.findRootView

object c_2 {
    fun c(activity: Activity): View = findRootView(activity)
}
