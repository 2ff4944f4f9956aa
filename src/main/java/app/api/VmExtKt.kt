/*
 * Wraps calls on a view model's api into a Flow of responses that runs on the IO dispatcher,
 * optionally emitting a cache-mode result before the network one. Failures are logged under a
 * class-and-tag id and rethrown. collectNext drops them while collecting.
 */
package app.api

import app.coroutines.BaseVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import java.util.concurrent.CancellationException
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse

fun <T> Flow<T>.catchErrors(onError: (Throwable) -> Unit): Flow<T> = catch { onError(it) }

fun <T> BaseVm.flowRequest(
    tag: String,
    cacheFirst: Boolean,
    request: suspend ApiService.(useCache: Boolean) -> BaseResponse<T>?
): Flow<BaseResponse<T>> {
    // For example, tag "load" in a view model class whose simple name is HomeVm gives id
    // "HomeVm-load".
    val id = "${javaClass.simpleName}-$tag"
    return flow {
        if (cacheFirst) {
            val cached = requireNotNull(api.request(true))
            emit(cached)
            // If the cache-mode call returns a result not marked fromCache, that result is final,
            // so no network call follows and the flow ends after one item.
            if (!cached.fromCache) return@flow
            val res = requireNotNull(api.request(false))
            res.throwAPIException()
            emit(res)
        } else {
            val res = requireNotNull(api.request(false))
            res.throwAPIException()
            emit(res)
        }
    }.flowOn(
        Dispatchers.IO
    ).onCompletion { c ->
        if (c != null) {
            val e = c
            e.printStackTrace()
            // Cancellation is still printed and rethrown, but it is kept out of logError.
            if (e !is CancellationException) logError(id, e)
            throw c
        }
    }
}

suspend fun <T> Flow<T>.collectNext(action: suspend (T) -> Unit) {
    catch {
        // errors are ignored
    }.collect {
        action(it)
    }
}
