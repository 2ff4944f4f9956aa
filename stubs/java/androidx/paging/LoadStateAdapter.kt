// Stand-in for paging-runtime's LoadStateAdapter (not served); only the members the app uses.
package androidx.paging

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Any change calls notifyDataSetChanged here, unlike paging-runtime, which sends item insert,
     * remove or change notices.
     */
    var loadState: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
        set(value) { if (field != value) { field = value; notifyDataSetChanged() } }

    abstract fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VH
    abstract fun onBindViewHolder(holder: VH, loadState: LoadState)
    open fun displayLoadStateAsItem(loadState: LoadState) = loadState is LoadState.Loading || loadState is LoadState.Error
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateViewHolder(parent, loadState)
    final override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, loadState)
    final override fun getItemCount() = if (displayLoadStateAsItem(loadState)) 1 else 0
}
