package fenrato.locationtracker.gpstracker.familylocator.fragment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** LocateDetailFragment's first load: the tracked user's positions, then the list and its Locate buttons. */
class LocateDetailLoadCoroutine(private val fragment: LocateDetailFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetListCoroutine(fragment).run()
}

/** Reloads the tracked user's positions every 10 s while the screen lives. */
class LocateDetailSyncCoroutine(private val fragment: LocateDetailFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UpdateDataCoroutine(fragment).run()
}
