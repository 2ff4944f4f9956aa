package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The long-pressed tracked user's dialog, confirmed: that user leaves the stored list, which is then reloaded. */
class LocateDialogAction(private val fragment: LocateFragment, private val position: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = fragment.trackingUsers[position]
        withContext(Dispatchers.IO) { fragment.viewModel.database.placeDao().delete(user) }
        fragment.updateList()
    }
}
