// Stand-in for viewbinding's shrunk ViewBindings: findChildViewById, handed on to the served library.
package A3

import android.view.View
import androidx.viewbinding.ViewBindings

object a_2 {
    fun <T : View> h(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}
