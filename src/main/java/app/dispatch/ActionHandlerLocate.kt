package app.dispatch

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.m_2
import com.chad.library.adapter.base.BaseQuickAdapter
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateDetailFragment

/** ActionHandler's kind 8: a position's Locate button opens a maps URL at its latitude and longitude. */
class ActionHandlerLocate(@JvmField val target: Any, @JvmField val kind: Int) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, n: Int) {
        val locateDetailFragment = this.target as LocateDetailFragment
        // n is the adapter position. An out-of-range position throws here.
        val locationDataList = locateDetailFragment.trackingList.get(n)
        val str = m_2.x("OG4pclZpES5cbi5lFnQXYSF0Om89Lj1JMFc=", "u0eLwTg0")
        val androidParse = m_2.x("MXQ5cAMvWm1UcCkuH29WZy5lfWM8bURtEnAwPxA9FG86Og==", "sCaxHNjO") +
            locationDataList.latitude + "," + locationDataList.longitude + m_2.x("digGUDsp", "cMzV24EJ")
        // startActivity throws ActivityNotFoundException if nothing can handle this intent.
        locateDetailFragment.startActivity(Intent(str, Uri.parse(androidParse)))
    }
}
