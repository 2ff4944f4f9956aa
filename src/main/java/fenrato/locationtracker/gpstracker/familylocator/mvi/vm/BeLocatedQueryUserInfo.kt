/*
 * Forwards to BeLocatedVm.fetchUserInfo for the given view model.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

internal suspend fun queryUserInfo(vm: BeLocatedVm) {
    BeLocatedVm.fetchUserInfo(vm)
}
