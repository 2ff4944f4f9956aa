package adapters

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** The other version's guide-ad pager: three pages, the last the ad's; the sources show only the page list, so each page is an empty view. */
class GuideAdPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val pages = mutableListOf(0, 1, 2)

    fun pages(): MutableList<Int> = pages

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val page = FrameLayout(parent.context)
        page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return object : RecyclerView.ViewHolder(page) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
