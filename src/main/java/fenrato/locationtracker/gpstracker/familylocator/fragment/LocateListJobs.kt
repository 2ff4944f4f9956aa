package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** LocateFragment's first load: the list gets its adapter, then the stored tracked users. */
class LocateListLoadCoroutine(private val fragment: LocateFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
        fragment.binding.recyclerView.adapter = fragment.adapter
        fragment.updateList()
    }
}

/** Reloads the tracked users after the add-user dialog closes. */
class LocateListUpdateCoroutine(private val fragment: LocateFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.updateList()
}
