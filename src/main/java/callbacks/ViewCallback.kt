/*
 * Declares a single click handler that receives the Android View that was clicked.
 */
package callbacks

import android.view.View

interface ViewCallback {
    fun onClick(view: View)
}
