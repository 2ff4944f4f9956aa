/*
 * Extension that hands upstream exceptions to a handler and then completes the flow without
 * rethrowing them.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun <T> Flow<T>.catchError(handler: (Throwable) -> Unit): Flow<T> = catch { handler(it) }
