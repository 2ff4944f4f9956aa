/*
 * Write side of a channel: suspending or immediate send, plus closing with an optional cause.
 */
package channels

interface ChannelOffer<in E> {

   suspend fun sendSuspend(element: E)

   fun trySend(element: E): Any

   fun onClosed(throwable: Throwable?): Boolean

}
