/*
 * Read side of a channel: callers receive elements by suspending, by iterating or through a select
 * clause, and can cancel with an optional cause.
 */
package channels

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.internal.j_2

import select.SelectClause

interface ChannelBase<out E> {
    val value: Any?
    val isEmpty: Boolean
    suspend fun receive() : E
    fun iterator(): ReportRequest<E>
    fun selectResult(select: j_2): Any
    fun cancel(cause:CancellationException?)
    fun asFlow():SelectClause<ClickScope<E>>
}
