/*
 * Models user actions as a sealed class, so a when over Action can list every case without an else
 * branch. Data classes carry a user, query, target or share fields, and objects stand for actions
 * with no payload.
 */
package app.model

import base.ViewModelDelegates
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

sealed class Action : ViewModelDelegates() {

    object Refresh : Action()

    object Logout : Action()

    data class Select(val user: UserInfo) : Action()

    object Dismiss : Action()

    data class Search(val query: String) : Action()

    data class Edit(val user: UserInfo) : Action()

    object Save : Action()

    data class Delete(val user: UserInfo) : Action()

    data class Open(val target: String) : Action()

    /**
     * Cancel is a plain class, not an object, yet it compares by type alone, so separate instances
     * still match.
     */
    class Cancel : Action() {
        // Every instance equals every other, so all share one hash.
        override fun equals(other: Any?): Boolean = this === other || other is Cancel

        override fun hashCode(): Int = javaClass.hashCode()
    }

    data class Share(val title: String?, val user: UserInfo, val note: String?) : Action()
}
