/*
 * Error callback for BeLocatedVm that only turns loading off and ignores the error.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

class BeLocatedVmErrorHandler(
    private val vm: BeLocatedVm,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        vm.setLoading(false)
    }
}
