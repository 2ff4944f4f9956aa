package locationlist

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dialog.ClickDispatcher
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.api.beans.LocationInfo

/** One person's positions of a day: time, address and battery a row; the first row can be highlighted. */
class LocationListAdapter(val context: Context) :
    PagingDataAdapter<LocationInfo, LocationListAdapter.RowHolder>(Diff) {

    interface LocationActionListener {
        fun onHeaderClick()
        fun onItemSelected(position: Int)
        fun onItemExpand(position: Int)
    }

    var listener: LocationActionListener? = null
    var highlightFirst = false
    var firstItem: LocationInfo? = null

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeTv: TextView = view.findViewById(R.id.timeTv)
        val addressTv: TextView = view.findViewById(R.id.addressTv)
        val batteryTv: TextView = view.findViewById(R.id.batteryTv)
        val tipView: View = view.findViewById(R.id.tipView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_location_list_item, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.timeTv.text = DateFormat.getTimeFormat(context).format((item.timeline ?: 0L) * 1000)
        holder.addressTv.text = item.address.takeUnless { it.isNullOrEmpty() } ?: item.longitude_latitude
        holder.addressTv.maxLines = if (item.expend) Int.MAX_VALUE else 1
        holder.batteryTv.text = "${item.battery ?: 0}%"
        holder.itemView.isActivated = position == 0 && highlightFirst && item == firstItem
        holder.tipView.visibility = if (item.showLocationNotUpdateTip) View.VISIBLE else View.GONE
        holder.tipView.setOnClickListener(ClickDispatcher(this, 3))
        holder.itemView.setOnClickListener {
            if (item.expend) listener?.onItemExpand(holder.bindingAdapterPosition) else listener?.onItemSelected(holder.bindingAdapterPosition)
        }
    }

    object Diff : DiffUtil.ItemCallback<LocationInfo>() {
        override fun areItemsTheSame(oldItem: LocationInfo, newItem: LocationInfo) = oldItem.timeline == newItem.timeline
        override fun areContentsTheSame(oldItem: LocationInfo, newItem: LocationInfo) = oldItem == newItem
    }
}
