/*
 * Boxes a Waiter in a distinct type, and its toString labels it WaiterEB.
 */
package channels

import coroutines.Waiter

class WaiterHolder(@JvmField val waiter: Waiter) {
    override fun toString(): String = "WaiterEB($waiter)"
}
