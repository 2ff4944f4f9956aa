package views

import android.view.View
import A3.a_2

/** The other version's name of viewbinding's findChildViewById. */
object ViewLookup {
    fun findChildViewById(id: Int, rootView: View): View? = a_2.h(id, rootView)
}
