package app.model

import base.ViewModelDelegates

sealed class Token : ViewModelDelegates() {

    data class Credentials(
        val accessToken: String? = null,
        val refreshToken: String? = null
    ) : Token()

    class Expired : Token() {
        // Every instance equals every other, so all share one hash.
        override fun equals(other: Any?): Boolean = this === other || other is Expired

        override fun hashCode(): Int = javaClass.hashCode()
    }
}
