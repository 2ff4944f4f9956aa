/*
 * Popup menu with one remove entry whose click calls the listener's onRemove. It overrides
 * isBeLocatorMenu to true, so the base class always shows the bottom indicator and uses END or TOP
 * gravity.
 */
package fenrato.locationtracker.gpstracker.familylocator.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import fenrato.locationtracker.gpstracker.familylocator.R

class LocatingUserListDropMenu(context: Context, listener: RemoveListener) :
    BasePopMenu(context) {
    private var contentView: View? = null
    val listener: RemoveListener = listener

    init {
        setupPopup()
        // Stays unwired when q has not stored a view before this line or the layout lacks
        // removeTv, since both lookups are null-safe.
        contentView?.findViewById<TextView>(R.id.removeTv)?.setOnClickListener {
            this.listener.onRemove()
        }
    }

    override fun q(contentView: View) {
        super.q(contentView)
        this.contentView = contentView
    }

    override fun createContentView(): View {
        val contentView: View =
            LayoutInflater.from(
                d
            ).inflate(R.layout.layout_locating_user_list_drop_menu, null)
        return contentView
    }

    fun interface RemoveListener {
        fun onRemove()
    }

    override val isBeLocatorMenu: Boolean
        get() = true
}
