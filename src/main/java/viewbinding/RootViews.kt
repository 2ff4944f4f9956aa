package viewbinding

import android.app.Activity
import android.view.View
import Ma.c_2

/** The other version's name of viewbindingpropertydelegate's findRootView. */
object RootViews {
    fun findRootView(activity: Activity): View = c_2.c(activity)
}
