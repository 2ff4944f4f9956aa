// Stand-in for paging-runtime's PagingDataAdapter (not served), on paging-common's PagingDataPresenter; only the members the app calls.
package androidx.paging

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) : RecyclerView.Adapter<VH>() {
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = later { notifyDataSetChanged() }
    }
    // As in paging-runtime, what an item's access (a bind, inside the list's layout) sets off is told after it.
    private val handler = Handler(Looper.getMainLooper())
    private var inGetItem = false
    private fun later(block: () -> Unit) { if (inGetItem) handler.post(block) else block() }
    val loadStateFlow get() = presenter.loadStateFlow.filterNotNull()
    suspend fun submitData(pagingData: PagingData<T>) = presenter.collectFrom(pagingData)
    fun getItem(position: Int): T? { inGetItem = true; try { return presenter[position] } finally { inGetItem = false } }
    fun peek(index: Int): T? = presenter.peek(index)
    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()
    fun retry() = presenter.retry()
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.addLoadStateListener { later { listener(it) } }
    override fun getItemCount() = presenter.size
}
