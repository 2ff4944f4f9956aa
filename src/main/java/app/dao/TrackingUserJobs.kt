package app.dao

import fenrato.locationtracker.gpstracker.familylocator.model.TrackingUser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The tracked users that LocateFragment lists, read on the IO dispatcher. */
class GetAllTrackingUsersJob(private val repository: AppRepository, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<TrackingUser> {
    override suspend fun invoke(scope: CoroutineScope): List<TrackingUser> = repository.database.placeDao().getAll()
}
