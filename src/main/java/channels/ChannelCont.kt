/*
 * Coroutine continuation that closes its channel when it completes or is cancelled, so the
 * channel's lifetime follows the coroutine.
 */
package channels

import coroutines.CoroutineExceptions

class ChannelCont<E>(parentContext: kotlin.coroutines.d_2, channel: ChannelImpl) : ReportForIntervalContinuation(parentContext, channel), ChannelSink<E> {

    override val isClosed: Boolean get() = super.isClosed
    /**
     * The exception goes to the context's handler only when onClosed returns false and cancel is
     * false.
     */
    override fun onCancelled(cancel: Boolean, e: Throwable?) {
        if (!this.channel.onClosed(e) && !cancel) CoroutineExceptions.handle(this.context, e);
    }
    override fun completeResume(o: Any?) {
        // The result value o is ignored.
        this.channel.onClosed(null)
    }
}
