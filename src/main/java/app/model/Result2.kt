/*
 * Sealed set of result states; only Failure and Success carry a string, and every other case is a
 * single object.
 */
package app.model

import base.ViewModelDelegates

sealed class Result2 : ViewModelDelegates() {

    object Idle : Result2()

    object Pending : Result2()

    object Loading : Result2()

    object Retry : Result2()

    data class Failure(val reason: String) : Result2()

    data class Success(val data: String) : Result2()

    object Empty : Result2()

    object Cancelled : Result2()

    object Timeout : Result2()
}
