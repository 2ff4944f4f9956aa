/*
 * Sealed selection state: none, one device bound to a UserInfo, or all.
 */
package app.model

import base.ViewModelDelegates
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo

sealed class Selection : ViewModelDelegates() {

    object None : Selection()

    data class Device(val user: UserInfo) : Selection()

    object All : Selection()
}
