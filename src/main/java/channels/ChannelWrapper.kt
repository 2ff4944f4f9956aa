/*
 * Adapts a waiting continuation to the Waiter interface, forwarding each dispatch unchanged with
 * its worker and index.
 */
package channels

import coroutines.Waiter
import coroutines.WaitingContinuation

import coroutines.internal.Worker

class ChannelWrapper<T>(val channel: WaitingContinuation<ClickScope<T>>) : Waiter {
    override fun dispatch(w: Worker<*>, i: Int) {
        channel.dispatch(w, i)
    }
}
