/*
 * Popup menu with a single disconnect entry. setupPopup runs from init, and a click on
 * disconnectTv is forwarded to the listener's onDisconnect.
 */
package fenrato.locationtracker.gpstracker.familylocator.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import fenrato.locationtracker.gpstracker.familylocator.R

class BeLocatorListDropMenu(context: Context, listener: DisconnectListener) :
    BasePopMenu(context) {
    /**
     * Set only in q. It is declared before init, so its null initializer runs before setupPopup
     * and cannot wipe out a view that q stores during that call.
     */
    private var contentView: View? = null
    val listener: DisconnectListener = listener

    init {
        setupPopup()
        contentView?.findViewById<TextView>(R.id.disconnectTv)?.setOnClickListener {
            this.listener.onDisconnect()
        }
    }

    override fun q(contentView: View) {
        super.q(contentView)
        this.contentView = contentView
    }

    override fun createContentView(): View {
        val contentView: View =
            LayoutInflater.from(d).inflate(R.layout.layout_belocator_list_drop_menu, null)
        return contentView
    }

    fun interface DisconnectListener {
        fun onDisconnect()
    }
}
