/*
 * Combines a coroutine scope with the channel write side, so producers send from their own scope.
 */
package channels

import coroutines.CoroutineScope

interface ChannelSink<in E> : CoroutineScope, ChannelOffer<E>
