/*
 * Each icon-colour table operation is wrapped as a suspend function object that takes a
 * CoroutineScope, which matches the block type of withContext and launch. Four jobs act on
 * LocatorIconColor rows through userDao and four act on BeLocatorIconColor rows through deviceDao.
 * Each job reaches the database through the repository when it is invoked, not when it is
 * constructed.
 */
package app.dao

import fenrato.locationtracker.gpstracker.familylocator.model.BeLocatorIconColor
import fenrato.locationtracker.gpstracker.familylocator.model.LocatorIconColor
import kotlinx.coroutines.CoroutineScope

/** The icon-colour table reads and writes that IconColorHelper runs on the IO dispatcher. */
class GetLocatorIconColorJob(private val repository: AppRepository, private val key: String) : suspend (CoroutineScope) -> LocatorIconColor? {
    /**
     * If getByName gives null or an empty list, the result is null; if several rows match, only
     * the first is returned.
     */
    override suspend fun invoke(scope: CoroutineScope) = repository.database.userDao().getByName(key)?.firstOrNull()
}

class GetAllLocatorIconColorJob(private val repository: AppRepository) : suspend (CoroutineScope) -> List<LocatorIconColor> {
    override suspend fun invoke(scope: CoroutineScope): List<LocatorIconColor> = repository.database.userDao().getAll()
}

class InsertLocatorIconColorJob(private val repository: AppRepository, private val color: LocatorIconColor) : suspend (CoroutineScope) -> Unit {
    /**
     * Adds the given row through userDao; nothing here checks first whether the key already
     * exists.
     */
    override suspend fun invoke(scope: CoroutineScope) = repository.database.userDao().add(color)
}

class DeleteLocatorIconColorJob(private val repository: AppRepository, private val key: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Removes by key through userDao; a key with no row passes straight to the DAO.
     */
    override suspend fun invoke(scope: CoroutineScope) = repository.database.userDao().removeByName(key)
}

class GetBeLocatorIconColorJob(private val repository: AppRepository, private val key: String) : suspend (CoroutineScope) -> BeLocatorIconColor? {
    /**
     * The same lookup as GetLocatorIconColorJob, but against deviceDao, so a key stored only in
     * the userDao table yields null.
     */
    override suspend fun invoke(scope: CoroutineScope) = repository.database.deviceDao().getByName(key)?.firstOrNull()
}

class GetAllBeLocatorIconColorJob(private val repository: AppRepository) : suspend (CoroutineScope) -> List<BeLocatorIconColor> {
    override suspend fun invoke(scope: CoroutineScope): List<BeLocatorIconColor> = repository.database.deviceDao().getAll()
}

class InsertBeLocatorIconColorJob(private val repository: AppRepository, private val color: BeLocatorIconColor) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.database.deviceDao().add(color)
}

class DeleteBeLocatorIconColorJob(private val repository: AppRepository, private val key: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.database.deviceDao().removeByName(key)
}
