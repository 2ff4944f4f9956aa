/*
 * Popup menu offering delete-all, disconnect and testFcm entries, each click forwarded to one
 * ActionListener method. The hasLocation flag, fixed at construction, shows or hides the
 * delete-all label, its click area and divider1 together.
 */
package fenrato.locationtracker.gpstracker.familylocator.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import fenrato.locationtracker.gpstracker.familylocator.R

class LocationListDropMenu(
    context: FragmentActivity,
    hasLocation: Boolean,
    listener: ActionListener
) :
    BasePopMenu(context) {
    private var contentView: View? = null
    val listener: ActionListener = listener

    init {
        setupPopup()
        // With hasLocation false, the delete-all text, its click area and divider1 become GONE and
        // take no space, though the click listener is still attached to the hidden area.
        contentView?.let {
            it.findViewById<TextView>(R.id.deleteAllTv)?.visibility =
                if (hasLocation) View.VISIBLE else View.GONE
        }
        contentView?.let {
            it.findViewById<View>(R.id.deleteAllTvClickView)?.let { view ->
                view.visibility = if (hasLocation) View.VISIBLE  else View.GONE
                view.setOnClickListener {
                    this.listener.onDeleteAll()
                }
            }
        }

        contentView?.findViewById<View>(R.id.divider1)?.visibility =
            if (hasLocation) View.VISIBLE else View.GONE
        // The disconnect and testFcm entries are wired regardless of hasLocation.
        contentView?.findViewById<View>(R.id.disconnectTvClickView)?.setOnClickListener {
            this.listener.onDisconnect()
        }

        contentView?.findViewById<View>(R.id.testFcmTvClickView)?.setOnClickListener {
            this.listener.onTestFcm()
        }
    }

    /**
     * Keeps the view that super.q bound so the init lookups can query it.
     */
    override fun q(contentView: View) {
        super.q(contentView)
        this.contentView = contentView
    }

    override fun createContentView(): View {
        val contentView: View =
            LayoutInflater.from(d).inflate(R.layout.layout_location_list_drop_menu, null)
        return contentView
    }

    interface ActionListener {
        fun onDisconnect()
        fun onDeleteAll()
        fun onTestFcm()
    }
}
